/*
 * Base for the app's screens. It supplies the shared loading dialog and a receiver that reacts to
 * the "ExitApp" broadcast that subclasses send from exitApp. The receiver is registered in
 * onResume and unregistered in onDestroy.
 */
package cn.ellavo.pdd.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.ellavo.pdd.R;

public class BaseActivity extends Activity{
	
	protected BroadcastReceiver exitReceiver;
	/**
	 * This field is static, so every activity shares one dialog. Each onCreate replaces it, as does
	 * each onResume while it is not showing, and showLoading and hideLoading act on the dialog of
	 * the activity that most recently built it.
	 */
	protected static Dialog loadingDialog;
	
	public BaseActivity(){
		// Built in the constructor so the receiver exists before any lifecycle call registers it.
		exitReceiver = new FinishReceiver(BaseActivity.this);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLoadingDialog();
    }

	@Override
	public void onResume() {
		super.onResume(); 
		// Rebuilding only when the dialog is not showing keeps a visible dialog from being
		// replaced while it is on screen.
		if (!loadingDialog.isShowing()) {
			initLoadingDialog();
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("ExitApp");
		registerReceiver(exitReceiver, filter);  
	}

	@Override
	protected void onDestroy() {
	    try {  
	        unregisterReceiver(exitReceiver);
	    } catch (IllegalArgumentException e) {
	        // Unregistering a receiver that was never registered is tolerated. Any other
	        // IllegalArgumentException is rethrown.
	        if (e.getMessage().contains("Receiver not registered")) {  
	              
	        } else {  
	            throw e;  
            }  
        }  
		System.gc();
		super.onDestroy();
	}
	
	protected void initLoadingDialog(){
		View contentView = LayoutInflater.from(this).inflate(R.layout.loading, null);
		loadingDialog = new Dialog(this, R.style.MyLoading);
		loadingDialog.setContentView(contentView); 
		loadingDialog.setCancelable(false);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		WindowManager.LayoutParams params = loadingDialog.getWindow().getAttributes();
		// Makes the dialog a square one third of the screen width. On a 1080-pixel-wide display it
		// is 360 by 360.
		params.width = width / 3;
		params.height = width / 3;
		loadingDialog.getWindow().setAttributes(params);
	}
	
	public static void showLoading(){
		loadingDialog.show();
	}
	
	public static void hideLoading(){
		loadingDialog.dismiss();
	}
}
