/*
 * Routes clicks on the five DistributionActivity menu rows to their screens: the view id picks the
 * target class, and one Intent is started after the switch.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.R;

class DistributionMenuClickListener implements View.OnClickListener {
	
	final DistributionActivity activity;

	DistributionMenuClickListener(DistributionActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(); 
		
		switch(v.getId()) {
		case R.id.rltext1_distribution://二维码
			intent.setClass(activity, QRcodeActivaty.class);
		break;
		
		case R.id.rltext2_distribution://分销客户
			intent.setClass(activity, Distribution_Customer.class);
		break;
		
		case R.id.rltext3_distribution://分销团队
			intent.setClass(activity, Distribution_Team.class);
		break;
		
		case R.id.rltext4_distribution://我的推广订单
			intent.setClass(activity, Distribution_order.class);
		break;
		
		case R.id.rltext5_distribution:
			intent.setClass(activity, MyOrderActivity.class);
		break;
		}
		
		// This runs for every click, so the listener belongs only on these five ids; any other id
		// leaves the Intent without a target.
		activity.startActivity(intent);
	}
}
