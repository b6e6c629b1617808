package cn.ellavo.pdd.page;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.page.Bean.SimpleBean;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsScreeningBrand brand;

    BrandItemClickListener(GoodsScreeningBrand goodsscreeningbrand) {
        brand = goodsscreeningbrand;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Stores the picked brand under brand_id and brand_name, then opens the goods list and
        // closes this screen. The commit is synchronous and finishes before the next screen
        // starts.
        String s = ((SimpleBean) brand.brandList.get(i)).id;
        String s1 = ((SimpleBean) brand.brandList.get(i)).name;
        SharedPreferences.Editor editor = brand.userPrefs.edit();
        editor.putString("brand_id", s);
        editor.putString("brand_name", s1);
        editor.commit();
        Intent intent = new Intent();
        intent.setClass(brand, Classificationgoods.class);
        brand.startActivity(intent);
        brand.finish();
    }
}
