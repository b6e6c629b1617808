/*
 * Mutable holder for a titled, coded list of UserInfoVo items, exposed through getters and setters
 * with no checks.
 */
package cn.ellavo.pdd.page.listVo;

import cn.ellavo.pdd.page.vo.UserInfoVo;

import java.util.List;

public class SubCategoryListVo {
    private String title;
    private String code;
    private List<UserInfoVo> items;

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

    public List<UserInfoVo> getItems() {
        return items;
    }

    /**
     * Stores the list reference as passed; null is kept as null.
     */
    public void setItems(List<UserInfoVo> items) {
        this.items = items;
    }
}
