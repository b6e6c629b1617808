/*
 * Handles a tap on an option in ClassAdapter's grid. It clears three stored search filters, stores
 * the option's goodsTypeId under "classId" and opens Classificationgoods with the same id as the
 * "id" extra.
 */
package cn.ellavo.pdd.page.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.page.Classificationgoods;

/**
 * 分类adapter中子GridView的点击监听
 */
class ClassItemClickListener implements AdapterView.OnItemClickListener {

	final ClassAdapter owner;
	private final int position;

	ClassItemClickListener(ClassAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	// position是分类在列表中的位置，itemPosition是点击项在GridView中的位置
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {

		// The filters are removed and committed before classId is written, so the stored search
		// state holds only the class filter. owner.editor is created in ClassAdapter.getView,
		// which therefore must have run first.
		owner.editor.remove("brand_id");
		owner.editor.remove("brand_name");
		owner.editor.remove("searchName");
		owner.editor.commit();

		Intent intent = new Intent();
		// A missing goodsTypeId key throws in toString() before anything is written.
		String typeId = owner.optionGroups.get(position).options.get(itemPosition).get("goodsTypeId").toString();
		intent.putExtra("id", typeId);
		owner.editor.putString("classId", typeId);
		owner.editor.commit();
		intent.setClass(owner.context, Classificationgoods.class);
		owner.context.startActivity(intent);
	}
}
