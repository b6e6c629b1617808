/*
 * Mutable holder for a titled, coded list of FlashSaleGoodsVo items, with getters and setters that
 * store and return values unchanged.
 */
package cn.ellavo.pdd.page.listVo;

import cn.ellavo.pdd.page.vo.FlashSaleGoodsVo;

import java.util.List;

public class VoDetailListVo {
    private String title;
    private String code;
    private List<FlashSaleGoodsVo> items;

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

    public List<FlashSaleGoodsVo> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself, so later edits to it show through getItems.
     */
    public void setItems(List<FlashSaleGoodsVo> items) {
        this.items = items;
    }
}
