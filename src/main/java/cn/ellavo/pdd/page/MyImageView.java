/*
 * An ImageView that has only the constructor used when a layout is inflated, so it can be declared
 * in XML but cannot be built in code from a Context alone.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The cart row's - and + buttons: an image that takes clicks and can be disabled.
 */
public class MyImageView extends ImageView {

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
