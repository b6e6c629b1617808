/*
 * Finishes the held ReturngoodsActivity whenever the view this listener is attached to is clicked.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class ReturnGoodsBackListener implements View.OnClickListener {
	final ReturngoodsActivity activity;
	ReturnGoodsBackListener(ReturngoodsActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
