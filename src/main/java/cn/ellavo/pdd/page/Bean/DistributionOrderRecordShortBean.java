/*
 * A plain string holder for one order row; amounts and times are not parsed.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * One distribution order as a row of the orders tabs. The status fields are filled only for
 * records of the "one" section.
 */
public class DistributionOrderRecordShortBean {
    public String userId;

    public String userName;

    public String addTime;

    public String orderId;

    public String totalAmount;

    /**
     * Like payStatus and shippingStatus, this stays null unless it is set, since Java leaves unset
     * reference fields null.
     */
    public String orderStatus;

    public String payStatus;

    public String shippingStatus;
}
