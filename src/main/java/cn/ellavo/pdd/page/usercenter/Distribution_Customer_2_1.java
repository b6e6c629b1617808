/*
 * Shows the signed-in user's own customers one page at a time. onCreateView inflates the layout,
 * finds its views and reads user_id from the "User" preferences. It then requests the current page
 * from the crm_list endpoint with t=own through the app-wide Volley queue, handing this fragment
 * to the response and error listeners. showEmptyView, bindItemClick and bindPaging are not called
 * in this class. They use views found in onCreateView, so they only work after it has run.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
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
import cn.ellavo.pdd.page.Bean.CouponBean2;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

public class Distribution_Customer_2_1 extends Fragment {

    private View rootView;
    ListView listView;
    private String userId;
    private SharedPreferences prefs;
    TextView tvTitle;
    TextView tvSubtitle;
    ScrollView scrollView;
    private RelativeLayout emptyContainer;

    List<CouponBean2> customers;
    int totalPages;
    String sortField;
    String sortOrder;
    TextView editTv;
    private TextView pageInfo;
    TextView nextPage;
    private TextView previousPage;

    /**
     * One-based page number sent as the page parameter and shown in the pager label. It starts at
     * 1, so the first request always asks for page 1.
     */
    int page = 1;
    /**
     * A single instance is attached to both the previous and the next button in bindPaging.
     */
    OnClickListener pageClickListener = new DistributionCustomer21PageClickListener(
            this);

    @Override
    @SuppressWarnings("deprecation")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.uc_customer_2_1, container, false);
        listView = (ListView) rootView.findViewById(R.id.uc_customerList);
        scrollView = (ScrollView) rootView.findViewById(R.id.uc_customersv);
        tvTitle = (TextView) rootView.findViewById(R.id.uc_customerTV1);
        tvSubtitle = (TextView) rootView.findViewById(R.id.uc_customerTV2);
        emptyContainer = (RelativeLayout) rootView
                .findViewById(R.id.uc_customerRl);

        // An empty string is the fallback when user_id is absent, so the request then goes out
        // with an empty uid value.
        prefs = getActivity().getSharedPreferences("User",
                Context.MODE_PRIVATE);
        userId = prefs.getString("user_id", "");

        loadCustomers();
        return rootView;
    }

    /**
     * 加载客户列表数据
     */
    final void loadCustomers() {
        // With userId "42" and page 2 the query becomes "?c=user&a=crm_list&uid=42&t=own&page=2"
        // appended to ApiConfig.baseUrl.
        String url = ApiConfig.baseUrl + "?c=user&a=crm_list&uid=" + userId
                + "&t=own" + "&page=" + page;

        JsonObjectRequest myrequest = new JsonObjectRequest(Method.GET, url,
                null,
                new DistributionCustomerListResponseListener(this), new DistributionCustomerListErrorListener(
                this));

        // The tag lets the Volley queue cancel this request later with cancelAll("jsonData1").
        myrequest.setTag("jsonData1");

        Myapplication.getRequestQueue().add(myrequest);

    }

    /**
     * Replaces any earlier item listener on the list. It needs listView, so it must follow
     * onCreateView.
     */
    final void bindItemClick() {
        listView.setOnItemClickListener(new DistributionCustomerItemClickListener(this));
    }

    /**
     * 显示空提示页面
     */
    final void showEmptyView() {
        // Each call adds a new image and label to emptyContainer without removing earlier ones, so
        // two calls leave two copies.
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
        emptyText.setGravity(Gravity.CENTER_VERTICAL);

        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        l.addRule(RelativeLayout.CENTER_IN_PARENT);
        l.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Margins in LayoutParams are in pixels, so the 200 bottom gap is not scaled by screen
        // density.
        l.setMargins(0, 0, 0, 200);
        emptyText.setLayoutParams(l);
        emptyContainer.addView(emptyImage);
        emptyContainer.addView(emptyText);
    }

    /**
     * 绑定分页器
     */
    final void bindPaging() {
        // The pager views are looked up again on every call rather than cached in onCreateView.
        // Whatever sets totalPages must do so before calling this, or the label shows 0.
        previousPage = (TextView) rootView.findViewById(R.id.uc_previousPage);
        nextPage = (TextView) rootView.findViewById(R.id.uc_nextPage);

        editTv = (TextView) rootView.findViewById(R.id.uc_editTV);
        pageInfo = (TextView) rootView.findViewById(R.id.uc_editTV2);

        // 设置页码
        pageInfo.setText("共" + totalPages + "页/");
        editTv.setText("第" + page + "页");
        // 设置下一页是否可点
        if (page >= 1 && page != totalPages) {
            nextPage.setTextColor(Color.parseColor("#333333"));
        } else {
            nextPage.setTextColor(Color.parseColor("#cccccc"));
        }
        // 设置上一页是否可点
        if (page != 1) {
            // 可点击
            previousPage.setTextColor(Color.parseColor("#333333"));
        } else {
            // 不可点击
            previousPage.setTextColor(Color.parseColor("#cccccc"));
        }

        // 绑定控件单击事件
        previousPage.setOnClickListener(pageClickListener);
        // The buttons are only recoloured here, never disabled, so both stay clickable whatever
        // their colour.
        nextPage.setOnClickListener(pageClickListener);
    }
}
