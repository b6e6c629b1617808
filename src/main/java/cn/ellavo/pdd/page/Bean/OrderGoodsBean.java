/*
 * A plain string holder; goodsNumber and the isDispose flag stay strings and need parsing before
 * they can be used as numbers.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * One out-of-stock booking for a shop's goods: what was asked for, when, and by whom.
 */
public class OrderGoodsBean {
    public String goodsName;

    public String bookingTime;

    public String linkMan;

    public String goodsNumber;

    public String isDispose;

    public String goodsDesc;

    public String tel;
}
