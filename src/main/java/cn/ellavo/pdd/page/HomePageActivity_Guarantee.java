/*
 * Shows the quality-guarantee page from a bundled asset HTML file in a WebView, in a window
 * without a title bar and with a back button handled by GuaranteeCloseListener.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import cn.ellavo.pdd.R;

//品质保证
public class HomePageActivity_Guarantee extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guarantee);
		WebView gurranteeweb  = (WebView)findViewById(R.id.guaranteeWeb);
		ImageButton backbtn = (ImageButton)findViewById(R.id.guarantee_backbtn);
		backbtn.setOnClickListener(new GuaranteeCloseListener(this));
		gurranteeweb.loadUrl("file:///android_asset/Guarantee.html");
		// Wide viewport plus overview mode zooms the page out to fit the screen width, and
		// SINGLE_COLUMN lays the text out in one column.
		WebSettings webSettings = gurranteeweb.getSettings();
		webSettings.setUseWideViewPort(true); 
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 
	    webSettings.setLoadWithOverviewMode(true); 
	}
}
