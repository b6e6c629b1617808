/*
 * Shows the user agreement by loading an HTML file bundled in the app's assets into a WebView on a
 * screen without a title bar, after reporting the app start to the push SDK.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.BaseActivity;

import com.umeng.message.PushAgent;

public class UserProtocolActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is removed before setContentView, because window features cannot be
        // requested after the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PushAgent.getInstance(this).onAppStart();  
        setContentView(R.layout.userprotocol);
        WebView myWebView = (WebView) findViewById(R.id.upWeb);
        myWebView.loadUrl("file:///android_asset/Uprotocol.html");
	}
}
