/*
 * An immutable name and code pair; code stays a string, so the "0" heading entry has to be
 * compared as text.
 */
package cn.ellavo.pdd.region.model;

/**
 * A district of province_data.xml; its code is the shop server's region id ("0" for the
 * "请选择" entry that heads each city).
 */
public class District {
	private final String name;
	private final String code;

	public District(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}
}
