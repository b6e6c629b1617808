/*
 * Turns DisplayModuleBean products into griditem cells showing a picture, a name, three status
 * badges and optional prices. Whether prices show is fixed per adapter by priceFlag. "0" hides
 * both price views, and other values show the promotional price when one exists, else the shop
 * price, beside a struck-through market price. Cells are inflated only when none is recycled, with
 * their views kept in a holder on the cell's tag. Each bind resets the image, the name, the three
 * status badges and the prices, so a reused cell does not show its previous product's data.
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
import cn.ellavo.pdd.page.Bean.DisplayModuleBean;
import cn.ellavo.pdd.page.ImageLoader2;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;

/**
 * Adapter for display module grid items.
 */
public class DisplayModuleAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<DisplayModuleBean> items;
    private ImageLoader2 helper;
    private Context context;
    /**
     * The same for all cells and compared with "0" on each bind, so a null value throws.
     */
    private String priceFlag;

    public DisplayModuleAdapter(Context ctx, List<DisplayModuleBean> items,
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
        DisplayModuleViewHolder holder;
        if (convertView == null) {
            holder = new DisplayModuleViewHolder();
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
            holder = (DisplayModuleViewHolder) convertView.getTag();
        }

        DisplayModuleBean item = items.get(idx);

        // Reset to the launcher icon, so a recycled cell drops the old product's picture at once.
        holder.image.setImageResource(R.drawable.ic_launcher);
        String imageUrl = item.image;
        // The image view's tag carries the URL for this bind, while the holder sits on the cell
        // view's tag, so they do not overlap.
        holder.image.setTag(imageUrl);
        ImageUtils.loadImage(context, holder.image, item.image,
                R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);

        holder.name.setText(item.name);

        // Each of volume, packages and favourable hides its badge only when it is exactly "0"; for
        // example, favourable "1" or "" shows it. Setting both outcomes keeps a reused cell from
        // showing another product's badges. A null field throws.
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

        // With the flag at "0", the promote badge is not touched here and keeps the layout's
        // visibility.
        if (priceFlag.equals("0")) {
            holder.shopPrice.setVisibility(View.GONE);
            holder.marketPrice.setVisibility(View.GONE);
        } else {
            // An empty promote_price shows shop_price without the badge, while a value such as
            // "45" is shown instead, with the badge.
            if (item.promote_price.equals("")) {
                holder.shopPrice.setText(item.shop_price);
                holder.promoteBadge.setVisibility(View.GONE);
            } else {
                holder.shopPrice.setText(item.promote_price);
                holder.promoteBadge.setVisibility(View.VISIBLE);
            }
            holder.marketPrice.setText(item.market_price);
            // setFlags replaces the flags rather than adding one, so only strike-through stays
            // set.
            holder.marketPrice.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG);
        }

        return convertView;
    }

    static class DisplayModuleViewHolder {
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
