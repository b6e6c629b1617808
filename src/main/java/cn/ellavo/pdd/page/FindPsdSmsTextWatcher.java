/*
 * Keeps the watched field's latest text in text on every change; the before and after callbacks do
 * nothing.
 */
package cn.ellavo.pdd.page;

import android.text.Editable;
import android.text.TextWatcher;

class FindPsdSmsTextWatcher implements TextWatcher {
    final FindPsdForSMS Owner;
    CharSequence text;

    FindPsdSmsTextWatcher(FindPsdForSMS Owner) {
        this.Owner = Owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
