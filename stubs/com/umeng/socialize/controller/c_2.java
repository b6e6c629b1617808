/* Stand-in for the Umeng social share SDK (not served by any registry): the factory the app calls as c_2.a(descriptor); every call makes a fresh share service. */
package com.umeng.socialize.controller;

public class c_2 {
	private c_2() {
	}

	public static UMSocialService a(String descriptor) {
		return new UMSocialService(descriptor);
	}
}
