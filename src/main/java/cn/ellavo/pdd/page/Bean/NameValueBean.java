/*
 * Plain holder of one name string and one value string.
 */
package cn.ellavo.pdd.page.Bean;

public class NameValueBean {
    public String name;
    
    public String value;
}
