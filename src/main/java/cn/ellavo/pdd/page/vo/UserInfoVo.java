package cn.ellavo.pdd.page.vo;

/**
 * One item of a SubCategoryListVo group; nothing reads its fields.
 */
public class UserInfoVo {
}
