/*
 * Shows the return-goods rules from a bundled asset HTML file in a WebView, in a window without a
 * title bar and with a back button handled by ReturnGoodsCloseListener.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import cn.ellavo.pdd.R;

//帮助 退换货规则
public class HomePageActivity_Returngoods extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.returngoods);
		WebView returngoodsweb  = (WebView)findViewById(R.id.returngoodsWeb);
		ImageButton backbtn = (ImageButton)findViewById(R.id.returngoods_backbtn);
		backbtn.setOnClickListener(new ReturnGoodsCloseListener(this));
		returngoodsweb.loadUrl("file:///android_asset/Returngoods.html");
		// Wide viewport plus overview mode zooms the page out to fit the screen width, and
		// SINGLE_COLUMN lays the text out in one column.
		WebSettings webSettings = returngoodsweb.getSettings(); 
		webSettings.setUseWideViewPort(true); 
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 
	    webSettings.setLoadWithOverviewMode(true); 
	}
}
