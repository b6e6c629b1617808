/*
 * Click handler that closes the HomePageActivity_SaleAfter screen by finishing the activity given
 * to its constructor.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class SaleAfterCloseListener implements View.OnClickListener {
	final HomePageActivity_SaleAfter activity;

    SaleAfterCloseListener(HomePageActivity_SaleAfter activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
