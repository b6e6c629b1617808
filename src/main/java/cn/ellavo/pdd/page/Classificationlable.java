/*
 * Fragment that lists the top-level categories and highlights one of them. onCreateView reads the
 * city id, the category id from the intent's "name" extra, and the cached "json" preference. It
 * then calls requestTopCategories, which GETs the topcate endpoint and passes the result to
 * ClassificationLoadListener or ClassificationErrorListener. parseTopCategories reads the "data"
 * array of jsonCache into NameValueBean items and sets selectedPosition to the row whose id
 * matches the intent. bindAdapter then shows the items through CategoryAdapter, which colours that
 * row.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.Bean.NameValueBean;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Classificationlable extends Fragment {

    ListView listView;

    Classificationcontent contentFragment;
    List<NameValueBean> topCategories;
    NameValueBean currentCategory;
    private SharedPreferences userPrefs;
    CategoryAdapter categoryAdapter;
    Context context;

    /**
     * Stays 0 when nothing matches, so the first row is highlighted by default.
     */
    int selectedPosition = 0;

    SharedPreferences.Editor userPrefsEditor;
    /**
     * Built once when the fragment is constructed. The city id and identity are appended per
     * request.
     */
    private String topCategoryUrl = ApiConfig.baseUrl + "index.php?c=category&a=topcate&cityid=";

    private SharedPreferences userInfoPrefs;
    String cityId = "0";

    String categoryName, selectedName;
    private String jsonCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.classificationlable_item, container, false);
        listView = (ListView) contentView.findViewById(R.id.classificationlableList);
        context = listView.getContext();
        userPrefs = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        userPrefsEditor = userPrefs.edit();
        userPrefsEditor.commit();
        userInfoPrefs = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        cityId = userInfoPrefs.getString("CityId", "0");

        categoryName = getActivity().getIntent().getStringExtra("name");
        // "aa" is not valid JSON, so without a cached value parsing throws. The exception is
        // caught, and topCategories stays empty.
        jsonCache = userPrefs.getString("json", "aa");

        this.requestTopCategories();
        return contentView;

    }

    @Override
    public void onDestroy() {
        listView = null;

        contentFragment = null;
        topCategories = null;
        currentCategory = null;

        categoryAdapter = null;
        super.onDestroy();
    }


    /**
     * 加载大分类标签
     */
    final void requestTopCategories() {
        // For cityId "0", the URL ends in "topcate&cityid=0&identity=1".
        JsonObjectRequest topCategoriesReq = new JsonObjectRequest(Request.Method.GET, topCategoryUrl + cityId + "&identity=1", null,
                new ClassificationLoadListener(this), new ClassificationErrorListener(this));
        topCategoriesReq.setTag("adjson");

        Myapplication.getRequestQueue().add(topCategoriesReq);
    }

    private void parseTopCategories() {
        topCategories = new ArrayList<NameValueBean>();
        JSONObject topCategoriesJson;
        try {
            topCategoriesJson = new JSONObject(jsonCache);
            JSONArray arrayTemp = topCategoriesJson.getJSONArray("data");
            for (int i = 0; i < arrayTemp.length(); i++) {
                currentCategory = new NameValueBean();
                // The server's "id" goes into name and its "name" goes into value. Rows show
                // value, and selection compares against name.
                currentCategory.name = arrayTemp.getJSONObject(i).getString("id");
                currentCategory.value = arrayTemp.getJSONObject(i).getString("name");
                topCategories.add(currentCategory);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The first category whose id equals the intent's "name" extra wins. With no match or no
        // extra, selectedPosition keeps its earlier value.
        if (categoryName != null) {
            for (int i = 0; i < topCategories.size(); i++) {
                if (categoryName.equals(topCategories.get(i).name)) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        bindAdapter();

    }

    private void bindAdapter() {
        categoryAdapter = new CategoryAdapter(context, topCategories);
        if (listView != null) {
            listView.setAdapter(categoryAdapter);
            // Single choice lets the list track one checked row. The visible highlight comes only
            // from selectedPosition in getView.
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setOnItemClickListener(new ClassificationItemClickListener(this));
        }
    }

    class CategoryAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<NameValueBean> items;

        public CategoryAdapter(Context context, List<NameValueBean> item) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = item;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call, ignoring convertView. The highlight is
            // therefore read fresh each time, and a change to selectedPosition shows after the
            // adapter redraws.
            convertView = inflater.inflate(R.layout.classificationlable_item2, null, false);
            TextView tv = (TextView) convertView.findViewById(R.id.classificationlableTv);
            tv.setText(items.get(position).value);

            // The selected row gets a grey background and cyan text. Every other row gets white
            // with dark grey text.
            if (position == selectedPosition) {
                convertView.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv.setTextColor(Color.parseColor("#21ceee"));
            } else {
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
                tv.setTextColor(Color.parseColor("#545454"));
            }

            return convertView;
        }

    }

}
