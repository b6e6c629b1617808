/*
 * Keeps state for the whole app: a Volley request queue made once in onCreate and reached
 * statically, and the tab widgets that are set from outside and read back by other screens. Each
 * getter returns null until its matching setter has been called, and the queue is null until
 * onCreate has run.
 */
package cn.ellavo.pdd.httpdate;

import android.app.Application;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: one request queue for every screen, and the tab host, the five tab buttons and
 * the cart badge that MainActivity registers, so that other screens can switch tabs.
 */
public class Myapplication extends Application {
	/**
	 * Starts as false; no code here sets it.
	 */
	public static boolean debugMode;
	/**
	 * Static so that any screen can get it without the Application instance.
	 */
	private static RequestQueue requestQueue;
	/**
	 * Holds whatever was last passed to setTabHost; no code here clears it.
	 */
	private TabHost tabHost;
	private RadioButton radioTab1;
	private RadioButton radioTab2;
	private RadioButton radioTab3;
	private RadioButton radioTab4;
	private RadioButton radioTab5;
	private TextView titleView;

	@Override
	public void onCreate() {
		super.onCreate();
		// Made here rather than in a field initializer because Volley needs a Context, and the
		// Application's context lasts as long as the process.
		requestQueue = Volley.newRequestQueue(this);
	}

	public static RequestQueue getRequestQueue() {
		return requestQueue;
	}

	public TabHost getTabHost() {
		return tabHost;
	}

	public void setTabHost(TabHost tabHost) {
		this.tabHost = tabHost;
	}

	public RadioButton getRadioTab1() {
		return radioTab1;
	}

	public void setRadioTab1(RadioButton radioTab1) {
		this.radioTab1 = radioTab1;
	}

	public RadioButton getRadioTab2() {
		return radioTab2;
	}

	public void setRadioTab2(RadioButton radioTab2) {
		this.radioTab2 = radioTab2;
	}

	public RadioButton getRadioTab3() {
		return radioTab3;
	}

	public void setRadioTab3(RadioButton radioTab3) {
		this.radioTab3 = radioTab3;
	}

	public RadioButton getRadioTab4() {
		return radioTab4;
	}

	public void setRadioTab4(RadioButton radioTab4) {
		this.radioTab4 = radioTab4;
	}

	public RadioButton getRadioTab5() {
		return radioTab5;
	}

	public void setRadioTab5(RadioButton radioTab5) {
		this.radioTab5 = radioTab5;
	}

	/** The cart badge on the tab bar. */
	public TextView getTitleView() {
		return titleView;
	}

	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}
}
