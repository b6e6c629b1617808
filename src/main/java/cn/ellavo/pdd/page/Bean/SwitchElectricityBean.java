/*
 * Holds nine product strings, id, image, name, three prices, volume, favourable and packages, all
 * filled by one constructor.
 */
package cn.ellavo.pdd.page.Bean;

public class SwitchElectricityBean {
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
     * promote_price comes first and id sixth, so the argument order matches neither the field
     * order nor the other product beans' constructors.
     */
    public SwitchElectricityBean(String promote_price, String image, String name, String shop_price, String market_price,String id,String volume,String favourable,String packages) {
        this.promote_price = promote_price;
        this.image = image;
        this.name = name;
        this.id = id;
        this.shop_price = shop_price;
        this.market_price = market_price;
        this.volume = volume;
        this.favourable = favourable;
        this.packages = packages;
    }
}
