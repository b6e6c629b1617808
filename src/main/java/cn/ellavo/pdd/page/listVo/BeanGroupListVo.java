/*
 * Mutable holder for a titled, coded group of GroupDetailBean items, with plain getters and
 * setters that do no checks.
 */
package cn.ellavo.pdd.page.listVo;

import cn.ellavo.pdd.page.Bean.GroupDetailBean;

import java.util.List;

public class BeanGroupListVo {
    private String title;
    private String code;
    private List<GroupDetailBean> items;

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

    public List<GroupDetailBean> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show through getItems.
     */
    public void setItems(List<GroupDetailBean> items) {
        this.items = items;
    }
}
