package cn.ellavo.pdd.page.Bean;

/**
 * A distribution order of the third orders tab; the same record as the second tab's.
 */
public class DistributionGoods extends DistributionOrderRecordShortBean {
}
