/*
 * Holds nine product strings, from image and name through prices to volume, favourable and
 * packages, all set by its constructor.
 */
package cn.ellavo.pdd.page.Bean;

public class CustomizationBean{
    public String image;
    public String name;
    public String id;
    public String shop_price;
    public String market_price;
    public String promote_price;
    public String volume;
    public String favourable;
    public String packages;

    /**
     * The id argument sits sixth, after the three prices, not first; swapping arguments silently
     * stores values in the wrong fields since all are strings.
     */
    public CustomizationBean(String image, String name, String shop_price, String market_price, String promote_price,String id,String volume,String favourable,String packages) {
        this.image = image;
        this.name = name;
        this.shop_price = shop_price;
        this.market_price = market_price;
        this.promote_price = promote_price;
        this.id = id;
        this.volume = volume;
        this.favourable = favourable;
        this.packages = packages;
    }
}
