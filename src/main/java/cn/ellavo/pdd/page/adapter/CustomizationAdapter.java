/*
 * Fills griditem cells from CustomizationBean products: the picture loaded through ImageUtils, the
 * name, badge icons for volume, packages and favourable, and prices. The priceFlag passed to the
 * constructor decides for all cells whether prices appear. "0" hides shop and market price, and
 * any other value shows the current price, promotion first, with the market price struck through.
 * Each cell is inflated once, its views are cached in a holder on the cell's tag, and each bind
 * overwrites every field from the bean at that position.
 */
package cn.ellavo.pdd.page.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.Bean.CustomizationBean;
import cn.ellavo.pdd.page.ImageLoader2;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;

/**
 * Adapter for customization grid items.
 */
public class CustomizationAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CustomizationBean> items;
    private ImageLoader2 helper;
    private Context context;
    /**
     * Read on every bind, and equals on a null flag throws.
     */
    private String priceFlag;

    public CustomizationAdapter(Context ctx, List<CustomizationBean> items,
            String priceFlag) {
        inflater = LayoutInflater.from(ctx);
        this.items = items;
        helper = new ImageLoader2();
        context = ctx;
        this.priceFlag = priceFlag;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int idx) {
        return items.get(idx);
    }

    @Override
    public long getItemId(int idx) {
        return idx;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
    @Override
    public View getView(int idx, View convertView, ViewGroup parent) {
        CustomizationViewHolder holder;
        if (convertView == null) {
            holder = new CustomizationViewHolder();
            convertView = inflater.inflate(R.layout.griditem, null);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.gridItemImage);
            holder.promoteBadge = (ImageView) convertView
                    .findViewById(R.id.actionimg);
            holder.favourableBadge = (ImageView) convertView
                    .findViewById(R.id.actionimg1);
            holder.packagesBadge = (ImageView) convertView
                    .findViewById(R.id.actionimg2);
            holder.volumeBadge = (ImageView) convertView
                    .findViewById(R.id.actionimg3);
            holder.name = (TextView) convertView
                    .findViewById(R.id.gridItemName);
            holder.shopPrice = (TextView) convertView
                    .findViewById(R.id.gridItemShopprice);
            holder.marketPrice = (TextView) convertView
                    .findViewById(R.id.gridItemMarketprice);
            convertView.setTag(holder);
        } else {
            holder = (CustomizationViewHolder) convertView.getTag();
        }

        CustomizationBean item = items.get(idx);

        // The placeholder is set before loading, so a reused cell shows the icon rather than the
        // last product's picture.
        holder.image.setImageResource(R.drawable.ic_launcher);
        String imageUrl = item.image;
        // The URL goes on the image view's own tag, separate from the holder kept on the cell's
        // tag.
        holder.image.setTag(imageUrl);
        ImageUtils.loadImage(context, holder.image, item.image,
                R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);

        holder.name.setText(item.name);

        // Badge flags are strings compared with "0": "0" gives GONE, and anything else, including
        // "", gives VISIBLE; for example, packages "2" shows the packages badge. Both branches are
        // set, so reuse cannot leak one of these badges from another product. A null flag throws.
        if (item.volume.equals("0")) {
            holder.volumeBadge.setVisibility(View.GONE);
        } else {
            holder.volumeBadge.setVisibility(View.VISIBLE);
        }
        if (item.packages.equals("0")) {
            holder.packagesBadge.setVisibility(View.GONE);
        } else {
            holder.packagesBadge.setVisibility(View.VISIBLE);
        }

        if (item.favourable.equals("0")) {
            holder.favourableBadge.setVisibility(View.GONE);
        } else {
            holder.favourableBadge.setVisibility(View.VISIBLE);
        }

        if (priceFlag.equals("0")) {
            holder.shopPrice.setVisibility(View.GONE);
            holder.marketPrice.setVisibility(View.GONE);
        } else {
            // Promotion takes priority: with promote_price "59" the cell shows 59 and the promote
            // badge, while with "" it falls back to shop_price and hides the badge.
            if (item.promote_price.equals("")) {
                holder.shopPrice.setText(item.shop_price);
                holder.promoteBadge.setVisibility(View.GONE);
            } else {
                holder.shopPrice.setText(item.promote_price);
                holder.promoteBadge.setVisibility(View.VISIBLE);
            }
            holder.marketPrice.setText(item.market_price);
            // Paint.setFlags overwrites the paint's whole flag set, leaving strike-through as its
            // only flag.
            holder.marketPrice.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG);
        }

        return convertView;
    }

    static class CustomizationViewHolder {
        public ImageView image;
        public ImageView promoteBadge;
        public ImageView favourableBadge;
        public ImageView packagesBadge;
        public ImageView volumeBadge;
        public TextView name;
        public TextView shopPrice;
        public TextView marketPrice;
    }
}
