/*
 * A plain string holder for one list row. An empty promotePrice means there is no promotion; it
 * must not be read as a zero price.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * One row of the goods list (category or search); prices are display strings, promotePrice is ""
 * when there is no promotion.
 */
public class GoodsBean2 {
    public String goodsId;
    public String goodsThumb;
    public String goodsImg;
    public String name;
    public String shopPrice;
    public String marketPrice;
    public String promotePrice;
    public String volume;
    public String favourable;
    public String packages;
    public String yh;
    public String salesCount;
}
