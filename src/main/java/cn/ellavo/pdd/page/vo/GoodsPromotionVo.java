package cn.ellavo.pdd.page.vo;

/**
 * One item of a CategoryListVo group; nothing reads its fields.
 */
public class GoodsPromotionVo {
}
