/*
 * Keeps the three linked address wheels in step: a province change refreshes the city wheel, a
 * city change refreshes the district wheel, and a district change stores the chosen district's
 * name and code.
 */
package cn.ellavo.pdd.page;

import cn.ellavo.pdd.wheel.widget.WheelChangedListener;
import cn.ellavo.pdd.wheel.widget.WheelView;

import java.util.Map;

// 三级地区
class HomeWheelChangeListener implements WheelChangedListener {
	final HomePageActivity activity;

    HomeWheelChangeListener(HomePageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == activity.provinceWheel) {
			activity.updateCityWheel();
		} else if (wheel == activity.cityWheel) {
			activity.updateDistrictWheel();
		} else if (wheel == activity.districtWheel) {
			// The name is looked up in defaultCity's array, so defaultCity must already match the
			// city wheel's selection.
			activity.defaultDistrict = activity.districtsByCity.get(activity.defaultCity)[newValue];
			Map<String, String> codes = activity.districtCodesByCity.get(activity.defaultCity);
			// newValue indexes the district names of defaultCity. A name missing from the code map
			// leaves defaultDistrictCode null.
			activity.defaultDistrictCode = codes.get(activity.defaultDistrict);
		}
	}

}
