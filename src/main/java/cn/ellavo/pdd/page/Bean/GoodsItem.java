/*
 * Holds only what a related-goods cell needs: the id, name, image and price.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * One related goods of the goods page.
 */
public class GoodsItem {
    public String goodsId;
    public String goodsName;
    public String goodsThumb;
    public String shopPrice;
}
