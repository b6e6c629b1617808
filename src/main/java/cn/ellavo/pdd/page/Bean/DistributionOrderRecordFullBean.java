/*
 * Adds returnGoods to the short record; all other fields are inherited.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * A distribution order of the first orders tab, which also carries return_goods.
 */
public class DistributionOrderRecordFullBean extends DistributionOrderRecordShortBean {
    public String returnGoods;
}
