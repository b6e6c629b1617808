/*
 * Turns the return-list reply into ReturnGoodsItem objects for ReturngoodsActivity. The first page
 * of the "data" array, at most ten entries, is copied field by field into a new returnItems list
 * and shown. A literal "null" data value instead hides refreshView and shows the empty view.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import cn.ellavo.pdd.page.Bean.ReturnGoodsItem;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONObject;

class ReturnGoodsResponseListener implements Response.Listener<JSONObject> {
	final ReturngoodsActivity activity;
	ReturnGoodsResponseListener(ReturngoodsActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
	
	public void handleResponse(JSONObject response) {
		// returnItems is replaced before parsing starts, so a failed parse leaves a new, possibly
		// partial list rather than the previous one.
		activity.returnItems = new ArrayList<ReturnGoodsItem>();
		
		try {
			// getString turns a JSON null into the text "null", which is why the check compares
			// against that string.
			String jsonresult = response.getString("data");
			if (!jsonresult.equals("null")) {
				activity.returnArray=response.getJSONArray("data");
				activity.totalCount = activity.returnArray.length();
				// pageSize caps the first page: 25 entries give pageSize 10, 4 give 4 and 0 give
				// an empty list. totalCount keeps the full array length.
				if (activity.totalCount > 10) {
					activity.pageSize = 10;
				} else {
					activity.pageSize = activity.totalCount;
				}
				for(int i=0;i<activity.pageSize;i++) {
					ReturnGoodsItem returnItem = new ReturnGoodsItem();
					
					// Each field uses getString, so a missing key throws. The empty catch discards
					// that silently, which leaves returnItems holding only the entries added so
					// far and skips showReturnList.
					returnItem.orderId = activity.returnArray.getJSONObject(i).getString("order_id");
	                returnItem.goodsName = activity.returnArray.getJSONObject(i).getString("goods_name");
	                returnItem.goodsNumber = activity.returnArray.getJSONObject(i).getString("goods_number");
	                returnItem.goodsThumb = activity.returnArray.getJSONObject(i).getString("goods_thumb");
	                returnItem.returnContent = activity.returnArray.getJSONObject(i).getString("return_content");
	                returnItem.returnSn = activity.returnArray.getJSONObject(i).getString("return_sn");
	                returnItem.returnStatus = activity.returnArray.getJSONObject(i).getString("return_status");
	                returnItem.time = activity.returnArray.getJSONObject(i).getString("time");
	                
	                activity.returnItems.add(returnItem);
				}
				
				activity.showReturnList(activity.returnItems);
			} else {
				activity.refreshView.setVisibility(View.GONE);
				activity.showEmptyView();
			}
		}catch (Exception e) {
			
		}
	}

}
