/*
 * Request callback that builds the category tree for the Classificationcontent page from a JSON
 * body with a data array. Each top-level entry becomes an OptionGroupBean with goodsTypeId,
 * goodsTypeName and goodsTypeImgUrl. Its goodsTypeList children become maps with those same three
 * keys. The finished list is wrapped in a ClassAdapter, which is attached only when a list view
 * exists. The loading dialog is dismissed on success, on a JSON parse error and on a network
 * error.
 */
package cn.ellavo.pdd.page;

import android.content.Context;

import cn.ellavo.pdd.httpdate.RequestCallback;
import cn.ellavo.pdd.page.Bean.OptionGroupBean;
import cn.ellavo.pdd.page.adapter.ClassAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载分类回调处理
 *
 */
class CategoryResponseHandler extends RequestCallback {
    final Classificationcontent classificationContent;

    CategoryResponseHandler(Classificationcontent classificationContent, Context context, Response.Listener listener, Response.ErrorListener errorListener) {
        super(context, listener, errorListener);
        this.classificationContent = classificationContent;
    }

    @Override
    public void onSuccess(String resultStr) {
        try {
            JSONObject resultJson = new JSONObject(resultStr);
            JSONArray classJson = resultJson.getJSONArray("data");
            classificationContent.categories = new ArrayList<OptionGroupBean>();
            // m holds the array length so it is read once rather than on every pass.
            for (int i = 0, m = classJson.length(); i < m; i++) {
                List<Map<String, Object>> options = new ArrayList<Map<String, Object>>();
                OptionGroupBean cgb = new OptionGroupBean();
                cgb.id = classJson.getJSONObject(i).getString("goodsTypeId");
                cgb.name = classJson.getJSONObject(i).getString("goodsTypeName");
                // The group's image URL is kept in its code field.
                cgb.code = classJson.getJSONObject(i).getString("goodsTypeImgUrl");
                if (classJson.getJSONObject(i).getJSONArray("goodsTypeList") == null) {
                    break;
                }
                // A missing goodsTypeList throws and aborts parsing. The dialog is then dismissed
                // and no adapter is set.
                int length = classJson.getJSONObject(i).getJSONArray("goodsTypeList").length();
                // Each option map copies the three JSON keys as they are. Example: a child with
                // goodsTypeId "12" becomes a map whose goodsTypeId entry is "12", alongside its
                // name and image URL.
                for (int j = 0; j < length; j++) {
                    Map<String, Object> option = new HashMap<String, Object>();
                    option.put("goodsTypeId", classJson.getJSONObject(i).getJSONArray("goodsTypeList").getJSONObject(j).getString("goodsTypeId"));
                    option.put("goodsTypeName", classJson.getJSONObject(i).getJSONArray("goodsTypeList").getJSONObject(j).getString("goodsTypeName"));
                    option.put("goodsTypeImgUrl", classJson.getJSONObject(i).getJSONArray("goodsTypeList").getJSONObject(j).getString("goodsTypeImgUrl"));
                    options.add(option);
                    // options is assigned only inside the loop, so a group with an empty
                    // goodsTypeList is added without an options list.
                    cgb.options = options;
                }
                classificationContent.categories.add(cgb);
            }

            // The adapter is built whether or not listView exists; the null check below decides
            // only whether it gets attached.
            classificationContent.pageAdapter = new ClassAdapter(
                    classificationContent.context, classificationContent.categories);

            if (null != classificationContent.listView) {
                classificationContent.listView.setAdapter(classificationContent.pageAdapter);
            }
            // 关闭加载进度
            classificationContent.loadingDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            classificationContent.loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(VolleyError error) {
        // Network failures only hide the dialog; categories and pageAdapter keep their earlier
        // values.
        classificationContent.loadingDialog.dismiss();
    }
}
