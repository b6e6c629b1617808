/*
 * getCityList returns the live list that the parser adds cities to, so changes made through it
 * change the province.
 */
package cn.ellavo.pdd.region.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of province_data.xml with its cities.
 */
public class Province {
	private final String name;
	private final List<City> cityList = new ArrayList<City>();

	public Province(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<City> getCityList() {
		return cityList;
	}
}
