/*
 * Screen that only inflates the warranty layout and keeps no state or logic of its own.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Bundle;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.BaseActivity;

public class WarrantyActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_warranty);
	}
}
