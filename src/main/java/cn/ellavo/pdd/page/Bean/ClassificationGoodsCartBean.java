/*
 * Plain holder of attr_id, name, attr_type and a list of value maps.
 */
package cn.ellavo.pdd.page.Bean;

import java.util.List;
import java.util.Map;

public class ClassificationGoodsCartBean {
    public String attr_id;
    public String name;
    public String attr_type;
    public List<Map<String,Object>> values;
}
