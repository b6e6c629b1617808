/*
 * Binds ControlSystemBean products to griditem cells for a grid: picture, name, three badge icons
 * driven by volume, packages and favourable, and a price pair. The priceFlag given at construction
 * applies to every cell: "0" hides both prices, and anything else shows the promotional or shop
 * price plus a struck-through market price. A cell's views are looked up once, when the cell is
 * first inflated, and kept in a holder tagged on the cell. A recycled cell is rebound by resetting
 * each field from the current bean.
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
import cn.ellavo.pdd.page.Bean.ControlSystemBean;
import cn.ellavo.pdd.page.ImageLoader2;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;

/**
 * Adapter for control system grid items.
 */
public class ControlSystemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ControlSystemBean> items;
    /**
     * Compared with "0" on each bind, so a null value throws there.
     */
    private String priceFlag;

    public ControlSystemAdapter(Context ctx, List<ControlSystemBean> items,
            String priceFlag) {
        inflater = LayoutInflater.from(ctx);
        this.items = items;
        new ImageLoader2();
        this.priceFlag = priceFlag;
        context = ctx;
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
        ControlSystemViewHolder holder;
        if (convertView == null) {
            holder = new ControlSystemViewHolder();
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
            holder = (ControlSystemViewHolder) convertView.getTag();
        }

        ControlSystemBean item = items.get(idx);

        // Reset to the launcher icon first, so a recycled cell does not keep showing the previous
        // product's picture.
        holder.image.setImageResource(R.drawable.ic_launcher);
        String imgUrl = item.image;
        // The image view's tag holds the current URL, while the holder lives on the cell's tag
        // rather than on this view's, so the two do not collide.
        holder.image.setTag(imgUrl);
        ImageUtils.loadImage(context, holder.image, item.image,
                R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);

        holder.name.setText(item.name);

        // Each badge flag is a string: exactly "0" hides its icon, and any other text, ""
        // included, shows it; for example, volume "5" shows the volume badge. Each branch sets
        // visibility both ways, so a recycled cell does not keep the previous product's state for
        // these three badges.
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
            // An empty promote_price means no promotion, so shop_price is shown and the promote
            // badge is hidden. For example, promote "" with shop "99" shows 99, while promote "80"
            // shows 80 with the badge.
            if (item.promote_price.equals("")) {
                holder.shopPrice.setText(item.shop_price);
                holder.promoteBadge.setVisibility(View.GONE);
            } else {
                holder.shopPrice.setText(item.promote_price);
                holder.promoteBadge.setVisibility(View.VISIBLE);
            }
            holder.marketPrice.setText(item.market_price);
            // setFlags replaces all of the paint's flags with strike-through alone rather than
            // adding it to the existing flags.
            holder.marketPrice.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG);
        }

        return convertView;
    }

    static class ControlSystemViewHolder {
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
