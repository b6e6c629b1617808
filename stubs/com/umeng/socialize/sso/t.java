/* Stand-in for the Umeng social share SDK (not served by any registry): the QQ sign-in handler as the app writes it (t); a(String), the target URL, has no effect. */
package com.umeng.socialize.sso;

import android.app.Activity;

public class t extends SsoHandler {
	public t(Activity activity, String appId, String appKey) {
		super(activity, appId, appKey);
	}

	/** Target URL. */
	public void a(String url) {
	}
}
