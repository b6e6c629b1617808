/*
 * Turns the coupon list reply into CouponBean objects and hands them to the activity for display.
 * The activity's coupons list is replaced with an empty one first, and the raw JSON array and its
 * length are cached on the activity for later batches. Only the first batch, at most 10 entries,
 * is converted here.
 */
package cn.ellavo.pdd.page.usercenter;

import cn.ellavo.pdd.page.Bean.CouponBean;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONObject;

class CouponsListResponseListener implements Response.Listener {
	final CouponsActivity activity;
	
	CouponsListResponseListener(CouponsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(Object arg0) {
		handleResponse((JSONObject) arg0);
	}	
	
    public void handleResponse(JSONObject response) {
    	activity.coupons = new ArrayList<CouponBean>();
    	try {
			String dataset = response.getString("data");
			// The data field is read as text, so a JSON null arrives as the string null; then the
			// empty list stays and showCoupons is not called.
			if(!dataset.equals("null")) {
				JSONObject dataEntity = new JSONObject(dataset);
				activity.items = dataEntity.getJSONArray("list");
				activity.totalCount = activity.items.length();
				// Caps the first batch at 10: for example, 23 entries give unusedCount 10, and 4
				// entries give 4.
				if(activity.totalCount>10)
					activity.unusedCount = 10;
				else
					activity.unusedCount = activity.totalCount;
				for ( int i = 0; i < activity.unusedCount; i++ ) {
					CouponBean coupon = new CouponBean();
					coupon.bonusSn = activity.items.getJSONObject(i).getString("bonus_sn");
					coupon.typeName = activity.items.getJSONObject(i).getString("type_name");
					coupon.typeMoney = activity.items.getJSONObject(i).getString("type_money");
					coupon.minGoodsAmount = activity.items.getJSONObject(i).getString("min_goods_amount");
					coupon.status = activity.items.getJSONObject(i).getString("status");
					coupon.useEndDate = activity.items.getJSONObject(i).getString("use_enddate");					
					activity.coupons.add(coupon);
				}
				activity.showCoupons(activity.coupons);
			}
		} catch (Exception e) {
			// malformed response: keep the empty list
		}
    }
}
