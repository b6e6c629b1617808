package cn.ellavo.pdd.page.Bean;

/**
 * One of a store's best goods.
 */
public class BestGoodsBean extends GoodsBean {
}
