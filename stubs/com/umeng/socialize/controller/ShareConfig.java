/* Stand-in for the Umeng social share SDK (not served by any registry): the configuration that UMSocialService.c() returns; it keeps the platforms shown on the share board; the sign-in handlers have no effect. */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.p;
import com.umeng.socialize.sso.SsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareConfig {
	final List<p> platforms = new ArrayList<>();

	ShareConfig() {
	}

	/** Adds a sign-in handler. */
	public void a(SsoHandler handler) {
	}

	/** Sets the platforms of the share board, in the given order. */
	public void a(p... boardPlatforms) {
		platforms.clear();
		platforms.addAll(Arrays.asList(boardPlatforms));
	}
}
