package cn.ellavo.pdd.page.vo;

/**
 * One item of a VoHeaderListVo group; nothing reads its fields.
 */
public class ActivityGoodsVo {
}
