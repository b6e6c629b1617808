/*
 * Gson fills data from the reply's "data" array; it stays null if that key is missing.
 */
package cn.ellavo.pdd.page.listVo;

import java.util.List;

/**
 * The goods page's spec reply (read by Gson): one entry per attribute.
 */
public class ClassificationGoodsCartListVo1 {
    public List<ClassificationGoodsCartListVo1_2> data;

    public List<ClassificationGoodsCartListVo1_2> getData() {
        return data;
    }
}
