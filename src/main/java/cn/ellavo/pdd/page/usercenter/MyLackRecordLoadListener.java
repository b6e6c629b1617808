/*
 * Fills the first page of MyLack_record from a Volley response. Here "data" is a JSON object. A
 * "list" value of the string "null" hides the refresh view and shows the empty view. Otherwise the
 * array is kept in lackArray, up to its first ten entries become LackGoodsItem objects in a fresh
 * items list, and showItems displays them.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import cn.ellavo.pdd.page.Bean.LackGoodsItem;

class MyLackRecordLoadListener implements Response.Listener<JSONObject> {
    final MyLack_record myLackRecordActivity;

    MyLackRecordLoadListener(MyLack_record context) {
        myLackRecordActivity = context;
    }

    @Override
    public void onResponse(JSONObject responseArray) {
        handleGoodsList(responseArray);
    }

    public void handleGoodsList(JSONObject response) {
        // A fresh list each time means old records never carry into a new response.
        myLackRecordActivity.items = new ArrayList<LackGoodsItem>();
        try {
            JSONObject jsonObj = response.getJSONObject("data");
            // The string "null" marks no records, so the empty view replaces the list.
            if (jsonObj.getString("list").equals("null")) {
                myLackRecordActivity.refreshView.setVisibility(View.GONE);
                myLackRecordActivity.showEmptyView();
            } else {
                myLackRecordActivity.lackArray = jsonObj.getJSONArray("list");
                // totalCount keeps the full length and pageSize caps the first page at 10: 14
                // records give pageSize 10, and 6 give 6.
                myLackRecordActivity.totalCount = myLackRecordActivity.lackArray.length();
                if (myLackRecordActivity.totalCount > 10) {
                    myLackRecordActivity.pageSize = 10;
                } else {
                    myLackRecordActivity.pageSize = myLackRecordActivity.totalCount;
                }
                for (int i = 0; i < myLackRecordActivity.pageSize; i++) {
                    LackGoodsItem item = new LackGoodsItem();
                    item.goodsName = myLackRecordActivity.lackArray.getJSONObject(i).getString("goods_name");
                    item.goodsId = myLackRecordActivity.lackArray.getJSONObject(i).getString("goods_id");
                    item.goodsNumber = myLackRecordActivity.lackArray.getJSONObject(i).getString("goods_number");
                    item.goodsImg = myLackRecordActivity.lackArray.getJSONObject(i).getString("goods_img");
                    item.bookingTime = myLackRecordActivity.lackArray.getJSONObject(i).getString("booking_time");
                    item.goodsDesc = myLackRecordActivity.lackArray.getJSONObject(i).getString("goods_desc");
                    myLackRecordActivity.items.add(item);
                }
                myLackRecordActivity.showItems(myLackRecordActivity.items);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
