package cn.ellavo.pdd.page.Bean;

/**
 * One goods of a grid (a store category's "more" page); prices are display strings.
 */
public class GoodsBean {
    public String id;
    public String name;
    public String marketPrice;
    public String shopPrice;
    public String promotePrice;
    public String thumb;
    public String volume;
    public String favourable;
    public String packages;
}
