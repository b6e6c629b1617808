/*
 * Stand-in for the Umeng update SDK (not served by any registry): only the members the app calls. c(Context), which
 * starts the check, and c(boolean), the only-on-wifi flag, have no effect. newVersion(Context) answers the newer
 * version the update service reports: null (none) unless a test's own call to setNewVersion(String) set one.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	private static String newVersion;

	private UmengUpdateAgent() {
	}

	/** Starts the update check. */
	public static void c(Context context) {
	}

	/** Only-on-wifi flag for the update check. */
	public static void c(boolean updateOnlyWifi) {
	}

	/** The newer version the update service reports, null when there is none. */
	public static String newVersion(Context context) {
		return newVersion;
	}

	/** Only a test's own call sets this; null means no new version. */
	public static void setNewVersion(String version) {
		newVersion = version;
	}
}
