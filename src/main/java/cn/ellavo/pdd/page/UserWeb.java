/*
 * Shows a web page whose URL and title come from the starting intent's webId and title extras,
 * with JavaScript on and the page fitted to the screen width. The back key first walks back
 * through the WebView's history and leaves the activity only once there is nothing left to go back
 * to.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ellavo.pdd.R;

@SuppressLint("ClickableViewAccessibility")
public class UserWeb extends BaseActivity {
    private WebView webView;
    private TextView titleView;
    private ImageButton backButton;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    String userId = "";
    String password = "";

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.userwebview);
        webView = (WebView) this.findViewById(R.id.myWebView);
        titleView = (TextView) this.findViewById(R.id.userwebtitle);
        backButton = (ImageButton) this.findViewById(R.id.userwebbtn);
        prefs = this.getSharedPreferences("User", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        userId = prefs.getString("user_id", "");
        password = prefs.getString("pw", "");
        Intent intent = this.getIntent();
        String webL = intent.getStringExtra("webId");
        String titleS = intent.getStringExtra("title");
        titleView.setText(titleS);
        webView.loadUrl(webL);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置webview支持javascript
        webSettings.setUseWideViewPort(true);//调整图片至适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webView.setWebViewClient(new UserWebViewClient(this));
        backButton.setOnClickListener(new UserWebCloseListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean keyHandled = true;
        // canGoBack is checked only for the back key; other keys, and a back press with no
        // history, go to the default handling, whose result is returned.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // keyHandled stays true, so this press does not close the activity.
            webView.goBack();
        } else {
            keyHandled = super.onKeyDown(keyCode, event);
        }
        return keyHandled;
    }
}
