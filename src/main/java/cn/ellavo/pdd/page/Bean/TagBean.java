/*
 * Plain holder of a tag's id, name and color strings.
 */
package cn.ellavo.pdd.page.Bean;

public class TagBean {
    public String id;
    
    public String name;
    
    public String color;
}
