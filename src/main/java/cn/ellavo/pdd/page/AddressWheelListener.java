/*
 * Keeps the three region wheels of AddAddressActivity in step: a province change refreshes the
 * cities, and a city change refreshes the districts.
 */
package cn.ellavo.pdd.page;

import cn.ellavo.pdd.wheel.widget.WheelChangedListener;
import cn.ellavo.pdd.wheel.widget.WheelView;

import java.util.Map;

class AddressWheelListener implements WheelChangedListener {

	final AddAddressActivity activity;

	AddressWheelListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == activity.provinceWheel) {
			activity.updateCityWheel();
		} else if (wheel == activity.cityWheel) {
			activity.updateDistrictWheel();
		} else if (wheel == activity.districtWheel) {
			// A district change takes the name from the selected city's array and its code from
			// that city's name-to-code map; for example, newValue 2 picks the third district name.
			activity.defaultDistrict = activity.districtMap.get(activity.selectedCity)[newValue];
			Map<String, String> temp = activity.codeMap.get(activity.selectedCity);
			activity.defaultDistrictCode = temp.get(activity.defaultDistrict);
		}
	}

}
