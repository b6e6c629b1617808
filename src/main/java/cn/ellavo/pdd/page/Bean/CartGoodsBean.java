/*
 * Adds only the gift flag to CartItemBean; every other cart field comes from the parent.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * One line of the cart, as the cart tab and the checkout list show it: a CartItemBean with its
 * gift flag. isGift is "0" for a line whose quantity may be changed.
 */
public class CartGoodsBean extends CartItemBean {
	public String isGift;
}
