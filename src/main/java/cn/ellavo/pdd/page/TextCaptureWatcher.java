/*
 * Text watcher for the login form that keeps a reference to the latest text after each change in
 * its field; the before and after hooks do nothing.
 */
package cn.ellavo.pdd.page;

import android.text.Editable;
import android.text.TextWatcher;

class TextCaptureWatcher implements TextWatcher {
	final LoginActivity loginActivity;
	CharSequence text;

	TextCaptureWatcher(LoginActivity loginactivity) {
		loginActivity = loginactivity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		text = s;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public void afterTextChanged(Editable s) {}
}
