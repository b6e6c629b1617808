/*
 * Keeps link navigation inside the WebView: each requested URL is loaded into the same view, and
 * returning true stops the system handling it.
 */
package cn.ellavo.pdd.page;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 用户Web视图客户端
 * 处理URL加载
 */
class UserWebViewClient extends WebViewClient {
    /** 关联的UserWeb实例 */
    final UserWeb web;
    
    UserWebViewClient(UserWeb web) {
        this.web = web;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
