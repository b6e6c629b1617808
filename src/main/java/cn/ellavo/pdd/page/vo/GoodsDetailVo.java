package cn.ellavo.pdd.page.vo;

/**
 * One goods of a VoListVo group; nothing reads its fields.
 */
public class GoodsDetailVo {
}
