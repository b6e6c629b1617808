package cn.ellavo.pdd.page.Bean;

/**
 * One line of the cart, as the cart tab and the checkout list show it. Prices arrive formatted,
 * as strings; isGift is "0" for a line whose quantity may be changed.
 */
public class CartGoodsBean {
	public String recId;
	public String goodsName;
	public String marketPrice;
	public String goodsPrice;
	public String goodsNumber;
	public String subtotal;
	public String goodsImg;
	public String isGift;
}
