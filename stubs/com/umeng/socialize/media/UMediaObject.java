/* Stand-in for the Umeng social share SDK (not served by any registry): a media item attached to share content. */
package com.umeng.socialize.media;

public interface UMediaObject {
}
