/*
 * Opens PersonalStoreActivity for the goods' supplier. It first stores cart.userkey under
 * "shopSid" through u.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class ShopEntryClickListener implements View.OnClickListener {
	final GoodsDetailListener holder;

	ShopEntryClickListener(GoodsDetailListener holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		holder.cart.u.putString("shopSid", holder.cart.userkey);
		// The value is committed before the store screen is started.
		holder.cart.u.commit();
		mIntent.setClass(holder.cart, PersonalStoreActivity.class);
		holder.cart.startActivity(mIntent);
	}
}
