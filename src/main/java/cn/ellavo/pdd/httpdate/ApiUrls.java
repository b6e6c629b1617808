/*
 * Copies ApiConfig.baseUrl when this class loads; a later change to ApiConfig is not seen here.
 */
package cn.ellavo.pdd.httpdate;

/**
 * The address of the server's user pages, the same server as ApiConfig.
 */
public class ApiUrls {
	public static String baseUrl = ApiConfig.baseUrl;
}
