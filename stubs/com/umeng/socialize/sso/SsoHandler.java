/* Stand-in for the Umeng social share SDK (not served by any registry): the common base of the platform sign-in handlers; it keeps the app's keys, and d() marks the handler as added. Nothing signs in here. */
package com.umeng.socialize.sso;

import android.content.Context;

public abstract class SsoHandler {
	final Context context;
	final String appId;
	final String appKey;
	boolean added;

	protected SsoHandler(Context context, String appId, String appKey) {
		this.context = context;
		this.appId = appId;
		this.appKey = appKey;
	}

	/** Adds the handler. */
	public void d() {
		added = true;
	}
}
