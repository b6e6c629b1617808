/*
 * Shows the login password as plain text or masks it, following the showPasswordBox checkbox, then
 * moves the cursor to the end of the text.
 */
package cn.ellavo.pdd.page;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

class PasswordVisibilityListener implements View.OnClickListener {
	final LoginActivity loginActivity;

	PasswordVisibilityListener(LoginActivity loginactivity) {
		loginActivity = loginactivity;
	}

	@Override
	public void onClick(View v) {
		if (loginActivity.showPasswordBox.isChecked()) {
			loginActivity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			loginActivity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		// 将光标移动到文本最后
		loginActivity.passwordEdit.postInvalidate();
		CharSequence text = loginActivity.passwordEdit.getText();
		// The cast is done only when the text is Spannable; other CharSequence types are left
		// untouched.
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			// For example, with an 8-character password the cursor is set at offset 8, after the
			// last character.
			Selection.setSelection(spanText, text.length());
		}
	}
}
