/*
 * A read-only name and value pair: the class has getters and no setters.
 */
package cn.ellavo.pdd.page;

/**
 * One row of ListItemAdapter: a name and a value.
 */
public class ListItem {
	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
