/*
 * Nine public product strings with no constructor; every field stays null until a caller assigns
 * it.
 */
package cn.ellavo.pdd.page.Bean;

public class GoodsProductBean {
    public String id;
    public String image;
    public String name;
    public String shop_price;
    public String market_price;
    public String promote_price;
    public String volume;
    public String favourable;
    public String packages;
}
