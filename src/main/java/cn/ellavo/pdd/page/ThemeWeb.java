/*
 * Shows a web page in a WebView under a title, both taken from the starting intent's webIdT and
 * titleT extras, and adds an app marker to the user agent. requestCoupon sends a GET for the
 * stored user id and couponId through the shared Volley queue, and ThemeWebResponseListener and
 * ThemeWebErrorListener handle the result. The back key either just closes the page or, when the
 * sx preference is set, clears it, returns the main tabs to the first tab and broadcasts ExitApp.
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
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

@SuppressLint("ClickableViewAccessibility")
public class ThemeWeb extends BaseActivity {
    private WebView webView;
    private TextView titleView;
    private ImageButton backButton;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    Myapplication app;
    String userId = "";
    String couponId = "";
    /**
     * Ends with uid=, so requestCoupon appends the user id straight after it.
     */
    String couponUrl = ApiConfig.baseUrl + "index.php?c=user&a=get_coupon&uid=";

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.themewebview);
        // Registers with AppClose so this page can be finished along with the app's other tracked
        // activities.
        AppClose.getInstance().addActivity(this);
        app = (Myapplication) this.getApplication();
        webView = (WebView) this.findViewById(R.id.mythemeWebView);
        titleView = (TextView) this.findViewById(R.id.themewebtitle);
        backButton = (ImageButton) this.findViewById(R.id.themewebbtn);
        Intent intent = this.getIntent();
        String webL = intent.getStringExtra("webIdT");
        String titleS = intent.getStringExtra("titleT");
        titleView.setText(titleS);
        prefs = this.getSharedPreferences("User", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        userId = prefs.getString("user_id", "");
        // The marker is appended with no separator to whatever agent string the WebView reports,
        // and is set before loadUrl so the first request carries it.
        String user_agent = webView.getSettings().getUserAgentString() + "appcode/htdz";
        webView.getSettings().setUserAgentString(user_agent);
        webView.loadUrl(webL);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置webview支持javascript
        webSettings.setUseWideViewPort(true);//调整图片至适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webView.setWebViewClient(new ThemeWebViewClient(this));
        backButton.setOnClickListener(new ThemeWebBackListener(this));
    }

    //领取优惠券
    final void requestCoupon() {
        // Example: userId "12" and couponId "5" give ...&uid=12&cid=5; an empty userId from prefs
        // leaves uid= with no value.
        String url = couponUrl + userId + "&cid=" + couponId;
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Method.GET, url, null, new ThemeWebResponseListener(this), new ThemeWebErrorListener(this));
        jsonRequest.setTag("ThemeBouns");
        Myapplication.getRequestQueue().add(jsonRequest);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An absent sx key reads as "", which means a plain close.
            if (prefs.getString("sx", "").equals("")) {
                finish();
            } else {
                prefsEditor.remove("sx");
                prefsEditor.commit();
                app.getTabHost().setCurrentTab(0);
                app.getRadioTab1().setChecked(true);
                exitApp();
            }
            // The back press is always consumed here, so the default back handling never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    protected void exitApp() {
        //发送退出BroadcastReceiver消息
        Intent intent = new Intent();
        intent.setAction("ExitApp");
        sendBroadcast(intent);
        super.finish();
    }
}
