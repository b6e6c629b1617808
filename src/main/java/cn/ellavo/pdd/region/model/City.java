/*
 * getDistrictList returns the live list, which is how the parser adds districts; any caller that
 * changes it changes the city.
 */
package cn.ellavo.pdd.region.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of province_data.xml with its districts.
 */
public class City {
	private final String name;
	private final List<District> districtList = new ArrayList<District>();

	public City(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<District> getDistrictList() {
		return districtList;
	}
}
