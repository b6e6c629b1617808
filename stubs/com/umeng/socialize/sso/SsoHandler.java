/* Stand-in for the Umeng social share SDK (not served by any registry): the common base of the platform sign-in handlers. Nothing signs in here, so the keys and d() have no effect. */
package com.umeng.socialize.sso;

import android.content.Context;

public abstract class SsoHandler {
	protected SsoHandler(Context context, String appId, String appKey) {
	}

	/** Adds the handler. */
	public void d() {
	}
}
