/*
 * Shows the user's recommended customers page by page. It mirrors the own-customer page but sends
 * t=res and uses its own layout, view ids and listener classes. onCreateView reads user_id from
 * the "User" preferences and at once queues the first page request on the shared Volley queue. The
 * response and error listeners receive this fragment. bindPaging, bindItemClick and showEmptyView
 * rely on views set in onCreateView and on totalPages, so they can only run after the view exists.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.Bean.TagBean;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

public class Distribution_Customer_2_2 extends Fragment {

    private View rootView;
    ListView listView;
    ScrollView scrollView;
    private RelativeLayout emptyContainer;
    private String userId;
    private SharedPreferences prefs;
    private TextView tvTitle;
    private TextView tvSubtitle;

    List<TagBean> customers;
    int totalPages;
    /**
     * One-based page number sent as the page parameter of the list request. It also drives the
     * pager label and the button colours.
     */
    int currentPage = 1;
    TextView editTv;
    private TextView pageInfo;
    TextView nextPage;
    private TextView previousPage;
    /**
     * Shared by the previous and next buttons once bindPaging attaches it. It is built together
     * with the fragment, before any view exists.
     */
    OnClickListener pageClickListener = new DistributionCustomer22PageClickListener(this);

    @Override
    @SuppressWarnings("deprecation")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // tvTitle and tvSubtitle are never looked up here and stay null.
        rootView = inflater.inflate(R.layout.uc_customer_2_2, container, false);
        listView = (ListView) rootView.findViewById(R.id.uc_customer2List);
        emptyContainer = (RelativeLayout) rootView
                .findViewById(R.id.uc_customerRL2);
        scrollView = (ScrollView) rootView.findViewById(R.id.uc_customer2sv);

        prefs = getActivity().getSharedPreferences("User",
                Context.MODE_PRIVATE);
        // A missing user_id becomes an empty string, so the uid parameter is then sent empty
        // rather than the request being skipped.
        userId = prefs.getString("user_id", "");

        loadRecommended();
        return rootView;
    }

    /**
     * 加载推荐列表数据
     */
    final void loadRecommended() {
        // For userId "7" and currentPage 3 the query reads "?c=user&a=crm_list&uid=7&t=res&page=3"
        // after ApiConfig.baseUrl.
        String url = ApiConfig.baseUrl + "?c=user&a=crm_list&uid=" + userId
                + "&t=res" + "&page=" + currentPage;

        JsonObjectRequest myrequest = new JsonObjectRequest(Method.GET, url,
                null,
                new DistributionCustomer22ListResponseListener(this),
                new DistributionCustomer22ListErrorListener(this));

        // Volley can cancel requests carrying this tag through cancelAll("recommended").
        myrequest.setTag("recommended");

        Myapplication.getRequestQueue().add(myrequest);
    }

    final void bindItemClick() {
        // Only meaningful after onCreateView has assigned listView. A second call replaces the
        // earlier listener.
        listView.setOnItemClickListener(new DistributionCustomer22ItemClickListener(
                this));
    }

    /**
     * 显示空提示页面
     */
    final void showEmptyView() {
        // Adds fresh image and text views on each call without clearing emptyContainer, so
        // repeated calls stack duplicates.
        ImageView emptyImage = new ImageView(getActivity());
        emptyImage.setBackgroundResource(R.drawable.emptyuser);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyImage.setLayoutParams(params);

        TextView emptyText = new TextView(getActivity());
        emptyText.setText("暂时没有客户");
        emptyText.setTextColor(Color.parseColor("#666666"));
        emptyText.setTextSize(20);
        emptyText.setGravity(12);

        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        l.addRule(RelativeLayout.CENTER_IN_PARENT);
        l.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The 200 bottom margin is in raw pixels, since LayoutParams margins are not
        // density-scaled.
        l.setMargins(0, 0, 0, 200);
        emptyText.setLayoutParams(l);
        emptyContainer.addView(emptyImage);
        emptyContainer.addView(emptyText);
    }

    /**
     * 绑定分页器
     */
    final void bindPaging() {
        // These lookups run on each call. totalPages should already hold the server's page count,
        // because the label below prints it directly.
        previousPage = (TextView) rootView.findViewById(R.id.uc_customer2Page);
        nextPage = (TextView) rootView.findViewById(R.id.uc_customer2nextPage);

        editTv = (TextView) rootView.findViewById(R.id.uc_customer2TV);
        pageInfo = (TextView) rootView.findViewById(R.id.uc_customer2TV2);
        // 设置页码
        pageInfo.setText("共" + totalPages + "页/");
        editTv.setText("第" + currentPage + "页");
        // 设置下一页是否可点
        if (currentPage >= 1 && currentPage != totalPages) {
            nextPage.setTextColor(Color.parseColor("#333333"));
        } else {
            nextPage.setTextColor(Color.parseColor("#cccccc"));
        }
        // 设置上一页是否可点
        if (currentPage != 1) {
            // 可点击
            previousPage.setTextColor(Color.parseColor("#333333"));
        } else {
            // 不可点击
            previousPage.setTextColor(Color.parseColor("#cccccc"));
        }

        // 绑定控件单击事件
        previousPage.setOnClickListener(pageClickListener);
        // Colour is the only cue for an unavailable button; both keep the click listener.
        nextPage.setOnClickListener(pageClickListener);
    }
}
