/*
 * A fixed table that maps province names to region ids; provinces is the same array as codes, not
 * a copy.
 */
package cn.ellavo.pdd.httpdate;

/**
 * Provinces as {name, region id}; the names are those of province_data.xml.
 */
public class ProvinceCodes {
	public static String[][] codes = { { "北京", "2" }, { "广东", "6" }, { "山东", "15" } };
	public static String[][] provinces = codes;
}
