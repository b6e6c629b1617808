/*
 * Mutable holder for a titled, coded list of GoodsPromotionVo items, with getters and setters that
 * store and return values unchanged.
 */
package cn.ellavo.pdd.page.listVo;

import cn.ellavo.pdd.page.vo.GoodsPromotionVo;

import java.util.List;

public class CategoryListVo {
    private String title;
    private String code;
    private List<GoodsPromotionVo> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<GoodsPromotionVo> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list, not a copy, so changes to it are seen through getItems.
     */
    public void setItems(List<GoodsPromotionVo> items) {
        this.items = items;
    }
}
