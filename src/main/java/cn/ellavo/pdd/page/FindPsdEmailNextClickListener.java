/*
 * Checks that both the email field and the code field are filled. If either is empty, a toast asks
 * for input. Otherwise only a "page jump" toast is shown, with no request and no new activity.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

class FindPsdEmailNextClickListener implements View.OnClickListener {
    final FindPsdForEmail Owner;

    FindPsdEmailNextClickListener(FindPsdForEmail Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onClick(View v) {
        String email = Owner.emailInput.getText().toString();
        String password = Owner.codeInput.getText().toString();
        if (email.equals("") || password.equals("")) {
            Toast.makeText(Owner, "请输入", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(Owner, "页面跳转", Toast.LENGTH_LONG).show();
        }
    }
}
