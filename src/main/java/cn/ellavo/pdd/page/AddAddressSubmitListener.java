/*
 * Checks the district picked in the city popup; if one is chosen, closes the popup, shows
 * province, city and district in cityView, copies the choice into the activity's id fields and
 * queues a task whose message makes the handler call requestVillages.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

import cn.ellavo.pdd.httpdate.BackgroundExecutor;

class AddAddressSubmitListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressSubmitListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A district code of "0" or the placeholder 请选择 means no district was chosen, so only a
        // hint is shown and the popup stays open.
        if (activity.defaultDistrictCode.equals("0") || activity.defaultDistrict.equals("请选择")) {
            Toast.makeText(activity, "提示：请选择详细地理位置！", 800).show();
        } else {
            activity.cityPopup.dismiss();
            activity.cityView.setText(activity.selectedProvince + activity.selectedCity + activity.defaultDistrict);
            activity.provinceId = activity.selectedProvince;
            activity.cityId = activity.selectedCity;
            // The fields are copied before the task is queued, so they are set by the time the
            // handler runs.
            activity.districtId = activity.defaultDistrict;
            activity.districtCode = activity.defaultDistrictCode;
            BackgroundExecutor.execute(
                    new AddAddressSubmitTask(this));
        }
    }
}
