/* Stand-in for the Umeng push SDK (not served by any registry): the registration id is "local-" plus the package name once the push agent is enabled, "" before. */
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
	private UmengRegistrar() {
	}

	public static String getRegistrationId(Context context) {
		if (!PushAgent.getInstance(context).enabled) {
			return "";
		}
		return "local-" + context.getPackageName();
	}
}
