/*
 * Loads images into ImageViews from URLs and caches decoded bitmaps in a static map of soft
 * references keyed by URL. display checks the cache first; on a miss it starts an AsyncTask that
 * downloads and decodes the image, stores it in the cache and sets it on the view only if the
 * view's tag still equals the URL. The cache and the last-read bitmap are static, so all instances
 * share them and clearCache empties them for everyone.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 用SoftReference软引用缓存图片, 内存不足时图片可被垃圾回收, 避免内存溢出.
 */
@SuppressLint("NewApi")
public class ImageLoader2 {
	private static Bitmap currentBitmap;
	private static SoftReference<Bitmap> softRef;
	/**
	 * An entry stays even after its bitmap is collected; getBitmap then returns null and display
	 * loads the image again.
	 */
	private static Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
	InputStream inputStream = null;

	public ImageLoader2() {
		final int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 3;
        new LruBitmapCache(this, cacheSize);
	}
	public void putBitmap(String imageUrl, Bitmap bitmap) {
		SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
		// An OutOfMemoryError while storing clears the whole cache and recycles this bitmap.
		try {
			cache.put(imageUrl, softReference);
		} catch (OutOfMemoryError e) {
			if (bitmap != null && !bitmap.isRecycled()){
				cache.clear();
				bitmap.recycle();
				System.gc();
			}
		}
	}

	public Bitmap getBitmap(String imageUrl) {
		// 在内存中检查bitmap
		softRef = cache.get(imageUrl);
		// No entry means never cached or cleared since; a collected soft reference also yields
		// null below.
		if (softRef == null)
			return null;
		else {
			currentBitmap = null;
			try {
				currentBitmap = softRef.get();
			} catch (OutOfMemoryError e) {
				if (currentBitmap != null && !currentBitmap.isRecycled()){
					cache.clear();
					currentBitmap.recycle();
					currentBitmap = null;
					System.gc();
				}
			}
			return currentBitmap;
		}
	}

	public static Bitmap downloadBitmap(String url, int value) {
		Bitmap bitmap = null;
		// Output stream
		ByteArrayOutputStream bos = null;
		byte[] buff = new byte[1024];

		if (url != null) {
			try {
				// Get image as stream
				URL mURL = new URL(url);
				// The whole response is read into memory in 1 KB chunks because the bytes are
				// decoded twice: once for bounds and once for pixels.
				InputStream is = mURL.openStream();
				BufferedInputStream bis = new BufferedInputStream(is, 1024 * 4);

				// Read image
				bos = new ByteArrayOutputStream();
				int read = 0;
				while (true) {
					read = bis.read(buff);
					if (read == -1)
						break;
					bos.write(buff, 0, read);
				}
				bos.close();
				bis.close();
			} catch (MalformedURLException mue) {
				mue.printStackTrace();
				return bitmap;
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}

			if (bos != null) {
				// Generate bitmap from stream
				byte[] data = bos.toByteArray();

				// Sub-sampling
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// The first pass fills only opts.outHeight and outWidth, without allocating
				// pixels.
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(data, 0, data.length, opts);
				opts.inJustDecodeBounds = false;
				// The sample size is the source height divided by value, truncated: with value 8,
				// a 20-pixel-tall image gives 2 and is kept, while a 1000-pixel one gives 125,
				// which the cap below resets to 1.
				opts.inSampleSize = (int) ((float) opts.outHeight / value);
				opts.inSampleSize = opts.inSampleSize > 0 ? opts.inSampleSize
						: 1;
				if (opts.inSampleSize > 3)
					opts.inSampleSize = 1;
				try {
					// Returns null if the bytes do not form a decodable image.
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
				} catch (OutOfMemoryError e) {
					if (bitmap != null && !bitmap.isRecycled()){
						bitmap.recycle();
						bitmap = null;
						System.gc();
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * 定义一个异步图片加载的task，只在ImageView的tag仍为该url时设置图片
	 */
	private class ImageLoadTask extends AsyncTask<String, Integer, Bitmap> {
		private ImageView view;
		private String url;

		public ImageLoadTask(ImageView view, String url) {
			this.view = view;
			this.url = url;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			return fetchBitmap(params);
		}

		protected Bitmap fetchBitmap(String... params) {
			String url = params[0];
			// 下载图片
			Bitmap bitmap = downloadBitmap(url, 8);
			// 下载成功则添加进缓存
			if (bitmap != null) {
				// Only successful downloads are cached, so a failed URL is fetched again on the
				// next display call.
				putBitmap(url, bitmap);
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			showBitmap(result);
		}

		/** 在异步获取bitmap之后，回调至该方法 */
		protected void showBitmap(Bitmap bitmap) {
			// Calls AsyncTask's default onPostExecute; the real work is the tag check below.
			super.onPostExecute(bitmap);
			// 如果current tag的url与构造函数传入的url一样，则为bitmap设置到imageview上
			if (view.getTag().equals(url)) {
				view.setImageBitmap(bitmap);
			}
		}
	}

	/**
	 * 通过传入url到imageview， 加载该图片
	 */
	public void display(ImageView imageView, String url) {
		// 从缓存中获取图片
		Bitmap bitmap = getBitmap(url);
		// The cache lookup runs even when imageView is null, but nothing is loaded in that case.
		if (imageView != null) {
			// 如果缓存中没有该图片，则异步获取图片，并保存到缓存中
			if (bitmap == null) {
				// Every miss starts a new task, so repeated calls for an uncached URL download it
				// again in parallel.
				new ImageLoadTask(imageView, url).execute(url);
			} else {
				imageView.setImageBitmap(bitmap);
			}
		}
	}

	/**
	 * Drops every cached entry and the last soft reference; the bitmaps are not recycled, only
	 * made unreachable for the garbage collector.
	 */
	public static void clearCache(){
		if (softRef != null){
			softRef.clear();
		}
		if (cache != null){
			cache.clear();
		}
		if (currentBitmap != null){
			currentBitmap = null;
		System.gc();

		}
	}

}
