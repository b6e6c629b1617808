/*
 * Shows one distribution order's detail. onCreate reads user_id from the "User" preferences and
 * the "goodid" and "user_name" intent extras. It wires the back button, finds the header fields
 * and goods list, then queues a dist_order_detail request. That request's success and error
 * listeners receive this activity.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.BaseActivity;
import cn.ellavo.pdd.page.Bean.BannerBean;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

public class Distribution_orderItem extends BaseActivity {

    TextView tvTitle;
    TextView tvOrderNo;
    TextView tvTime;
    TextView tvStatus;
    TextView tvPrice;
    TextView tvQuantity;
    TextView tvTotal;
    ListView goodsList;
    /**
     * Taken from the "user_name" extra and kept as a field, but not read in this class.
     */
    String userName;
    List<BannerBean> goods;
    private SharedPreferences prefs;
    private String userId;
    private String goodId;
    private ImageButton backButton;

    /**
     * Called when the activity is first created.
     */
    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // no title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.orderitem);

        prefs = getSharedPreferences("User", Context.MODE_PRIVATE);
        // A missing user_id yields an empty string, which is still sent as the uid parameter.
        userId = prefs.getString("user_id", "");

        // 接收数据
        Intent myintent = getIntent();
        // If the launching intent lacks "goodid", this is null and the request URL carries
        // "id=null".
        goodId = myintent.getStringExtra("goodid");
        userName = myintent.getStringExtra("user_name");

        backButton = (ImageButton) findViewById(R.id.orderitem_back);
        backButton
                .setOnClickListener(new DistributionOrderItemBackListener(
                        this));

        initViews();

        loadOrderDetail();
    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.orderitem_tv1);
        tvOrderNo = (TextView) findViewById(R.id.orderitem_tv2);
        tvTime = (TextView) findViewById(R.id.orderitem_tv3);
        tvStatus = (TextView) findViewById(R.id.orderitem_tv4);
        tvPrice = (TextView) findViewById(R.id.orderitem_tv5);
        tvQuantity = (TextView) findViewById(R.id.orderitem_tv6);
        goodsList = (ListView) findViewById(R.id.orderitem_list);
        tvTotal = (TextView) findViewById(R.id.orderitem_tv);
    }

    /**
     * 查询订单详情
     */
    private void loadOrderDetail() {
        // For userId "42" and goodId "900" the query reads
        // "?c=user&a=dist_order_detail&uid=42&id=900" after ApiConfig.baseUrl.
        String url = ApiConfig.baseUrl + "?c=user&a=dist_order_detail&uid="
                + userId + "&id=" + goodId;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Method.GET,
                url, null, new DistributionOrderItemDetailListener(
                this), new DistributionOrderItemErrorListener(this));

        // Cancellable with cancelAll("orderItemData") on the app-wide queue.
        jsonObjectRequest.setTag("orderItemData");

        Myapplication.getRequestQueue().add(jsonObjectRequest);
    }

}
