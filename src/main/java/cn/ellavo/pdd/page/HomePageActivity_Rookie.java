/*
 * Shows the beginner guide from a bundled asset HTML file in a WebView, in a window without a
 * title bar and with a back button handled by RookieCloseListener.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import cn.ellavo.pdd.R;

//帮助 小白指南
public class HomePageActivity_Rookie extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rookie);
		WebView rookieweb  = (WebView)findViewById(R.id.rookieWeb);
		ImageButton backbtn = (ImageButton)findViewById(R.id.rookie_backbtn);
		backbtn.setOnClickListener(new RookieCloseListener(this));
		rookieweb.loadUrl("file:///android_asset/rookieWeb.html");
		// Wide viewport plus overview mode zooms the page out to fit the screen width, and
		// SINGLE_COLUMN lays the text out in one column.
		WebSettings webSettings = rookieweb.getSettings();
		webSettings.setUseWideViewPort(true); 
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 
	    webSettings.setLoadWithOverviewMode(true); 
		
	}
}
