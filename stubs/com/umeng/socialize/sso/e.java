/* Stand-in for the Umeng social share SDK (not served by any registry): the second QQ (QQ zone) sign-in handler as the app writes it (e). */
package com.umeng.socialize.sso;

import android.app.Activity;

public class e extends SsoHandler {
	public e(Activity activity, String appId, String appKey) {
		super(activity, appId, appKey);
	}
}
