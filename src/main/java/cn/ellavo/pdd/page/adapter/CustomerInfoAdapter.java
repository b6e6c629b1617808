/*
 * Binds CouponBean2 entries to customer_2_1_list rows of three text views: the title, the amount
 * and the expire value. Rows are inflated only when the list offers no recycled view. The holder
 * stored on the row's tag keeps the three text views, so a rebind just resets their text.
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
import cn.ellavo.pdd.page.Bean.CouponBean2;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

/**
 * Adapter for customer 2-1 type list items.
 */
public class CustomerInfoAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CouponBean2> items;
    private Context context;

    public CustomerInfoAdapter(Context ctx,
            List<CouponBean2> items) {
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
        // The position doubles as the id, so an id identifies a slot rather than a coupon.
        return idx;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
    @Override
    public View getView(int idx, View convertView, ViewGroup parent) {
        CustomerInfoViewHolder holder;
        if (convertView == null) {
            holder = new CustomerInfoViewHolder();
            // Inflated without a parent, so the root layout parameters from the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.customer_2_1_list, null);
            holder.title = (TextView) convertView
                    .findViewById(R.id.customer_tv1);
            holder.detail = (TextView) convertView
                    .findViewById(R.id.customer_tv2);
            holder.extra = (TextView) convertView
                    .findViewById(R.id.customer_tv3);
            convertView.setTag(holder);
        } else {
            holder = (CustomerInfoViewHolder) convertView.getTag();
        }

        CouponBean2 item = items.get(idx);

        holder.title.setText(item.title);
        String detailText = item.amount;
        // An empty amount is shown as "0". For example, "" shows 0 and "12" shows 12. A null amount
        // throws here.
        String detailValue = item.amount.equals("") ? "0" : detailText;
        holder.detail.setText(detailValue);
        // The expire value is shown as given, with no placeholder for an empty string.
        holder.extra.setText(item.expire);

        return convertView;
    }

    static class CustomerInfoViewHolder {
        public TextView title;
        public TextView detail;
        public TextView extra;
    }
}
