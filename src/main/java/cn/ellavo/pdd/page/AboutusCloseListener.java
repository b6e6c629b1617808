/*
 * Click handler that closes the HomePageActivity_Aboutus screen by finishing the activity given to
 * its constructor.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class AboutusCloseListener implements View.OnClickListener {
	final HomePageActivity_Aboutus activity;

    AboutusCloseListener(HomePageActivity_Aboutus activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
