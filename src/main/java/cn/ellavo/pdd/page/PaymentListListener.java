/*
 * Builds the payment choices for AccountActivity from a Volley JSON response. parsePayments reads
 * the payment array inside data into a fresh distributionItems list, wraps it in a new
 * DistributionAdapter and, when payGrid exists, binds the adapter and a PaymentItemClickListener
 * that reaches the activity back through this object.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 支付方式列表加载监听器
 */
class PaymentListListener implements Response.Listener {
    /** 关联的AccountActivity实例 */
    final AccountActivity activity;
    
    PaymentListListener(AccountActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Object response) {
        parsePayments((JSONObject) response);
    }
    
    /**
     * 解析支付方式列表
     *
     * @param json JSON响应
     */
    public void parsePayments(JSONObject json) {
        // A parse failure leaves the entries read so far, or none, and the adapter below is still
        // built over that list.
        activity.distributionItems = new ArrayList<>();
        try {
            String data = json.getString("data");
            JSONArray payArray = new JSONObject(data).getJSONArray("payment");
            int count = payArray.length();
            for (int i = 0; i < count; i++) {
                cn.ellavo.pdd.page.Bean.PaymentBean payment = new cn.ellavo.pdd.page.Bean.PaymentBean();
                payment.payName = payArray.getJSONObject(i).getString("pay_name");
                payment.payId = payArray.getJSONObject(i).getString("pay_id");
                activity.distributionItems.add(payment);
            }
        } catch (Exception ignored) {
        }
        // Created even when payGrid is null, so distributionAdapter is set after a response
        // whether or not the grid exists.
        activity.distributionAdapter = activity.new DistributionAdapter(activity, activity.distributionItems);
        if (activity.payGrid != null) {
            activity.payGrid.setAdapter(activity.distributionAdapter);
            activity.payGrid.setOnItemClickListener(new PaymentItemClickListener(this));
        }
    }
}
