/*
 * WebViewClient that loads each navigated URL inside the same WebView. Returning true tells the
 * WebView the navigation was handled here.
 */
package cn.ellavo.pdd.page;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebUrlOverrideClient extends WebViewClient {
	final ClassificationGoodsCartWeb web;

	WebUrlOverrideClient(ClassificationGoodsCartWeb web) {
		this.web = web;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
