/*
 * Feeds a list of SingleValueBean entries to an Android list view, showing each entry's value in
 * the same consulting_list row layout and text view that ConsultingAdapter uses. A new row is
 * inflated only when no recycled view is offered. Its text view is found once and kept in a holder
 * set as the view's tag, so later binds just replace the text.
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
import cn.ellavo.pdd.page.Bean.SingleValueBean;

import java.util.List;

/**
 * Adapter for individual consulting items with single text view.
 */
public class ConsultingItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<SingleValueBean> items;

    public ConsultingItemAdapter(Context ctx, List<SingleValueBean> items) {
        inflater = LayoutInflater.from(ctx);
        this.items = items;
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
        ConsultingItemViewHolder holder;
        if (convertView == null) {
            holder = new ConsultingItemViewHolder();
            // Inflated with no parent, so layout attributes on the row's root that need a parent
            // are not applied.
            convertView = inflater.inflate(R.layout.consulting_list, null);
            holder.text = (TextView) convertView
                    .findViewById(R.id.consulting_tv);
            convertView.setTag(holder);
        } else {
            holder = (ConsultingItemViewHolder) convertView.getTag();
        }

        SingleValueBean item = items.get(idx);

        holder.text.setText(item.value);

        return convertView;
    }

    static class ConsultingItemViewHolder {
        public TextView text;
    }
}
