/*
 * Implements Volley's ImageCache with a static map from URL to a soft reference to the bitmap, so
 * every instance shares one set of entries and the garbage collector may reclaim any of them.
 * getBitmap returns null when a URL was never stored or its bitmap has been reclaimed. If an
 * OutOfMemoryError occurs on store or lookup, the bitmap is recycled and the whole map is cleared.
 * clearCache empties the shared state from anywhere.
 */
package cn.ellavo.pdd.page.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
@SuppressWarnings(value={"rawtypes", "unchecked"})
public class BitmapLruCache extends LruCache implements ImageLoader.ImageCache {
	private static SoftReference<Bitmap> softRef;
	private static Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
	private static Bitmap lastBitmap;

	public BitmapLruCache(int size) {
		super(size);
	}

	@Override
	protected int sizeOf(Object key, Object value) {
		return bitmapSize((String) key, (Bitmap) value);
	}

	// For example, a 100 by 50 ARGB_8888 bitmap has 400 bytes per row, giving 400 * 50 = 20000.
	protected int bitmapSize(String url, Bitmap bitmap) {
		// Size in bytes of the bitmap's pixel rows
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	@Override
	public Bitmap getBitmap(String url) {
		// softRef and lastBitmap are static, so they hold the result of the most recent lookup
		// made through any instance.
		softRef = cache.get(url);
		if(softRef == null) {
			return null;
		}else {
			lastBitmap = null;
			try {
				lastBitmap = softRef.get();
			} catch (OutOfMemoryError e) {
				if(lastBitmap != null && !lastBitmap.isRecycled()) {
					lastBitmap.recycle();
					cache.clear();
					System.gc();
					lastBitmap = null;
				}
			}
			return lastBitmap;
		}
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		// Storing only a soft reference lets the system free the bitmap under memory pressure
		// without the map being told.
		SoftReference sRef = new SoftReference<Bitmap>(bitmap);
		try {
			cache.put(url, sRef);
		} catch (OutOfMemoryError e) {
			if(bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
				cache.clear();
				System.gc();
				bitmap = null;
			}
		}
		Log.d("BitmapLruCache", "bitmap size1>>" + bitmap.getRowBytes()*bitmap.getHeight() + "size2>>" + bitmap.getByteCount());
	}
	
	// Static, so it clears entries put by every instance.
	public static void  clearCache(){
		if(softRef!=null){
			softRef.clear();
		}
		if(cache!=null){
			cache.clear();
		}
		if(lastBitmap!=null){
			lastBitmap = null;
		}
	}
	
}
