/* Stand-in for the Umeng social share SDK (not served by any registry): share content for the SMS platform. */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.p;

public class SmsShareContent extends ShareContent {
	public SmsShareContent() {
		super(p.SMS);
	}
}
