/*
 * Click handler that finishes the MoreInformation_too activity it holds, ignoring which view fired
 * the click, so that screen closes.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class CloseMoreInfoTooListener implements android.view.View.OnClickListener {
	final MoreInformation_too moreInformationToo;

	CloseMoreInfoTooListener(MoreInformation_too moreinformation_too) {
		moreInformationToo = moreinformation_too;
	}

	public void onClick(View v) {

		moreInformationToo.finish();
	}
}
