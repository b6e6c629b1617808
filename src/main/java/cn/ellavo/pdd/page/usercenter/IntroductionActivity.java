/*
 * Activity that only shows the uc_introduction layout on top of BaseActivity's setup.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Bundle;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.BaseActivity;

// 说明页面

public class IntroductionActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_introduction);
	}
	
}
