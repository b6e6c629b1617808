/*
 * Shows the mainloading2 layout as a short splash and, 800 ms later, runs LaunchRunnable with this
 * activity.
 */
package cn.ellavo.pdd.page;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import cn.ellavo.pdd.R;

public class MainActivityLoading2 extends Activity {
	private SharedPreferences userPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainloading2);
		userPrefs = getSharedPreferences("User", MODE_PRIVATE);
		// Handler() binds to the calling thread's looper, which in onCreate is the main thread.
		new Handler().postDelayed(new LaunchRunnable(this), 800); // timer设定

	}
}
