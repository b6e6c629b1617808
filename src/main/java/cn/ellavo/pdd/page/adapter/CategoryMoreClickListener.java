/*
 * Opens CateMoreActivity for one category and sends the adapter's sid, the category's name as
 * "cid" and its id as "ctitle".
 */
package cn.ellavo.pdd.page.adapter;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.page.CateMoreActivity;

class CategoryMoreClickListener implements View.OnClickListener {

	final CategoryAdapter2 adapter;
	private final int categoryIndex;

	CategoryMoreClickListener(CategoryAdapter2 adapter, int i) {
		this.adapter = adapter;
		categoryIndex = i;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("sid", adapter.sid);
		// name goes out as the identifier and id as the title, which matches CategoryAdapter2
		// showing id as the heading.
		intent.putExtra("cid", adapter.categories2.get(categoryIndex).name.toString());
		intent.putExtra("ctitle", adapter.categories2.get(categoryIndex).id.toString());
		intent.setClass(adapter.context, CateMoreActivity.class);
		adapter.context.startActivity(intent);
	}
}
