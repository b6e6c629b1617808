/*
 * Mutable holder for a titled, coded list of GoodsDetailVo items behind plain getters and setters.
 */
package cn.ellavo.pdd.page.listVo;

import cn.ellavo.pdd.page.vo.GoodsDetailVo;

import java.util.List;

public class VoListVo {
    private String title;
    private String code;
    private List<GoodsDetailVo> items;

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

    public List<GoodsDetailVo> getItems() {
        return items;
    }

    /**
     * Stores the list reference as passed, not a copy; a null list stays null.
     */
    public void setItems(List<GoodsDetailVo> items) {
        this.items = items;
    }
}
