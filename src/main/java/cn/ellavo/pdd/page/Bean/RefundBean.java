/*
 * Plain holder of a refund's id, reason and time strings.
 */
package cn.ellavo.pdd.page.Bean;

public class RefundBean {
    public String id;
    
    public String reason;
    
    public String time;
}
