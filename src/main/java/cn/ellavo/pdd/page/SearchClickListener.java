/*
 * Click handler that stores non-empty search text under searchName in the page preferences and
 * reloads goods. An empty field does nothing.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final Classificationgoods goods;

    SearchClickListener(Classificationgoods goods) {
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        String searchName = goods.searchView.getText().toString();
        if (!searchName.equals("")) {
            goods.userPrefsEditor.putString("searchName", searchName);
            goods.userPrefsEditor.commit();
            goods.loadGoods();
        }
    }
}
