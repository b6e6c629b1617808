package cn.ellavo.pdd.page.vo;

/**
 * One item of a VoGroupVo group; nothing reads its fields.
 */
public class CommentVo {
}
