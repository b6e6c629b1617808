/*
 * Binds NoticeBean entries to uc_team_list rows: the title, the date in the second text view, and
 * the content after a fixed label in the third. Each row's three text views are found once, when
 * it is inflated, and kept in a holder on its tag. Recycled rows are rebound by resetting all
 * three texts.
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
import cn.ellavo.pdd.page.Bean.NoticeBean;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

/**
 * Adapter for team list items.
 */
public class TeamAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference, so the count and rows track the caller's list as of the list view's next
     * query.
     */
    private List<NoticeBean> items;
    private Context context;

    public TeamAdapter(Context ctx, List<NoticeBean> items) {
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
        TeamViewHolder holder;
        if (convertView == null) {
            holder = new TeamViewHolder();
            convertView = inflater.inflate(R.layout.uc_team_list, null);
            holder.title = (TextView) convertView
                    .findViewById(R.id.uc_team_tv1);
            holder.subtitle = (TextView) convertView
                    .findViewById(R.id.uc_team_tv2);
            holder.customerCount = (TextView) convertView
                    .findViewById(R.id.uc_team_tv3);
            convertView.setTag(holder);
        } else {
            holder = (TeamViewHolder) convertView.getTag();
        }

        NoticeBean item = items.get(idx);

        holder.title.setText(item.title);
        String subtitleText = item.date;
        // An empty date shows as "0"; otherwise the date appears as given. For example, "" shows
        // 0. A null date throws on equals.
        String subtitleValue = item.date.equals("") ? "0" : subtitleText;
        holder.subtitle.setText(subtitleValue);
        // String concatenation after a fixed label, so a null content prints as "null".
        holder.customerCount.setText("客户数量：" + item.content);

        return convertView;
    }

    static class TeamViewHolder {
        public TextView title;
        public TextView subtitle;
        public TextView customerCount;
    }
}
