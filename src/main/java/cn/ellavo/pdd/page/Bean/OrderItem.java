/*
 * Base of OrderBean and PendingOrderBean, which add no fields, so all three lists share these
 * values.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * One row of an order list (order_list_new): every value is the server's display text.
 */
public class OrderItem {
	public String orderId;

	public String orderSn;

	public String goodsThumb;

	public String orderTime;

	public String orderStatus;

	public String totalFee;
}
