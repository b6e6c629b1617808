/*
 * LruCache subclass sized in bytes: each entry's size is its bitmap's byte count, so the
 * constructor's limit acts as a byte budget.
 */
package cn.ellavo.pdd.page;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class LruBitmapCache extends LruCache {
    final ImageLoader2 loader;

    LruBitmapCache(ImageLoader2 loader, int i) {
        super(i);
        this.loader = loader;
    }

    @Override
    protected int sizeOf(Object obj, Object obj1) {
        return sizeOfBitmap((String)obj, (Bitmap)obj1);
    }

    protected int sizeOfBitmap(String s, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
