/*
 * Volley error callback for the brand list request of GoodsScreeningBrand; it does nothing, so a
 * failed load leaves the brand list unchanged.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BrandErrorListener implements Response.ErrorListener {
    final GoodsScreeningBrand brand;

    BrandErrorListener(GoodsScreeningBrand goodsscreeningbrand) {
        brand = goodsscreeningbrand;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
    }
}
