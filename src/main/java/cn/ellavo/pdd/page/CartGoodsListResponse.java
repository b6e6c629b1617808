/*
 * Request callback that turns the spec-attribute JSON of a goods detail page into
 * ClassificationGoodsCartBean groups on the shared ClassificationGoodsCart. Gson parses the body
 * into goodsListVo. For each attribute, the callback copies its type, id and name, and turns each
 * value into a map with label, price, id, attr_id and format_price. The first value of every
 * attribute becomes the default choice in cart.map, and cart.array is rebuilt from those choices
 * before each getPrict() call. classifyData() runs at the end whether or not data was present.
 */
package cn.ellavo.pdd.page;

import android.content.Context;

import cn.ellavo.pdd.httpdate.RequestCallback;
import cn.ellavo.pdd.page.Bean.ClassificationGoodsCartBean;
import cn.ellavo.pdd.page.listVo.ClassificationGoodsCartListVo1;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 商品详情规格属性回调处理
 *
 */
class CartGoodsListResponse extends RequestCallback {
    final ClassificationGoodsCart cart;

    CartGoodsListResponse(ClassificationGoodsCart cart, Context context, Response.Listener listener, Response.ErrorListener errorListener) {
        super(context, listener, errorListener);
        this.cart = cart;
    }

    @Override
    public void onSuccess(String resultStr) {

        try {
            Gson gson = new Gson();
            cart.goodsListVo = gson.fromJson(resultStr, ClassificationGoodsCartListVo1.class);
        } catch (Exception e) {

        }

        // attributes is replaced rather than appended to, so each response rebuilds the list from
        // scratch.
        cart.attributes = new ArrayList<ClassificationGoodsCartBean>();
        if (cart.goodsListVo.getData() != null) {
            for (int j = 0; j < cart.goodsListVo.getData().size(); j++) {
                List<Map<String, Object>> values = new ArrayList<Map<String, Object>>();
                ClassificationGoodsCartBean class2 = new ClassificationGoodsCartBean();
                class2.attr_type = cart.goodsListVo.getData().get(j).attr_type;
                class2.attr_id = cart.goodsListVo.getData().get(j).attr_id;
                class2.name = cart.goodsListVo.getData().get(j).name;
                for (int p = 0; p < cart.goodsListVo.getData().get(j).values.size(); p++) {
                    // Only the first value of each attribute becomes the default selection, and
                    // getPrict() runs once per attribute with the choices gathered so far.
                    // Example: color [red, blue] and size [S, M] end with map holding color→red's
                    // id and size→S's id, after two price calls.
                    if (p == 0) {
                        cart.map.put(cart.goodsListVo.getData().get(j).attr_id, cart.goodsListVo.getData().get(j).values.get(p).id);

                        // array is rebuilt from every entry of map in the map's iteration order,
                        // so it holds all selections made so far, not just the newest.
                        cart.entrySet = cart.map.entrySet();
                        cart.it = cart.entrySet.iterator();
                        cart.array = new JSONArray();
                        while (cart.it.hasNext()) {
                            cart.entry = cart.it.next();
                            cart.array.put(cart.entry.getValue());
                        }
                        cart.getPrict();
                    }
                    Map<String, Object> value = new HashMap<String, Object>();
                    value.put("label", cart.goodsListVo.getData().get(j).values.get(p).label);
                    value.put("price", cart.goodsListVo.getData().get(j).values.get(p).price);
                    value.put("id", cart.goodsListVo.getData().get(j).values.get(p).id);
                    value.put("attr_id", cart.goodsListVo.getData().get(j).values.get(p).attr_id);
                    value.put("format_price", cart.goodsListVo.getData().get(j).values.get(p).format_price);
                    values.add(value);
                    // The same values list is reassigned on each pass. An attribute with no values
                    // never assigns class2.values here.
                    class2.values = values;

                }
                cart.attributes.add(class2);
            }
            // classifyData() is called in both branches, so the page renders even when data is
            // null, using an empty attributes list.
            cart.classifyData();
        } else {
            cart.classifyData();
        }
    }

    @Override
    public void onError(VolleyError error) {

    }
}
