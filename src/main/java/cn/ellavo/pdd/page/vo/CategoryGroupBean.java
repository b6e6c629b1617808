/*
 * A plain holder. Prices stay strings, and each goodsList entry is a map, so an entry can only be
 * read with the reply's own key names.
 */
package cn.ellavo.pdd.page.vo;

import java.util.List;
import java.util.Map;

/**
 * One gift package: its activity name and id, the goods page it belongs to, its price, the goods'
 * total at their own prices, the saving, and its goods as maps keyed by the reply's names.
 */
public class CategoryGroupBean {
	public String actName;
	public String actId;
	public String goodsId;
	public String packagePrice;
	public String subtotal;
	public String saving;
	public List<Map<String, Object>> goodsList;
}
