/*
 * Plain holder of a merchant's id, name, logo and address strings.
 */
package cn.ellavo.pdd.page.Bean;

public class MerchantBean {
    public String id;
    
    public String name;
    
    public String logo;
    
    public String address;
}
