/*
 * Opens the "more" screen for one category row and hands it the category's name, a goods query URL
 * and the user id.
 */
package cn.ellavo.pdd.page.adapter;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.page.HpMoreActivity;

class CategoryMoreListener implements View.OnClickListener {
	final CategoryAdapter adapter;

	private final int position;

	CategoryMoreListener(CategoryAdapter adapter,int position) {
		this.adapter=adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String catId=adapter.categories.get(position).id;
		String catName=adapter.categories.get(position).name;
		// Values are joined as they are, so category "12", city "3" and user "7" give
		// index.php?c=index&a=get_goods&cat_id=12&cityid=3&uid=7&identity=1 after the base URL.
		String url = ApiConfig.baseUrl+"index.php?c=index&a=get_goods&cat_id="+
				catId+ "&cityid="+adapter.cityId+"&uid="+adapter.userId+"&identity=1";

		Intent intent=new Intent();
		intent.putExtra("type", "cate");
		intent.putExtra("typet", catName);
		intent.putExtra("tyurl", url);
		intent.putExtra("tyuid", adapter.userId);
		intent.setClass(adapter.context,HpMoreActivity.class);
		adapter.context.startActivity(intent);
	}
}
