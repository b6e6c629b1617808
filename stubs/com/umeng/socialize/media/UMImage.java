/* Stand-in for the Umeng social share SDK (not served by any registry): an image given by its URL; it is not loaded. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
	public UMImage(Context context, String url) {
	}
}
