/*
 * Plain holder of a notice's id, title, content and date strings.
 */
package cn.ellavo.pdd.page.Bean;

public class NoticeBean {
    public String id;
    
    public String title;
    
    public String content;
    
    public String date;
}
