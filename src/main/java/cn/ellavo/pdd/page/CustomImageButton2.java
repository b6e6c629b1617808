/*
 * Compound view for a gift-bag row, inflated from giftbaglist: an image, name, price,
 * struck-through old price, sales text, quantity and an arrow. bindGiftBag fills the texts in one
 * call, and loadThumb loads the image or shows the launcher icon for the missing-image URL.
 * setTextColors styles the texts, and setVisibility(boolean) can collapse everything except the
 * name. As in CustomImageButton, only the two-argument constructor inflates the layout and finds
 * the children.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.util.ImageUtils;

public class CustomImageButton2 extends RelativeLayout {
    private ImageView thumbView;//图片
    private TextView nameView;
    private TextView priceView;//显示文字
    private TextView oldPriceView;
    private TextView salesView;
    private TextView countView;
    private ImageView arrowView;//显示箭头
    private LinearLayout layout;
    Bitmap bitmap;

    public CustomImageButton2(Context context) {
        super(context);
    }

    public CustomImageButton2(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.giftbaglist, this);
        thumbView = (ImageView) findViewById(R.id.giftbagImage);
        nameView = (TextView) findViewById(R.id.giftbagtv1);
        priceView = (TextView) findViewById(R.id.giftbagtv2);
        oldPriceView = (TextView) findViewById(R.id.giftbagtv3);
        salesView = (TextView) findViewById(R.id.giftbagtv4);
        countView = (TextView) findViewById(R.id.giftbagtv5);
        arrowView = (ImageView) findViewById(R.id.custom_image_view_arrow2);
        layout = (LinearLayout) findViewById(R.id.giftbagLL);
    }

    /**
     * 设置背景颜色
     */
    public void setBgResource(int resId) {
        // Takes an ARGB colour value, because setBackgroundColor treats the argument as a colour.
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
        // A null url throws here. The exact placeholder URL shows the launcher icon without
        // loading anything.
        if (url.equals("http://api.mall.example/mobile/null")) {
            thumbView.setImageResource(R.drawable.ic_launcher);
        } else {
            thumbView.setTag(url);
            ImageUtils.loadImage(context, thumbView, url, R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);
        }
    }

    public void bindGiftBag(String name, String price, String oldprice, String sale, String count, String gift, String packages, String salescount) {
        nameView.setText(name);
        priceView.setText(price);
        // Old price is written only when sale is non-null. Otherwise oldPriceView keeps whatever
        // text it had before.
        if (!(sale == null)) {
            oldPriceView.setText(oldprice);
        }

        salesView.setText(sale);
        // The quantity label comes from salescount. For example, "12" shows as "数量：12".
        countView.setText("数量：" + salescount);
    }

    /**
     * 设置是否显示箭头
     */
    public void setImageViewArrowVisibility(boolean display) {
        if (display) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
    }

    public void setImageViewArrow(int resId) {
        arrowView.setImageResource(resId);
    }

    public void setTextSize(float size) {
        nameView.setTextSize(size);
    }

    /**
     * An overload of View.setVisibility(int), not an override. true hides the price, old price,
     * sales and quantity views. false changes nothing, so views hidden earlier stay hidden.
     */
    public void setVisibility(boolean dis) {

        if (dis) {
            priceView.setVisibility(View.GONE);
            oldPriceView.setVisibility(View.GONE);
            salesView.setVisibility(View.GONE);
            countView.setVisibility(View.GONE);
        }
    }

    /**
     * color1 goes to the name, old price, sales and quantity, and color2 goes to the price alone.
     */
    public void setTextColors(int color1, int color2) {
        nameView.setTextColor(color1);
        priceView.setTextColor(color2);
        oldPriceView.setTextColor(color1);

        // setFlags replaces the paint's whole flag set with strike-through alone, rather than
        // adding to the flags already there.
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        salesView.setTextColor(color1);
        countView.setTextColor(color1);
    }
}
