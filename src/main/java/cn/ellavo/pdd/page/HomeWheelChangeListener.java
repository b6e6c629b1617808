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
			activity.districtName = activity.districtsByCity.get(activity.cityIndex)[newValue];
			Map<String, String> codes = activity.districtCodesByCity.get(activity.cityIndex);
			// newValue indexes the district names of cityIndex. A name missing from the code map
			// leaves districtCode null.
			activity.districtCode = codes.get(activity.districtName);
		}
	}

}
