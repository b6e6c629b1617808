/*
 * Plain holder of an id, title, image and desc string.
 */
package cn.ellavo.pdd.page.Bean;

public class DetailBean {
    public String id;
    public String title;
    public String image;
    public String desc;
}
