/*
 * Holds five public strings, all set by one constructor.
 */
package cn.ellavo.pdd.page.Bean;

public class SelectItemBean {
    public String label;
    
    public String value;
    
    public String id;
    
    public String subtitle;
    
    public String extra;
    
    /**
     * Constructor order is label, value, subtitle, extra, id: id comes last although its field is
     * declared third.
     */
    public SelectItemBean(String label, String value, String subtitle, String extra, String id) {
        this.label = label;
        this.value = value;
        this.id = id;
        this.subtitle = subtitle;
        this.extra = extra;
    }
}
