/*
 * A plain string holder; totalAmount, orderAmount and the three status fields all stay unparsed
 * strings.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * One order of a shop as its order list shows it.
 */
public class OrderItem2 {
    public String shippingStatus;

    public String payStatus;

    public String orderStatus;

    public String time;

    public String address;

    public String consignee;

    public String orderSn;

    public String totalAmount;

    public String orderAmount;

    public String orderUser;
}
