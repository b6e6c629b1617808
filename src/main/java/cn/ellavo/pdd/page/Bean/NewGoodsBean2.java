package cn.ellavo.pdd.page.Bean;

/**
 * One of a store's new goods.
 */
public class NewGoodsBean2 extends GoodsBean {
}
