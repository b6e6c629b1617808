/*
 * Calls VolleyHelper.init before every load, passing the application context rather than the
 * caller's, so no activity is handed to VolleyHelper.
 */
package cn.ellavo.pdd.page.util;

import android.content.Context;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

/**
 * Loads an image from its URL into a view through VolleyHelper's ImageLoader: the placeholder
 * shows until it arrives, the error image if it fails; maxWidth / maxHeight 0 keep its size.
 */
public class ImageUtils {

	public static void loadImage(Context context, ImageView view, String url, int placeholder, int error,
			int maxWidth, int maxHeight) {
		VolleyHelper.init(context.getApplicationContext());
		// getImageListener sets the placeholder at once and puts in the bitmap, or the error
		// image, when the request ends.
		VolleyHelper.getImageLoader().get(url, ImageLoader.getImageListener(view, placeholder, error), maxWidth,
				maxHeight);
	}
}
