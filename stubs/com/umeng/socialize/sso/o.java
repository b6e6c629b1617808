/* Stand-in for the Umeng social share SDK (not served by any registry): a keyless platform handler as the app writes it (o). */
package com.umeng.socialize.sso;

public class o extends SsoHandler {
	public o() {
		super(null, null, null);
	}
}
