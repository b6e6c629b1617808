/*
 * Plain holder of a banner's id, image and url strings.
 */
package cn.ellavo.pdd.page.Bean;

public class BannerBean {
    public String id;
    
    public String image;
    
    public String url;
}
