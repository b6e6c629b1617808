/*
 * Public-field holder pairing a label and value with a ClassificationGoodsCartVo option list.
 */
package cn.ellavo.pdd.page.listVo;

import cn.ellavo.pdd.page.vo.ClassificationGoodsCartVo;

import java.util.List;

public class AttributeValueVo {
    public String label;
    public String value;
    public List<ClassificationGoodsCartVo> options;
}
