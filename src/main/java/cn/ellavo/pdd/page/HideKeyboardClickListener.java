/*
 * Click handler on AddAddressActivity that hides the soft keyboard for the clicked view's window
 * and then opens the city picker.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardClickListener implements View.OnClickListener {

	final AddAddressActivity activity;

	HideKeyboardClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);// 强制隐藏键盘
		activity.showCityPicker(v);
	}

}
