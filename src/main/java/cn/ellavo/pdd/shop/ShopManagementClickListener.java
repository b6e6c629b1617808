/*
 * Turns a click on one of ShopManagement's eight order-type icons into a supplier_order request
 * URL and an orderType, then opens ShopOrder through openOrderList. The cases differ only in the
 * info number appended after the user id, and in shopbt6's orderType.
 */
package cn.ellavo.pdd.shop;

import android.view.View;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;

class ShopManagementClickListener implements View.OnClickListener {
	final ShopManagement activity;
	ShopManagementClickListener(ShopManagement activity2){
		this.activity=activity2;
	}
    public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shopbt1:
			// Example: with baseUrl B and userId 7, shopbt1 yields
			// B?c=user&a=supplier_order&uid=7&info=1.
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_order&uid=").append(activity.userId)
					.append("&info=1").toString();
			// "order" makes ShopOrder hand the reply to OrderListResponseListener.
			activity.orderType = "order";
			break;
		case R.id.shopbt2:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_order&uid=").append(activity.userId)
					.append("&info=2").toString();
			activity.orderType = "order";
			break;
		case R.id.shopbt3:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_order&uid=").append(activity.userId)
					.append("&info=3").toString();
			activity.orderType = "order";
			break;
		case R.id.shopbt4:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_order&uid=").append(activity.userId)
					.append("&info=4").toString();
			activity.orderType = "order";
			break;
		case R.id.shopbt5:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_order&uid=").append(activity.userId)
					.append("&info=5").toString();
			activity.orderType = "order";
			break;
		// shopbt6 is the only icon mapped to "wantOrder", so ShopOrder parses its reply with
		// ShopOrderResponseListener into goods-style rows.
		case R.id.shopbt6:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_order&uid=").append(activity.userId)
					.append("&info=6").toString();
			activity.orderType = "wantOrder";
			break;
		case R.id.shopbt7:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_order&uid=").append(activity.userId)
					.append("&info=7").toString();
			activity.orderType = "order";
			break;
		case R.id.shopbt8:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_order&uid=").append(activity.userId)
					.append("&info=8").toString();
			activity.orderType = "order";
			break;
		// An unknown id keeps the earlier requestUrl and orderType; before any icon click these
		// are the loadStats URL and null.
		default:
			break;
		}
		activity.openOrderList();
	}
}
