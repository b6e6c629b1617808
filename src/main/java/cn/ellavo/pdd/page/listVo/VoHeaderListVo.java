/*
 * Mutable holder for a titled, coded list of ActivityGoodsVo items, with getters and setters that
 * do no validation.
 */
package cn.ellavo.pdd.page.listVo;

import cn.ellavo.pdd.page.vo.ActivityGoodsVo;

import java.util.List;

public class VoHeaderListVo {
    private String title;
    private String code;
    private List<ActivityGoodsVo> items;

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

    public List<ActivityGoodsVo> getItems() {
        return items;
    }

    /**
     * Keeps the given list itself, so edits made to it afterwards are visible through getItems.
     */
    public void setItems(List<ActivityGoodsVo> items) {
        this.items = items;
    }
}
