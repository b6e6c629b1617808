/*
 * Holds just one act_type string behind a getter and setter; it contains no list.
 */
package cn.ellavo.pdd.page.listVo;

public class PromotionList {
    private String act_type;

    public String getAct_type() {
        return act_type;
    }

    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }
}
