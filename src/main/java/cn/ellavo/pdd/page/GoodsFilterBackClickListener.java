/*
 * Back-button handler for the goods list page that always clears the stored classId. It then
 * either closes the page or, when the sx flag is set, also clears sx, switches the host to its
 * first tab and finishes every activity except home.
 */
package cn.ellavo.pdd.page;

import android.view.View;

/**
 * 商品列表返回按钮点击事件
 */
class GoodsFilterBackClickListener implements View.OnClickListener {
    final Classificationgoods goods;

    GoodsFilterBackClickListener(Classificationgoods goods) {
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // 未设置 sx 标记时
        if (goods.userPrefs.getString("sx", "").equals("")) {
            // 清空当前选项分类ID
            goods.userPrefsEditor.remove("classId");
            goods.userPrefsEditor.commit();
            // 关闭当前页面
            goods.finish();
        } else {
            // Both keys are removed and committed before navigating, so the next screen sees
            // neither value.
            goods.userPrefsEditor.remove("sx");
            goods.userPrefsEditor.remove("classId");
            goods.userPrefsEditor.commit();
            // 切换到第一个标签页
            goods.app.getTabHost().setCurrentTab(0);
            goods.app.getRadioTab1().setChecked(true);
            AppClose.getInstance().finishAllExceptHome();
        }
    }
}
