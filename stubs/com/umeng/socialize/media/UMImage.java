/* Stand-in for the Umeng social share SDK (not served by any registry): an image given by its URL; it is only kept, not loaded. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
	final String url;

	public UMImage(Context context, String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return url == null ? "" : url;
	}
}
