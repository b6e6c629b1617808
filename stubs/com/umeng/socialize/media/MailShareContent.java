/* Stand-in for the Umeng social share SDK (not served by any registry): share content for e-mail; a(String) sets the subject (the title). */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.p;

public class MailShareContent extends ShareContent {
	public MailShareContent(UMImage image) {
		super(p.EMAIL);
		a(image);
	}

	/** Subject. */
	public void a(String subject) {
		b(subject);
	}
}
