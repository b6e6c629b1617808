/* Stand-in for the Baidu location SDK (not served by any registry): one reported location, only the members the app calls. */
package com.baidu.location;

public class BDLocation {
	public static final int TypeGpsLocation = 1;
	public static final int TypeNetWorkLocation = 2;
	public static final int TypeOffLineLocation = 3;
	public static final int TypeServerError = 4;
	public static final int TypeNetWorkException = 5;
	public static final int TypeCriteriaException = 6;

	private final int locType;
	private final String city;
	private final String district;

	BDLocation(int locType, String city, String district) {
		this.locType = locType;
		this.city = city;
		this.district = district;
	}

	public int getLocType() {
		return locType;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}
}
