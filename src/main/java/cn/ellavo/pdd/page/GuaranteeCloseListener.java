/*
 * Click handler that finishes the HomePageActivity_Guarantee activity given to its constructor,
 * closing that screen and returning to the one beneath it.
 */
package cn.ellavo.pdd.page;

import android.view.View;

// 关闭/返回按钮
class GuaranteeCloseListener implements View.OnClickListener {
	final HomePageActivity_Guarantee activity;

    GuaranteeCloseListener(HomePageActivity_Guarantee activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
