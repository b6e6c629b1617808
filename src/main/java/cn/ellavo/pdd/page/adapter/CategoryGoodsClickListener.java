/*
 * Opens ClassificationGoodsCart for a tapped goods cell and passes that goods map's "id" value as
 * a string extra. The category index is fixed when CategoryAdapter2 binds the row, and the item
 * index comes from the click.
 */
package cn.ellavo.pdd.page.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.page.ClassificationGoodsCart;

/**
 * 商品分类父adapter中子GridView的点击监听
 */
class CategoryGoodsClickListener implements AdapterView.OnItemClickListener {

	final CategoryAdapter2 adapter;
	private final int categoryPosition;

	CategoryGoodsClickListener(CategoryAdapter2 adapter, int categoryPosition) {
		this.adapter = adapter;
		this.categoryPosition = categoryPosition;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
		Intent intent = new Intent();
		// Resolved through the adapter's current categories2 list when the click happens; a
		// missing "id" key throws in toString().
		intent.putExtra("id", adapter.categories2.get(categoryPosition).children.get(itemPosition).get("id")
				.toString());
		intent.setClass(adapter.context, ClassificationGoodsCart.class);
		adapter.context.startActivity(intent);
	}
}
