/*
 * Full-screen page that shows the user agreement from the bundled user_agreement.html asset, with
 * a button whose UserAgreementCloseListener handles closing.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;

import cn.ellavo.pdd.R;

public class UserAgreement extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_agreement);
        ImageButton close = (ImageButton) findViewById(R.id.uc_agreementIB);
        close.setOnClickListener(new UserAgreementCloseListener(this));
        WebView webView = (WebView) findViewById(R.id.uc_agreementWV);
        webView.loadUrl("file:///android_asset/user_agreement.html");
    }
}
