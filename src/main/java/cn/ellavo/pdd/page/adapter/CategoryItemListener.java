/*
 * Opens the goods screen for a tapped grid cell and passes that goods entry's id as the "id"
 * extra.
 */
package cn.ellavo.pdd.page.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.page.ClassificationGoodsCart;

class CategoryItemListener implements AdapterView.OnItemClickListener {
	final CategoryAdapter adapter;

	private final int position;

	CategoryItemListener(CategoryAdapter adapter,int position) {
		this.adapter=adapter;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i=new Intent();
		// The stored position picks the category row and the click's own position picks the cell
		// in that row's grid, so row 2 and cell 0 give the first goods of the third category.
		i.putExtra("id", this.adapter.categories.get(this.position).values.get(position).get("id").toString());
		i.setClass(this.adapter.context, ClassificationGoodsCart.class);
		this.adapter.context.startActivity(i);
	}
}
