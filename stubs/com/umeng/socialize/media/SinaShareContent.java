/* Stand-in for the Umeng social share SDK (not served by any registry): share content for the SINA platform. */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.p;

public class SinaShareContent extends ShareContent {
	public SinaShareContent() {
		super(p.SINA);
	}
}
