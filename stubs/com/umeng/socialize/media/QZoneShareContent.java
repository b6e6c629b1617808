/* Stand-in for the Umeng social share SDK (not served by any registry): share content for the QZONE platform. */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.p;

public class QZoneShareContent extends ShareContent {
	public QZoneShareContent() {
		super(p.QZONE);
	}
}
