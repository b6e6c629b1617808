/*
 * Holds an id and a title, both set by the constructor.
 */
package cn.ellavo.pdd.page.Bean;

public class ConsultingBean {
    public String id;
    public String title;

    public ConsultingBean(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
