/*
 * Fills the first page of MoreordersActivity from a Volley response. A "data" value of the string
 * "null" hides the refresh view and shows the empty layout. Otherwise the "list" array is kept in
 * orderArray, up to its first ten entries become OrderItem objects in a fresh orders list, and
 * showOrders displays them.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONObject;

import cn.ellavo.pdd.page.Bean.OrderItem;

class MoreordersLoadListener implements Response.Listener<JSONObject> {
    final MoreordersActivity moreordersActivity;

    MoreordersLoadListener(MoreordersActivity context) {
        moreordersActivity = context;
    }

    @Override
    public void onResponse(JSONObject orderListJson) {
        handleOrderList(orderListJson);
    }

    public void handleOrderList(JSONObject orderList) {
        moreordersActivity.orders = new ArrayList<OrderItem>();
        // Any error, such as a missing key, is swallowed; orders may then be partly filled and
        // showOrders is skipped.
        try {
            String data = orderList.getString("data");
            if (data.equals("null")) {
                moreordersActivity.refreshView.setVisibility(View.GONE);
                moreordersActivity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                JSONObject dataObject = new JSONObject(data);
                moreordersActivity.orderArray = dataObject.getJSONArray("list");
                // totalCount keeps the full length while pageSize caps the first page at 10: 25
                // orders give pageSize 10, and 4 orders give 4.
                moreordersActivity.totalCount = moreordersActivity.orderArray.length();
                if (moreordersActivity.totalCount > 10) {
                    moreordersActivity.pageSize = 10;
                } else {
                    moreordersActivity.pageSize = moreordersActivity.totalCount;
                }
                // Only the first pageSize entries are read; the rest stay in orderArray.
                for (int i = 0; i < moreordersActivity.pageSize; i++) {
                    OrderItem order = new OrderItem();
                    order.orderId = moreordersActivity.orderArray.getJSONObject(i).getString("order_id");
                    order.orderSn = moreordersActivity.orderArray.getJSONObject(i).getString("order_sn");
                    order.goodsThumb = moreordersActivity.orderArray.getJSONObject(i).getString("goods_thumb");
                    order.orderTime = moreordersActivity.orderArray.getJSONObject(i).getString("order_time");
                    order.orderStatus = moreordersActivity.orderArray.getJSONObject(i).getString("order_status");
                    order.totalFee = moreordersActivity.orderArray.getJSONObject(i).getString("total_fee");
                    moreordersActivity.orders.add(order);
                }
                moreordersActivity.showOrders(moreordersActivity.orders);
            }
        } catch (Exception e) {
        }
    }
}
