package cn.ellavo.pdd.page.vo;

/**
 * One item of a VoDetailListVo group; nothing reads its fields.
 */
public class FlashSaleGoodsVo {
}
