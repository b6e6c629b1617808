/*
 * Shows a goods item's detail page in a full-screen WebView: onCreate reads the "goodsId" extra,
 * appends it and info=1 to the detail URL base, sets wide viewport, single-column layout and
 * overview mode, then loads the page.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;

public class ClassificationGoodsCartWeb extends BaseActivity {
	// 返回
	private ImageButton backImageButton;
	// web
	private WebView webView;
	// 详情url
	private String detailUrl = ApiConfig.BASE_URL
			+ "index.php?c=goods&a=goods&id=";
	// 商品id
	private String goodsId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or it throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.classificationgoodscart_3_2);
		webView = (WebView) findViewById(R.id.webView1);
		backImageButton = (ImageButton) findViewById(R.id.clawebb);
		Intent intent = getIntent();
		goodsId = intent.getStringExtra("goodsId");
		// Example: id "42" gives base + "42&info=1"; a missing extra concatenates as the text
		// "null".
		detailUrl = detailUrl + goodsId + "&info=1";
		WebSettings webSettings = webView.getSettings();
		// 要非常完美的适应各种手机屏幕、css支持度问题就没办法，只能取中间值且偏下， 故WebSettings是最好的办法
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		webView.loadUrl(detailUrl);
		webView.setWebViewClient(new WebUrlOverrideClient(this));
		// 返回listener
		backImageButton.setOnClickListener(new WebCloseClickListener(this));
	}

}
