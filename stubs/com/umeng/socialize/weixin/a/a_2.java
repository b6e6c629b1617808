/* Stand-in for the Umeng social share SDK (not served by any registry): the WeChat sign-in handler as the app writes it (a_2); d(boolean), the friends-circle flag, has no effect. */
package com.umeng.socialize.weixin.a;

import android.app.Activity;

import com.umeng.socialize.sso.SsoHandler;

public class a_2 extends SsoHandler {
	public a_2(Activity activity, String appId, String appSecret) {
		super(activity, appId, appSecret);
	}

	/** Friends-circle flag. */
	public void d(boolean toCircle) {
	}
}
