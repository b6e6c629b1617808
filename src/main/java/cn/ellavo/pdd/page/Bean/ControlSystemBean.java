/*
 * Holds one product's id, image, name, three prices, volume, favourable and packages strings, all
 * set through one constructor.
 */
package cn.ellavo.pdd.page.Bean;

public class ControlSystemBean {
    public String id;
    public String image;
    public String name;
    public String shop_price;
    public String market_price;
    public String promote_price;
    public String volume;
    public String favourable;
    public String packages;

    /**
     * Argument order differs from field order: image comes first and id sixth, after
     * promote_price, so callers must follow this order.
     */
    public ControlSystemBean(String image, String name, String shop_price, String market_price, String promote_price,String id,String volume,String favourable,String packages) {
        this.image = image;
        this.name = name;
        this.id = id;
        this.shop_price = shop_price;
        this.market_price = market_price;
        this.promote_price = promote_price;
        this.volume = volume;
        this.favourable = favourable;
        this.packages = packages;
    }
}
