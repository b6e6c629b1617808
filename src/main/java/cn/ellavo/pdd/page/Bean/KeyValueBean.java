/*
 * Pairs a key and a value string; the fields are public, so the getters and setters are one way to
 * reach them, not the only one.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * 键值对数据类
 */
public class KeyValueBean {
    public String key;
    
    public String value;
    
    public String getKey() {
        return key;
    }
    
    public void setKey(String key) {
        this.key = key;
    }
    
    public String getValue() {
        return value;
    }
    
    public void setValue(String value) {
        this.value = value;
    }
}
