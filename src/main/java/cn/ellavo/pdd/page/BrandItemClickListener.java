/*
 * Handles a tap on a brand row: it saves that row's id and name in brand.userPrefs under brand_id
 * and brand_name, then opens Classificationgoods and finishes the brand screen.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsScreeningBrand brand;

    BrandItemClickListener(GoodsScreeningBrand goodsscreeningbrand) {
        brand = goodsscreeningbrand;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Position i indexes brandList directly, so the list must be the one the adapter was built
        // from, as BrandLoadResponseListener ensures.
        String brandId = brand.brandList.get(i).id;
        String brandName = brand.brandList.get(i).name;
        SharedPreferences.Editor editor = brand.userPrefs.edit();
        editor.putString("brand_id", brandId);
        editor.putString("brand_name", brandName);
        editor.commit();
        Intent intent = new Intent();
        intent.setClass(brand, Classificationgoods.class);
        brand.startActivity(intent);
        brand.finish();
    }
}
