/*
 * Shows the about-us page from a bundled asset HTML file in a WebView, in a window without a title
 * bar and with a back button handled by AboutusCloseListener.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;

import cn.ellavo.pdd.R;

//关于我们
public class HomePageActivity_Aboutus extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aboutus);
		WebView aboutusweb  = (WebView)findViewById(R.id.aboutusWeb);
		ImageButton backbtn = (ImageButton)findViewById(R.id.aboutus_backbtn);
		backbtn.setOnClickListener(new AboutusCloseListener(this));
		aboutusweb.loadUrl("file:///android_asset/Aboutus.html");
		
	}
}
