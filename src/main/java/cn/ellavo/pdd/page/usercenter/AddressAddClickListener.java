/*
 * Opens the add-address screen from the address list: it wipes the saved edit-address values
 * first, then launches AddAddressActivity and closes the list.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.page.AddAddressActivity;

class AddressAddClickListener implements View.OnClickListener {
	
	final AddressActivity activity;

	AddressAddClickListener(AddressActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent=new Intent();
      	//清楚sp保存的编辑地址信息
      	activity.editor.remove("addname");
      	activity.editor.remove("addphone");
      	activity.editor.remove("addcityP");
      	activity.editor.remove("addcityC");
      	activity.editor.remove("addcityA");
      	activity.editor.remove("addcityAid");
      	activity.editor.remove("addcityV");
      	activity.editor.remove("addedit");
      	activity.editor.remove("adrId");
      	// commit writes synchronously, so all nine removals are stored before AddAddressActivity
      	// is started.
      	activity.editor.commit();
      	
      	intent.putExtra("from","AddressActivity");
		intent.setClass(activity, AddAddressActivity.class);
		activity.startActivity(intent);
		// Finishing removes the address list from the back stack.
		activity.finish();
	}
}
