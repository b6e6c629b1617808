/*
 * First page of the distribution order screen: it shows order lists, each with its own icon,
 * inside a scroll view, plus an empty-state container. onCreateView resolves a context, reads
 * user_id and queues a dist_order request with t=0. The response and error listeners receive this
 * fragment. bindItemClicks attaches a click listener only to the lists whose hasList flag is set.
 * showEmptyView fills the empty container using the resolved context.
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
import cn.ellavo.pdd.page.Bean.DistributionOrderRecordFullBean;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

public class Distribution_order_2_1 extends Fragment {

    private View rootView;
    ListView listView0;
    ListView listView1;
    ListView listView2;
    private String userId;
    private SharedPreferences prefs;
    List<DistributionOrderRecordFullBean> orders0;
    List<DistributionOrderRecordFullBean> orders1;
    List<DistributionOrderRecordFullBean> orders2;
    ImageView icon1, icon2, icon3;
    ScrollView scrollView;
    private RelativeLayout emptyContainer;
    /**
     * All three flags default to false, so bindItemClicks attaches nothing until something sets
     * them.
     */
    boolean hasList0 = false;
    boolean hasList1 = false;
    boolean hasList2 = false;
    /**
     * Non-null only when built through the context constructor, or after onCreateView has fallen
     * back to the activity.
     */
    Context context;

    /**
     * The constructor the order activity uses, passing itself as the context.
     */
    public Distribution_order_2_1(Context context) {
        this.context = context;
    }

    /**
     * Android re-creates fragments through a public no-argument constructor. In that case context
     * stays null until onCreateView fills it.
     */
    public Distribution_order_2_1() {
    }

    @Override
    @SuppressWarnings("deprecation")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.uc_order_2_1, container, false);
        listView0 = (ListView) rootView.findViewById(R.id.uc_orderLV0);
        listView1 = (ListView) rootView.findViewById(R.id.uc_orderLV);
        listView2 = (ListView) rootView.findViewById(R.id.uc_orderLVv2);
        icon1 = (ImageView) rootView.findViewById(R.id.uc_orderIV1);
        icon2 = (ImageView) rootView.findViewById(R.id.uc_orderIV2);
        icon3 = (ImageView) rootView.findViewById(R.id.uc_orderIV3);
        emptyContainer = (RelativeLayout) rootView
                .findViewById(R.id.uc_orderRl1);
        scrollView = (ScrollView) rootView.findViewById(R.id.uc_order1sv);

        // Reads preferences through the constructor's context, or the activity's when re-created.
        if (context == null) {
            context = getActivity();
        }
        prefs = context.getSharedPreferences("User",
                Context.MODE_PRIVATE);
        userId = prefs.getString("user_id", "");

        loadOrders();
        return rootView;
    }

    /**
     * 加载订单列表
     */
    private void loadOrders() {
        // The t value is fixed at "0" and no page parameter is sent, unlike the customer pages.
        String url = ApiConfig.baseUrl + "?c=user&a=dist_order&uid=" + userId
                + "&t=" + "0";

        JsonObjectRequest myrequest = new JsonObjectRequest(Method.GET, url,
                null, new OrderPage21ResponseListener(this),
                new OrderPage21ErrorListener(this));
        // Requests with this tag can be cancelled with cancelAll("orderjson").
        myrequest.setTag("orderjson");

        Myapplication.getRequestQueue().add(myrequest);
    }

    final void bindItemClicks() {
        // Each list is checked on its own, so any mix of the three can become clickable. Calling
        // again replaces the listeners on the flagged lists.
        if (hasList0) {
            listView0.setOnItemClickListener(new OrderPage21OneClickListener(this));
        }
        if (hasList1) {
            listView1.setOnItemClickListener(new OrderPage21TwoClickListener(this));
        }
        if (hasList2) {
            listView2.setOnItemClickListener(new OrderPage21AllClickListener(this));
        }
    }

    /**
     * 显示空提示页面
     */
    final void showEmptyView() {
        // Depends on context, which is only guaranteed once onCreateView has run.
        ImageView emptyImage = new ImageView(context);
        emptyImage.setBackgroundResource(R.drawable.un_06_2);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyImage.setLayoutParams(params);

        TextView emptyText = new TextView(context);
        emptyText.setText("还没有订单哦");
        emptyText.setTextColor(Color.parseColor("#666666"));
        emptyText.setTextSize(20);
        emptyText.setGravity(Gravity.CENTER_VERTICAL);

        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        l.addRule(RelativeLayout.CENTER_IN_PARENT);
        l.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The 100-pixel bottom gap is smaller than on the customer and team pages.
        l.setMargins(0, 0, 0, 100);
        emptyText.setLayoutParams(l);

        // Views are appended on every call without clearing the container, so repeated calls leave
        // duplicates.
        emptyContainer.addView(emptyImage);
        emptyContainer.addView(emptyText);
    }
}
