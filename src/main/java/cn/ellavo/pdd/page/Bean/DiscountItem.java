package cn.ellavo.pdd.page.Bean;

/**
 * A recommended goods of the empty cart. Prices carry the shop's trailing unit; volume,
 * favourable and packages are "0" or "1" flags.
 */
public class DiscountItem extends GoodsBean {
}
