/*
 * Converts the home ad reply into goodsArray, one object per ad with head_img taken from ad_img
 * and ID from ad_id. It then adds one view built from that array to the ad board.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class HomeAdsResponseListener implements Response.Listener {
    final HomePageActivity homePage;

    HomeAdsResponseListener(HomePageActivity homepageactivity) {
        homePage = homepageactivity;
    }

    @Override
    public void onResponse(Object obj) {
        handleAdsResponse((JSONObject) obj);
    }

    public void handleAdsResponse(JSONObject jsonobject) {
        // goodsArray is replaced before parsing, so ads from an earlier city are not kept.
        homePage.goodsArray = new JSONArray();
        try {
            JSONArray jsonarray = jsonobject.getJSONArray("data");
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject1 = new JSONObject();
                jsonobject1.put("head_img", jsonarray.getJSONObject(i).getString("ad_img"));
                jsonobject1.put("ID", jsonarray.getJSONObject(i).getString("ad_id"));
                homePage.goodsArray.put(jsonobject1);
            }
        } catch (Exception exception) {
        }
        // Without cityPickerHelper nothing is added, even though goodsArray has been filled.
        if (homePage.cityPickerHelper != null) {
            homePage.llAdvertiseBoard.addView(homePage.cityPickerHelper.createView(homePage.goodsArray));
        }
    }
}
