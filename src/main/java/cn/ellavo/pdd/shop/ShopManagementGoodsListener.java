/*
 * Opens ShopGoodsNum when the goods area is clicked, passing the merchant id as the "uid" extra
 * that ShopGoodsNum uses in its request URLs.
 */
package cn.ellavo.pdd.shop;

import android.content.Intent;
import android.view.View;

class ShopManagementGoodsListener implements View.OnClickListener {
	final ShopManagement activity;
	ShopManagementGoodsListener(ShopManagement activity2){
		this.activity=activity2;
	}
    public void onClick(View v) {
		Intent i = new Intent(activity, ShopGoodsNum.class);
		i.putExtra("uid", activity.userId);
		activity.startActivity(i);
	}
}
