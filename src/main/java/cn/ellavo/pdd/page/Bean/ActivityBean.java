package cn.ellavo.pdd.page.Bean;

/**
 * 活动数据类
 */
public class ActivityBean {
    /** 活动ID */
    public String actId;
    
    /** 活动名称 */
    public String actName;
}
