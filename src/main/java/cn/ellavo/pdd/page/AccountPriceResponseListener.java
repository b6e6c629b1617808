/*
 * Parses a price response for AccountActivity, copies its amounts into the activity's fields and
 * fills the price views. paymentType, fixed at construction, decides whether the dingjin fields
 * are read; the payable figure in priceDText is amount minus depositAmount, and minus
 * discountAmount too when that is positive. Any exception, from a missing key or a non-numeric
 * amount, stops the update at that step and is swallowed, so views already set keep their new
 * values.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

class AccountPriceResponseListener implements Response.Listener<JSONObject> {
    final AccountActivity activity;
    private final String paymentType;

    AccountPriceResponseListener(AccountActivity activity, String type) {
        this.activity = activity;
        this.paymentType = type;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseResponse(response);
    }

    public void parseResponse(JSONObject response) {
        try {
            activity.couponsLayout.setVisibility(View.VISIBLE);
            String json = response.getString("data");
            JSONObject obj = new JSONObject(json);
            activity.totalCount = obj.getString("amount");
            // For any other type, discountAmount and shipfeeAmount keep whatever values the
            // activity already held and still feed the sums below.
            if (paymentType.equals("p")) {
                activity.discountAmount = obj.getString("dingjin");
                activity.shipfeeAmount = obj.getString("dingjin_formated");
            }
            activity.depositText = obj.getString("discount");
            activity.totalPrice = obj
                    .getString("goods_price_formated");
            // The text "null" becomes "0" so the parseFloat below yields 0 instead of throwing.
            if(activity.depositText.equals("null")){
                activity.depositText = "0";
            }
            //赋值
            activity.priceMText.setText(activity.totalPrice);
            activity.shipfeeLayout.setVisibility(View.VISIBLE);
            activity.shipfeePriceText.setText(activity.couponsAmount);
            // Example: amount "100", depositAmount "10" and discountAmount "20" give tc=100,
            // dj=10, ddj=20, so priceDText reads ¥70.0元; with discountAmount "0" it reads ¥90.0元.
            float dj = Float.parseFloat(activity.depositAmount);
            float tc = Float.parseFloat(activity.totalCount);
            float dc = Float.parseFloat(activity.depositText);
            float ddj = Float.parseFloat(activity.discountAmount);
            if (ddj > 0) {
                activity.depositLayout.setVisibility(View.VISIBLE);
                activity.depositPriceText.setText(activity.shipfeeAmount);
                // discLayout is only ever made visible here, never hidden, so it stays shown once
                // a positive discount has appeared.
                if (dc > 0) {
                    activity.discLayout.setVisibility(View.VISIBLE);
                    activity.discPriceText.setText(activity.depositText
                            + "元");
                    activity.priceDText.setText("¥" + (tc - dj - ddj) + "元");
                } else {
                    activity.priceDText.setText("¥" + (tc - dj - ddj) + "元");
                }
            } else {
                activity.depositLayout.setVisibility(View.GONE);
                if (dc > 0) {
                    activity.discLayout.setVisibility(View.VISIBLE);
                    activity.discPriceText.setText(activity.depositText
                            + "元");
                    activity.priceDText.setText("¥" + (tc - dj) + "元");
                } else {
                    activity.priceDText.setText("¥" + (tc - dj) + "元");
                }
            }
            //提示
            if (!activity.discountAmount.equals("0")) {
                if (activity.paymentId.equals("10")) {
                    activity.paymentId = "";
                    activity.payChooseButton.setText("选择支付方式");
                    Toast.makeText(activity, "不支持到店付款，请选择其他付款方式", Toast.LENGTH_LONG).show();
                } else if (activity.paymentId.equals("6")) {
                    activity.paymentId = "";
                    activity.payChooseButton.setText("选择支付方式");
                    Toast.makeText(activity, "不支持货到付款，请选择其他付款方式", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {

        }
    }
}
