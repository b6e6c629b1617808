/* Stand-in for the Umeng social share SDK (not served by any registry): share content for the QQ platform. */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.p;

public class QQShareContent extends ShareContent {
	public QQShareContent() {
		super(p.QQ);
	}
}
