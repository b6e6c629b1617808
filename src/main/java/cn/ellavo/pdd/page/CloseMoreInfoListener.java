/*
 * Click handler that finishes the MoreInformation activity given at construction, whichever view
 * fired the click.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class CloseMoreInfoListener implements android.view.View.OnClickListener {
	final MoreInformation moreInformation;

	CloseMoreInfoListener(MoreInformation moreinformation) {
		moreInformation = moreinformation;
	}

	public void onClick(View v) {

		moreInformation.finish();
	}
}
