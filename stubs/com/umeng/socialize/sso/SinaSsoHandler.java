/* Stand-in for the Umeng social share SDK (not served by any registry): the Sina sign-in handler (no keys). */
package com.umeng.socialize.sso;

public class SinaSsoHandler extends SsoHandler {
	public SinaSsoHandler() {
		super(null, null, null);
	}
}
