/*
 * Plain holder of an id, name, code and a list of option maps.
 */
package cn.ellavo.pdd.page.Bean;

import java.util.List;
import java.util.Map;

public class OptionGroupBean {
    public String id;
    
    public String name;
    
    public String code;
    
    public List<Map<String, Object>> options;
}
