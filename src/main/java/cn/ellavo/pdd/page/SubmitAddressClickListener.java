/*
 * Checks the AddAddressActivity form in order and stops at the first failure with a toast;
 * saveAddress() runs only when every check passes.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

class SubmitAddressClickListener implements View.OnClickListener {

	final AddAddressActivity activity;

	SubmitAddressClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.nameEdit.getText().toString().equals("")) {
			Toast.makeText(activity, "请输入姓名", Toast.LENGTH_LONG).show();
		} else if (activity.phoneEdit.getText().toString().equals("") || activity.phoneEdit.length() != 11) {
			Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_LONG).show();
		} else {
			// A city passes if either provinceId or savedProvince is non-empty.
			if (activity.provinceId.equals("") && activity.savedProvince.equals("")) {
				Toast.makeText(activity, "请选择城市", Toast.LENGTH_LONG).show();
			} else if (activity.districtId.equals("请选择")) {
				Toast.makeText(activity, "请选择县区", Toast.LENGTH_LONG).show();
			} else if (activity.addressEdit.getText().toString().trim().length() < 10) {
				Toast.makeText(activity, "请输入详细信息10个字以上，例如xx镇xx村xx街xxx超市", Toast.LENGTH_LONG).show();
			} else {
				activity.saveAddress();
			}
		}
	}

}
