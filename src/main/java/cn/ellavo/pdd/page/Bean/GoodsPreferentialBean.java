/*
 * Holds nine public product strings, id through packages, with no constructor; callers assign each
 * field directly.
 */
package cn.ellavo.pdd.page.Bean;

public class GoodsPreferentialBean {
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
