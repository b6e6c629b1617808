/*
 * Plain holder of an id, a name and a list of value maps.
 */
package cn.ellavo.pdd.page.Bean;

import java.util.List;
import java.util.Map;

public class AttributeBean {
    public String id;
    
    public String name;
    
    public List<Map<String, Object>> values;
}
