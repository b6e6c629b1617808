/*
 * A fixed table that maps district names to region ids.
 */
package cn.ellavo.pdd.httpdate;

/**
 * Districts as {name, region id}; the names and ids are those of province_data.xml.
 */
public class DistrictCodes {
	public static String[][] codes = { { "东城区", "500" }, { "西城区", "501" }, { "朝阳区", "502" },
			{ "天河区", "693" }, { "越秀区", "694" }, { "福田区", "701" }, { "南山区", "702" },
			{ "历下区", "1255" }, { "槐荫区", "1256" }, { "市南区", "1260" }, { "崂山区", "1261" } };
	/**
	 * districts and CODES name the same array as codes, so an edit through any of the three shows
	 * in all of them.
	 */
	public static String[][] districts = codes;
	public static String[][] CODES = codes;
}
