/*
 * A plain holder; its values are display text, so goodsNumber and bookingTime need parsing before
 * they can be compared.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * One out-of-stock booking (booking_list_new); every value is the server's display text.
 */
public class LackGoodsItem {
	public String goodsId;

	public String goodsName;

	public String goodsNumber;

	public String goodsImg;

	public String bookingTime;

	public String goodsDesc;
}
