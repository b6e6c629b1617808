/* Stand-in for the Umeng social share SDK (not served by any registry): share content for the WEIXIN platform. */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.bean.p;
import com.umeng.socialize.media.ShareContent;

public class WeiXinShareContent extends ShareContent {
	public WeiXinShareContent() {
		super(p.WEIXIN);
	}
}
