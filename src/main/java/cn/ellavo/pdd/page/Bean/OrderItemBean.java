/*
 * Plain holder of an order's id, name, price, count and status strings.
 */
package cn.ellavo.pdd.page.Bean;

public class OrderItemBean {
    public String orderId;

    public String orderName;

    public String orderPrice;
    
    public String orderCount;
    
    public String orderStatus;
}
