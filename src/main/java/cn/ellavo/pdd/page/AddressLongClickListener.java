/*
 * Long-pressing an address row asks for confirmation before deleting it. DeleteConfirmListener
 * sends the delete request, and CancelDeleteListener only closes the dialog.
 */
package cn.ellavo.pdd.page;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.ellavo.pdd.R;

class AddressLongClickListener implements AdapterView.OnItemLongClickListener {

	final AddressListActivity activity;

	AddressLongClickListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		TextView addressIdTxt = (TextView) view.findViewById(R.id.address_id);

		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		// The dialog is not cancelable, so the back key or an outside tap cannot close it; one
		// button must be chosen.
		builder.setMessage("你确定删除吗？").setCancelable(false).setPositiveButton("确定", new DeleteConfirmListener(this, addressIdTxt)).setNegativeButton("返回", new CancelDeleteListener(this));

		AlertDialog alert11 = builder.create();
		alert11.show();

		return true;
	}

}
