/* Stand-in for the Umeng social share SDK (not served by any registry): a keyless platform handler as the app writes it (b_2). */
package com.umeng.socialize.sso;

public class b_2 extends SsoHandler {
	public b_2() {
		super(null, null, null);
	}
}
