/*
 * Holds a title, code, summary and a list of GroupItemBean entries; title, summary and items are
 * private and reached only through the accessors, while code is public and can also be set
 * directly. setItems stores the given list reference, so later changes to that list show through
 * getItems.
 */
package cn.ellavo.pdd.page.Bean;

import java.util.List;

public class GroupDetailBean {
    private String title;
    
    public String code;
    
    private String summary;
    
    private List<GroupItemBean> items;
    
    public List<GroupItemBean> getItems() {
        return items;
    }
    
    public void setItems(List<GroupItemBean> items) {
        this.items = items;
    }
    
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
    
    public String getSummary() {
        return summary;
    }
    
    public void setSummary(String summary) {
        this.summary = summary;
    }
}
