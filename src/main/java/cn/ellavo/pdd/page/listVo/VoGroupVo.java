/*
 * Mutable holder for a titled, coded list of CommentVo items behind unchecked getters and setters.
 */
package cn.ellavo.pdd.page.listVo;

import cn.ellavo.pdd.page.vo.CommentVo;

import java.util.List;

public class VoGroupVo {
    private String title;
    private String code;
    private List<CommentVo> items;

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

    public List<CommentVo> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference rather than a copy; null is accepted.
     */
    public void setItems(List<CommentVo> items) {
        this.items = items;
    }
}
