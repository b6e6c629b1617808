/* Stand-in for the JPush SDK (not served by any registry): only the members the app calls. No push service is rebuilt, so both calls are merely callable and do nothing. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	private JPushInterface() {
	}

	/** Called from an activity's onResume; no push service here, so nothing happens. */
	public static void onResume(Context context) {
	}

	/** Called from an activity's onPause; no push service here, so nothing happens. */
	public static void onPause(Context context) {
	}
}
