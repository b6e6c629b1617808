/*
 * Turns the brand-list JSON reply into SimpleBean items on GoodsScreeningBrand and binds them to
 * its list view. Each element of data supplies brand_id as id and brand_name as name. A new
 * BrandAdapter is then attached and the item click listener is bound again.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.ellavo.pdd.page.Bean.SimpleBean;
import cn.ellavo.pdd.page.adapter.BrandAdapter;

class BrandLoadResponseListener implements Response.Listener {
    final GoodsScreeningBrand brand;

    BrandLoadResponseListener(GoodsScreeningBrand goodsscreeningbrand) {
        brand = goodsscreeningbrand;
    }

    @Override
    public void onResponse(Object obj) {
        handleBrandResponse((JSONObject) obj);
    }

    public void handleBrandResponse(JSONObject jsonobject) {
        // The list is replaced before parsing, so a JSONException leaves it partly filled and
        // returns before any adapter is built.
        brand.brandList = new ArrayList();
        try {
            JSONArray jsonarray = jsonobject.getJSONArray("data");
            for (int i = 0; i < jsonarray.length(); i++) {
                SimpleBean simplebean = new SimpleBean();
                simplebean.id = jsonarray.getJSONObject(i).getString("brand_id");
                simplebean.name = jsonarray.getJSONObject(i).getString("brand_name");
                brand.brandList.add(simplebean);
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            return;
        }
        brand.brandAdapter = new BrandAdapter(brand, brand.brandList);
        // Without a list view the adapter is still created, but nothing is shown and no click
        // listener is bound.
        if (brand.brandListView != null) {
            brand.brandListView.setAdapter(null);
            brand.brandListView.setAdapter(brand.brandAdapter);
            brand.bindItemClick();
        }
    }
}
