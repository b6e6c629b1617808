/*
 * Back-button handler for the goods detail page. When neither the sx nor the sxx preference is
 * set, it just closes the page. Otherwise it clears both flags, switches the host to its first tab
 * and finishes every activity except home.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class CartBackClickListener2 implements View.OnClickListener {
    final ClassificationGoodsCart cart;

    CartBackClickListener2(ClassificationGoodsCart cart) {
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        // 未设置 sx 与 sxx 标记时直接关闭当前页面
        if (cart.user.getString("sx", "").equals("") && cart.user.getString("sxx", "").equals("")) {
            cart.finish();
        } else {
            cart.u.remove("sxx");
            cart.u.remove("sx");
            // commit() writes synchronously, so both flags are cleared before the tab switch and
            // the activity cleanup.
            cart.u.commit();
            cart.app.getTabHost().setCurrentTab(0);
            cart.app.getRadioTab1().setChecked(true);
            AppClose.getInstance().finishAllExceptHome();
        }
    }
}
