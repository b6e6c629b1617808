/*
 * Shows the after-sales rules from a bundled asset HTML file in a WebView, in a window without a
 * title bar and with a back button handled by SaleAfterCloseListener.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import cn.ellavo.pdd.R;

//帮助 售后规范
public class HomePageActivity_SaleAfter extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.saleafter);
		WebView gurranteeweb  = (WebView)findViewById(R.id.saleafterWeb);
		ImageButton backbtn = (ImageButton)findViewById(R.id.saleafter_backbtn);
		backbtn.setOnClickListener(new SaleAfterCloseListener(this));
		gurranteeweb.loadUrl("file:///android_asset/SaleAfter.html");
		// Wide viewport plus overview mode zooms the page out to fit the screen width, and
		// SINGLE_COLUMN lays the text out in one column.
		WebSettings webSettings = gurranteeweb.getSettings(); 
		webSettings.setUseWideViewPort(true); 
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 
	    webSettings.setLoadWithOverviewMode(true); 
	}
}
