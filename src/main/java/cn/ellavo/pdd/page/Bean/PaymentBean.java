package cn.ellavo.pdd.page.Bean;

/**
 * 支付方式数据类
 */
public class PaymentBean {
    /** 支付方式名称 */
    public String payName;
    
    /** 支付方式ID */
    public String payId;

    /** Second line of the payment grid; nothing fills it. */
    public String subtitle;
}
