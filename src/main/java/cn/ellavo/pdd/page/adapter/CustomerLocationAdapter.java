/*
 * Binds TagBean entries to customer_2_2_list rows: the name goes in the first text view and the
 * color in the second, and the third always gets the same fixed text whatever the bean holds. Rows
 * are inflated once and then reused. The holder tagged on each row keeps its three text views, so
 * a rebind only sets text.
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
import cn.ellavo.pdd.page.Bean.TagBean;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

/**
 * Adapter for customer 2-2 type list items.
 */
public class CustomerLocationAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Kept by reference; changes to the caller's list show up only when the list view next calls
     * getCount and getView.
     */
    private List<TagBean> items;
    private Context context;

    public CustomerLocationAdapter(Context ctx, List<TagBean> items)  {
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
        CustomerLocationViewHolder holder;
        if (convertView == null) {
            holder = new CustomerLocationViewHolder();
            convertView = inflater.inflate(R.layout.customer_2_2_list, null);
            holder.title = (TextView) convertView
                    .findViewById(R.id.customer2_tv1);
            holder.subtitle = (TextView) convertView
                    .findViewById(R.id.customer2_tv2);
            holder.location = (TextView) convertView
                    .findViewById(R.id.customer2_tv3);
            convertView.setTag(holder);
        } else {
            holder = (CustomerLocationViewHolder) convertView.getTag();
        }

        TagBean item = items.get(idx);

        holder.title.setText(item.name);
        holder.subtitle.setText(item.color);
        // A constant, so this column carries no per-item data and reads the same on every row.
        holder.location.setText("暂没有位置信息");

        return convertView;
    }

    static class CustomerLocationViewHolder {
        public TextView title;
        public TextView subtitle;
        public TextView location;
    }
}
