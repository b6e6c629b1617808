/*
 * Keeps a coupon's values as strings, amounts and dates included, so any arithmetic on them needs
 * parsing first.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * One of the user's coupons, as the coupon list sends it.
 */
public class CouponBean {
    public String bonusSn;

    public String typeName;

    public String typeMoney;

    public String minGoodsAmount;

    public String status;

    public String useEndDate;
}
