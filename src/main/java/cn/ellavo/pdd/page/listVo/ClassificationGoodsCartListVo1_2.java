/*
 * Public-field holder for a named attribute, its attr_id and attr_type, and its
 * ClassificationGoodsCartVo values.
 */
package cn.ellavo.pdd.page.listVo;

import cn.ellavo.pdd.page.vo.ClassificationGoodsCartVo;

import java.util.List;

public class ClassificationGoodsCartListVo1_2 {
    public String name;
    public String attr_id;
    public String attr_type;
    public List<ClassificationGoodsCartVo> values;
}
