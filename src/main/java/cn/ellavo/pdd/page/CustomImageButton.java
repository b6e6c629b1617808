/*
 * Compound view that inflates custom_image_button into itself: a thumbnail, a label and an
 * optional arrow on a background layout. The setters forward straight to those children. Only the
 * two-argument constructor inflates the layout and finds the children. An instance built with the
 * one-argument constructor has no children, so its setters have nothing to act on.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.util.ImageUtils;

public class CustomImageButton extends RelativeLayout {
    private ImageView thumbView;//图片
    private TextView textView;//显示文字
    private ImageView arrowView;//显示箭头
    private RelativeLayout layout;
    Bitmap bitmap;

    public CustomImageButton(Context context) {
        super(context);
    }

    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_image_button, this);
        thumbView = (ImageView) findViewById(R.id.custom_image_button_thumb);
        textView = (TextView) findViewById(R.id.custom_image_button_text);
        arrowView = (ImageView) findViewById(R.id.custom_image_view_arrow);
        layout = (RelativeLayout) findViewById(R.id.custom_image_button_layout);
    }

    /**
     * 设置背景颜色
     */
    public void setBgResource(int resId) {
        // The value goes to setBackgroundColor, so it must be an ARGB colour, not a resource id.
        layout.setBackgroundColor(resId);
    }

    /**
     * 设置图片
     */
    public void setImageResource(int resId) {
        thumbView.setImageResource(resId);
    }

    // 加载缩略图，地址为空图片时显示默认图标
    public void loadThumb(String url, Context context) {
        // This exact URL marks a missing image, so the launcher icon is shown without any network
        // load. url must not be null, since equals is called on it.
        if (url.equals("http://api.mall.example/mobile/null")) {
            thumbView.setImageResource(R.drawable.ic_launcher);
        } else {
            // The tag records which URL this ImageView last asked for.
            thumbView.setTag(url);
            // The launcher icon serves as both the placeholder and the error image.
            ImageUtils.loadImage(context, thumbView, url, R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);
        }
    }

    public void setTextViewText(String value) {
        textView.setText(value);
    }

    /**
     * 设置是否显示箭头
     */
    public void setImageViewArrowVisibility(boolean display) {
        if (display) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the arrow's space from the layout, unlike INVISIBLE.
            arrowView.setVisibility(View.GONE);
        }
    }

    public void setImageViewVisibility(boolean display) {
        if (display) {
            thumbView.setVisibility(View.VISIBLE);
        } else {
            thumbView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置箭头图片
     */
    public void setImageViewArrow(int resId) {
        arrowView.setImageResource(resId);
    }

    public void setTextSize(float size) {
        textView.setTextSize(size);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }
}
