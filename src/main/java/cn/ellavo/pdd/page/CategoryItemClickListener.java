/*
 * Opens ClassificationGoodsCart for the tapped goods item, passing that item's id as the "id"
 * extra.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final CateMoreActivity activity;

	CategoryItemClickListener(CateMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent();
		// 传递商品ID值以便在商品页面读取
		intent.putExtra("id", activity.goods.get(arg2).id.toString());
		// The row position indexes activity.goods directly, so the list must show goods in the
		// same order, and each id must be non-null for toString().
		intent.setClass(activity, ClassificationGoodsCart.class);
		activity.startActivity(intent);
	}

}
