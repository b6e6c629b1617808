/*
 * Feeds a list of ConsultingBean entries to an Android list view, one row per entry showing only
 * the entry's title. getView inflates the consulting_list row only for a new row, caches its text
 * view in a holder stored as the view's tag, and on every later bind reuses that holder and only
 * resets the text.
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
import cn.ellavo.pdd.page.Bean.ConsultingBean;

import java.util.List;

/**
 * Adapter for consulting list items with a single text view.
 */
public class ConsultingAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference, so the count and the rows follow whatever the caller's list holds when
     * the list view next asks.
     */
    private List<ConsultingBean> items;

    public ConsultingAdapter(Context ctx, List<ConsultingBean> items) {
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
        // The row id is just the position, so an id names a slot and changes meaning when entries
        // are inserted or removed.
        return idx;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
    @Override
    public View getView(int idx, View convertView, ViewGroup parent) {
        ConsultingViewHolder holder;
        if (convertView == null) {
            holder = new ConsultingViewHolder();
            convertView = inflater.inflate(R.layout.consulting_list, null);
            holder.text = (TextView) convertView
                    .findViewById(R.id.consulting_tv);
            convertView.setTag(holder);
        } else {
            holder = (ConsultingViewHolder) convertView.getTag();
        }

        ConsultingBean item = items.get(idx);

        holder.text.setText(item.title);

        return convertView;
    }

    static class ConsultingViewHolder {
        public TextView text;
    }
}
