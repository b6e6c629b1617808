/*
 * Plain holder of total, count, fee and discount, all as strings.
 */
package cn.ellavo.pdd.page.Bean;

public class OrderSummaryBean {
    public String total;
    public String count;
    public String fee;
    public String discount;
}
