/*
 * Holds the shop server's address and a small city table as mutable statics. baseUrl, apiUrl and
 * webUrl copy BASE_URL once, when the class loads, so a later change to BASE_URL does not reach
 * them.
 */
package cn.ellavo.pdd.httpdate;

/**
 * Addresses of the shop server. All of them come from one setting, the system property
 * "shop.server", which points at the shop server of this machine unless it is given.
 */
public class ApiConfig {
	public static String BASE_URL = System.getProperty("shop.server", "http://127.0.0.1:8080/mobile/");
	public static String baseUrl = BASE_URL;
	public static String apiUrl = BASE_URL;
	public static String webUrl = BASE_URL;
	/** Cities as {name, region id}. */
	public static String[][] cities = { { "北京", "52" }, { "广州", "76" }, { "深圳", "77" },
			{ "济南", "180" }, { "青岛", "181" } };
	/**
	 * The same array object as cities, not a copy: an edit made through either name shows in both.
	 */
	public static String[][] cityCodes = cities;
}
