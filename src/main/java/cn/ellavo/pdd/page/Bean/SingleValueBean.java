/*
 * Wraps one string, set once by the constructor but publicly writable.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * 单值数据类
 * 用于存储单个字符串值
 */
public class SingleValueBean {
    public String value;
    
    public SingleValueBean(String value) {
        this.value = value;
    }
}
