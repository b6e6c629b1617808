/*
 * Shows the registration password as plain text when the checkbox is checked and masks it
 * otherwise. It then redraws the field and puts the cursor at the end of the text.
 */
package cn.ellavo.pdd.page;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

class PasswordVisibilityToggleListener implements View.OnClickListener {
    final RegisteredActivity owner;

    PasswordVisibilityToggleListener(RegisteredActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.showPasswordCheckBox.isChecked()) {
            owner.passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            owner.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        owner.passwordField.postInvalidate();
        CharSequence text = owner.passwordField.getText();
        // An EditText normally returns an Editable, which is Spannable. Any other text type skips
        // the cursor move.
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, text.length());
        }

    }
}
