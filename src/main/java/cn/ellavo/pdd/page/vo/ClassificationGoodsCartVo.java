/*
 * attr_id and format_price keep the reply's key names because Gson matches fields by name.
 */
package cn.ellavo.pdd.page.vo;

/**
 * One value of a goods spec (read by Gson): its id, label and extra price.
 */
public class ClassificationGoodsCartVo {
    public String id;
    public String label;
    public String price;
    public String attr_id;
    public String format_price;
}
