/*
 * Carries nine display strings for one product entry, image, name, prices, id, volume, favourable
 * and packages, filled through its only constructor.
 */
package cn.ellavo.pdd.page.Bean;

public class DisplayModuleBean {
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
     * Takes image, name and the three prices before id; since every parameter is a String, a
     * misordered call still compiles.
     */
    public DisplayModuleBean(String image, String name, String shop_price, String market_price, String promote_price,String id,String volume,String favourable,String packages) {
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
