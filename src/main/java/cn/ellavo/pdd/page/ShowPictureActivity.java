/*
 * Opens a web view without a title bar on the URL passed in the showWebUrl extra, with zoom
 * controls and a wide, overview-fitted single-column layout.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.ellavo.pdd.R;

public class ShowPictureActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.showpicture);
        this.webView = (WebView) findViewById(R.id.showWeb);
        Intent intent = getIntent();
        String url = intent.getStringExtra("showWebUrl");
        // The zoom and layout settings are applied after loadUrl has started the load.
        this.webView.loadUrl(url);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.webView.getSettings().setLoadWithOverviewMode(true);
    }

    @Override
    protected void onDestroy() {
        // Hiding the web view is the only cleanup done before the base class destroys the
        // activity.
        this.webView.setVisibility(View.GONE);
        super.onDestroy();
    }
}
