/*
 * Plain holder of an id, name, image and url string.
 */
package cn.ellavo.pdd.page.Bean;

public class SimpleBean {
    public String id;
    public String name;
    public String image;
    public String url;
}
