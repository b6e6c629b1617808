/*
 * Turns a click on one of the eight ShopGoodsNum category rows into a request URL, then opens
 * ShopOrder. Every case appends the same supplier_good query with the user id and differs only in
 * the info number. Every case sets orderType to the empty string, so ShopOrder takes its
 * goods-list request path.
 */
package cn.ellavo.pdd.shop;

import android.view.View;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;

class ShopGoodsNumClickListener implements View.OnClickListener {
	final ShopGoodsNum activity;
	ShopGoodsNumClickListener(ShopGoodsNum activity2){
		this.activity=activity2;
	}
    public void onClick(View v) {
		switch (v.getId()) {
		// Example: with baseUrl B and userId 42, goodNumB1 yields
		// B?c=user&a=supplier_good&uid=42&info=1; the query is appended directly after baseUrl.
		case R.id.goodNumB1:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_good&uid=").append(activity.userId)
					.append("&info=1").toString();
			activity.orderType = "";
			break;
		case R.id.goodNumB2:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_good&uid=").append(activity.userId)
					.append("&info=2").toString();
			activity.orderType = "";
			break;
		case R.id.goodNumB3:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_good&uid=").append(activity.userId)
					.append("&info=3").toString();
			activity.orderType = "";
			break;
		case R.id.goodNumB4:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_good&uid=").append(activity.userId)
					.append("&info=4").toString();
			activity.orderType = "";
			break;
		case R.id.goodNumB5:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_good&uid=").append(activity.userId)
					.append("&info=5").toString();
			activity.orderType = "";
			break;
		case R.id.goodNumB6:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_good&uid=").append(activity.userId)
					.append("&info=6").toString();
			activity.orderType = "";
			break;
		case R.id.goodNumB7:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_good&uid=").append(activity.userId)
					.append("&info=7").toString();
			activity.orderType = "";
			break;
		case R.id.goodNumB8:
			activity.requestUrl = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
					.append("?c=user&a=supplier_good&uid=").append(activity.userId)
					.append("&info=8").toString();
			activity.orderType = "";
			break;
		// An unlisted id leaves requestUrl and orderType as an earlier click set them, or null
		// before any click, and openOrderList still runs.
		default:
			break;
		}
		// Runs after the switch on every click and reads the fields just written.
		activity.openOrderList();
	}
}
