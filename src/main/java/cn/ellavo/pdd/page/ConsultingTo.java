/*
 * Activity that shows a news article in a WebView. It takes the article id from the "urlId" extra,
 * builds the newsinfo URL from it and loads it. The back button is handled by
 * ConsultingBackClickListener.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.page.listVo.VoListVo;

public class ConsultingTo extends BaseActivity {
	private WebView webView;
	private ImageButton backButton;
	VoListVo consultingInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(R.layout.consulting_to);
		// Registered with AppClose, so a bulk close elsewhere in the app can also finish this
		// screen.
		AppClose.getInstance().addActivity(this);

		this.findViews();
		bindBackListener();
		loadNews();
	}

	private void findViews(){
		backButton = (ImageButton) this.findViewById(R.id.consulting_back);
		this.webView = (WebView) this.findViewById(R.id.consulting_web);
	}
	private void bindBackListener() {
		backButton.setOnClickListener(new ConsultingBackClickListener(this));
	}
	//加载新闻详情
	private void loadNews(){
		String id = this.getIntent().getStringExtra("urlId");
		// For an id of "5", the URL ends in "a=newsinfo&aid=5". A missing extra puts "null" in the
		// query.
		String urlId = ApiConfig.baseUrl + "index.php?c=index&a=newsinfo" + "&aid=" + id;
		webView.loadUrl(urlId);
	}
}
