/*
 * Holds key, label, detail and note strings behind getters and setters; the setters assign without
 * checks, so null or empty values are kept as given.
 */
package cn.ellavo.pdd.page.Bean;

public class GroupItemBean {
    private String key;
    
    private String label;
    
    private String detail;
    
    private String note;
    
    public String getKey() {
        return key;
    }
    
    public void setKey(String key) {
        this.key = key;
    }
    
    public String getLabel() {
        return label;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }
    
    public String getDetail() {
        return detail;
    }
    
    public void setDetail(String detail) {
        this.detail = detail;
    }
    
    public String getNote() {
        return note;
    }
    
    public void setNote(String note) {
        this.note = note;
    }
}
