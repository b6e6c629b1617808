/*
 * Plain holder of a coupon's id, title, amount and expire strings.
 */
package cn.ellavo.pdd.page.Bean;

public class CouponBean2 {
    public String id;
    
    public String title;
    
    public String amount;
    
    public String expire;
}
