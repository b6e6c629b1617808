/*
 * A plain holder for one return request; returnStatus and time stay text, so they cannot be
 * compared as numbers or dates without parsing.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * One return request (order_list_return); every value is the server's display text.
 */
public class ReturnGoodsItem {
	public String orderId;

	public String goodsId;

	public String goodsName;

	public String goodsNumber;

	public String goodsThumb;

	public String returnContent;

	public String returnSn;

	public String returnStatus;

	public String time;
}
