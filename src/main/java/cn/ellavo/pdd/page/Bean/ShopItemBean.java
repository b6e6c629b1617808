/*
 * Plain holder of a shop's id, name, logo and url strings.
 */
package cn.ellavo.pdd.page.Bean;

public class ShopItemBean {
    public String shopId;
    
    public String shopName;
    
    public String shopLogo;
    
    public String shopUrl;
}
