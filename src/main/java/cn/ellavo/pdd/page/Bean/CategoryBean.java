/*
 * Plain holder of an id, a name and a list of child maps.
 */
package cn.ellavo.pdd.page.Bean;

import java.util.List;
import java.util.Map;

public class CategoryBean {
    public String id;
    
    public String name;
    
    public List<Map<String, Object>> children;
}
