/*
 * Shows the personal-center out-of-stock screen by inflating its layout; it loads no data and
 * wires no listeners.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Bundle;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.BaseActivity;

//个人中心缺货页面
public class OutofstockActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_outofstock);
	}
	
}
