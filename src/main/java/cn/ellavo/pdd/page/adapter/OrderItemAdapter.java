/*
 * Binds BannerBean entries to orderitem_list rows of three text views: the first shows the bean's
 * id, the second its image field after a yuan sign, and the third its url field. Rows are inflated
 * once and reused through a holder on the view tag, so each bind only rewrites the three texts.
 */
package cn.ellavo.pdd.page.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.Bean.BannerBean;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

/**
 * Adapter for order item list rows; the second column shows a yuan-prefixed price.
 */
public class OrderItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<BannerBean> items;
    /**
     * Kept alongside the inflater; the methods here read only the inflater and the list.
     */
    private Context context;

    public OrderItemAdapter(Context ctx, List<BannerBean> items) {
        inflater = LayoutInflater.from(ctx);
        this.items = items;
        new ImageLoader2();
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
        OrderItemViewHolder holder;
        if (convertView == null) {
            holder = new OrderItemViewHolder();
            // Inflated with a null parent, so the XML root's layout parameters are dropped.
            convertView = inflater.inflate(R.layout.orderitem_list, null);
            holder.title = (TextView) convertView
                    .findViewById(R.id.orderitem_list_tv1);
            holder.price = (TextView) convertView
                    .findViewById(R.id.orderitem_list_tv2);
            holder.date = (TextView) convertView
                    .findViewById(R.id.orderitem_list_tv3);
            convertView.setTag(holder);
        } else {
            holder = (OrderItemViewHolder) convertView.getTag();
        }

        BannerBean item = items.get(idx);

        holder.title.setText(item.id);
        // Plain concatenation: an image value of "25" shows as ¥25, an empty one as a bare ¥, and
        // null as ¥null.
        holder.price.setText("¥" + item.image);
        holder.date.setText(item.url);

        return convertView;
    }

    static class OrderItemViewHolder {
        public TextView title;
        public TextView price;
        public TextView date;
    }
}
