package cn.ellavo.pdd.page;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.Bean.GoodsBean2;
import cn.ellavo.pdd.page.adapter.ClassificationGoodsAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the goods of one category, or of a search keyword, with paged loading through
 * LoadListView.
 */
public class Classificationgoods extends BaseActivity implements LoadListView.OnLoadMoreListener {

    RefreshableView refreshView;

    //筛选布局中的子控件
    private LinearLayout screeningLayout;//筛选
    private LinearLayout salesLayout;//销量
    private LinearLayout priceLayout;//价格

    Myapplication app;
    private Intent currentIntent;


    private TextView searchButton;//搜索按钮
    private ImageButton filterButton;//筛选按钮
    private ImageView backButton;//返回按钮
    AutoCompleteTextView searchView;//输入框
    LoadListView goodsListView;
    List<GoodsBean2> goodsList;

    ClassificationGoodsAdapter goodsAdapter;

    JSONArray goodsJson;

    /**
     * totalCount is the number of goods expected in all; addedCount counts the items parseGoods
     * has appended, at most 10 per run.
     */
    int totalCount, addedCount;
    int loadedPages;
    boolean loadComplete;
    /**
     * Sent as "sort" and "order" with every list request.
     */
    String sortField = "sort_order";
    String sortOrder = "ASC";
    private String brandId = "0";

    SharedPreferences userPrefs;
    SharedPreferences userInfoPrefs;
    SharedPreferences.Editor userPrefsEditor;
    boolean isLoading = false;
    /**
     * Sent as "page"; starts at the first page.
     */
    private int currentPage = 1;
    String cityId = "0";
    Intent intent;

    private String intentId;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除上面的标题栏
        this.setContentView(R.layout.classificationgoods);//加载activity布局
        View bottomView = this.getLayoutInflater().inflate(R.layout.paging, null);
        AppClose.getInstance().addActivity(this);

        app = (Myapplication) getApplication();
        userPrefs = getSharedPreferences("User", Context.MODE_PRIVATE);
        userPrefsEditor = userPrefs.edit();
        userInfoPrefs = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // "0" when no city has been stored.
        cityId = userInfoPrefs.getString("CityId", "0");
        this.findViews();//通过控件ID 得到控件对象
        this.bindBackListener();//通过点击事件 退出当前页面

        bindFilterListeners();


        // Must run after findViews and the preference setup, since loadGoods writes through
        // userPrefsEditor.
        loadGoods();
        searchButton.setOnClickListener(new SearchClickListener(this));

        filterButton.setOnClickListener(new ServiceChatClickListener(this));
        // The layout may lack couponsRV, so pull-to-refresh is bound only when the view exists.
        if(refreshView!=null)
            refreshView.setOnRefreshListener(new PullRefreshListener(this), 0);

    }


    @Override
    protected void onDestroy() {
        clearImages();
        // "avcGet" is the tag loadGoods sets, so any list request still in flight is cancelled
        // here.
        Myapplication.getRequestQueue().cancelAll("avcGet");
        ImageLoader2.clearCache();

        goodsAdapter = null;

        userPrefsEditor = null;

        goodsList = null;
        filterButton = null;
        backButton = null;
        goodsListView = null;
        System.gc();
        super.onDestroy();
    }

    /***
     * ListView优化 解除列表图片的回调
     * **/
    private void clearImages() {
        if (goodsListView != null) {
            int count = goodsListView.getChildCount();
            recycleListImages(goodsListView, count);
        }
    }

    /**
     * ListView内存优化
     *
     * @param listView ListView
     * @param count    可见项的数量
     */
    private void recycleListImages(ListView listView, int count) {
        for (int i = 0; i < count - 1; i++) {
            recycleImage((ImageView) listView.getChildAt(i).findViewById(R.id.classificationgoodsImage));
        }
    }

    /**
     * ListView内存优化
     *
     * @param image ImageView对象
     */
    private void recycleImage(ImageView image) {
        // Clearing the callback stops the drawable from holding a reference back to its ImageView.
        Drawable drawable = image.getDrawable();
        if (drawable != null)
            drawable.setCallback(null);
    }

    //依据ID 查找对应的view对象
    private void findViews() {
        goodsListView = (LoadListView) findViewById(R.id.goods_Lv);
        backButton = (ImageView) findViewById(R.id.classficationgoods_back);
        screeningLayout = (LinearLayout) findViewById(R.id.classificationgoods_screening);
        salesLayout = (LinearLayout) findViewById(R.id.classificationgoods_sales);
        priceLayout = (LinearLayout) findViewById(R.id.classificationgoods_price);
        filterButton = (ImageButton) findViewById(R.id.clafButton);
        refreshView = (RefreshableView)findViewById(R.id.couponsRV);
        searchView = (AutoCompleteTextView) findViewById(R.id.classificationgoods_Auto);
        searchButton = (TextView) findViewById(R.id.classificationgoods_Button);

    }

    //退出当前页面
    private void bindBackListener() {
        backButton.setOnClickListener(new GoodsFilterBackClickListener(this));
    }

    protected void exitApp() {
        Intent intent = new Intent();
        intent.setAction("ExitApp");
        sendBroadcast(intent);
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The "sx" preference decides where back leads. When it is empty, only classId is cleared
        // and this page closes. Otherwise both keys are cleared, the home tab is selected and
        // every activity except home is finished. The key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String sx = userPrefs.getString("sx", "");
            if (sx.equals("")) {
                userPrefsEditor.remove("classId");
                userPrefsEditor.commit();
                finish();
            } else {
                userPrefsEditor.remove("sx");
                userPrefsEditor.remove("classId");
                userPrefsEditor.commit();
                app.getTabHost().setCurrentTab(0);
                app.getRadioTab1().setChecked(true);
                AppClose.getInstance().finishAllExceptHome();
            }
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /***
     * 筛选功能
     */
    private void bindFilterListeners() {
        screeningLayout.setOnClickListener(new BrandScreenClickListener(this));
        salesLayout.setOnClickListener(new SalesSortClickListener(this));
        priceLayout.setOnClickListener(new PriceSortClickListener(this));
    }

    /***
     * 得到分类商品列表
     * **/
    final void loadGoods() {

        // An "id" from the intent is stored under "brande_goodsId", so calls made later without
        // that extra still request the same category.
        currentIntent = getIntent();
        intentId = currentIntent.getStringExtra("id");
        if (intentId != null) {
            userPrefsEditor.putString("brande_goodsId", intentId);//传值后 把id存起来
            userPrefsEditor.commit();
        }
        String id = userPrefs.getString("brande_goodsId", "");//取出id
        // An empty stored user_id is sent as "0".
        if (userPrefs.getString("user_id", "").equals("")) {//取出user_id 没有值就改为0
            userId = "0";
        } else {
            userId = userPrefs.getString("user_id", "");
        }
        // Empty when no brand is stored, not the "0" the field starts with.
        brandId = userPrefs.getString("brand_id", "");//取出品牌
        String url;
        url = ApiConfig.baseUrl + "index.php?c=category&a=index_new";
        Map<String, Object> goodsPg = new HashMap<String, Object>();
        // Both branches send the same parameters and differ only in "keywords": the stored
        // "searchName" here is empty, and in the else branch it is the user's search text.
        if (userPrefs.getString("searchName", "").equals("")) {//判断searchName是用户搜索的关键字，没有的话直接为空
            goodsPg.put("uid", userId);//用户id
            goodsPg.put("identity", "1");
            goodsPg.put("id", id);//分类id
            goodsPg.put("page", currentPage);//显示页数
            goodsPg.put("brand", brandId);//品牌id
            goodsPg.put("price_max", "0");//最大价格
            goodsPg.put("price_min", "0");//最小价格
            goodsPg.put("keywords", "");//关键字
            goodsPg.put("filter_attr", "0");//属性组合
            goodsPg.put("sort", sortField);//排序字段，默认sort_order
            goodsPg.put("order", sortOrder);//ASC升序或DESC降序
            goodsPg.put("cityid", cityId);//城市

        } else {//这里不为空就是用户自己填写的关键字了
            goodsPg.put("uid", userId);
            goodsPg.put("identity", "1");//身份
            goodsPg.put("id", id);
            goodsPg.put("page", currentPage);
            goodsPg.put("brand", brandId);
            goodsPg.put("price_max", "0");
            goodsPg.put("price_min", "0");
            goodsPg.put("keywords", userPrefs.getString("searchName", ""));
            goodsPg.put("filter_attr", "0");
            goodsPg.put("sort", sortField);
            goodsPg.put("order", sortOrder);
            goodsPg.put("cityid", cityId);
        }

        // Posted as a JSON body; the "avcGet" tag lets onDestroy cancel it.
        JSONObject goodsPgJson = new JSONObject(goodsPg);
        JsonObjectRequest goodsPgrequest = new JsonObjectRequest(Request.Method.POST, url, goodsPgJson,
                new GoodsListResponseHandler(this),
                new GoodsListErrorListener(this));
        goodsPgrequest.setTag("avcGet");
        Myapplication.getRequestQueue().add(goodsPgrequest);
    }

    //显示商品列表
    void showGoods(List<GoodsBean2> goodsList) {
        // The first call creates the adapter and binds it to the list; later calls only replace
        // the adapter's items.
        if (goodsAdapter == null) {
            goodsListView.setInterface(this);
            goodsAdapter = new ClassificationGoodsAdapter(this, goodsList, userId);
            if (goodsListView != null) {
                goodsListView.setAdapter(null);
                goodsListView.setAdapter(goodsAdapter);
                bindItemClick();
            }
        } else {
            goodsAdapter.setItems(goodsList);
        }
    }

    //解析分类商品列表
    final void parseGoods() {
        // When the list already holds totalCount goods, loading is marked complete and nothing is
        // appended.
        if (goodsList.size() == totalCount) {
            loadComplete = true;
        } else {
            // i is an absolute index into goodsJson, and only the index equal to the current list
            // size is filled. Each append grows the list, so items go in one after another. E.g. a
            // list of 20, totalCount 35 and addedCount 0 appends items 20 to 29. A JSONException
            // on one item stops the rest, because the size no longer matches any later i.
            for (int i = 0; i < totalCount; i++) {
                if (goodsList.size() == i) {
                    // addedCount is never reset here; once it reaches 10, nothing more is appended
                    // until it is set back.
                    if (addedCount < 10) {
                        try {
                            GoodsBean2 goodsInfo = new GoodsBean2();
                            goodsInfo.goodsId = goodsJson.getJSONObject(i).getString("goods_id");//商品ID
                            goodsInfo.goodsThumb = goodsJson.getJSONObject(i).getString("goods_thumb");//缩略图
                            goodsInfo.goodsImg = goodsJson.getJSONObject(i).getString("goods_img");//原图
                            goodsInfo.name = goodsJson.getJSONObject(i).getString("name"); // 名字
                            goodsInfo.shopPrice = goodsJson.getJSONObject(i).getString("shop_price");//销售价
                            goodsInfo.marketPrice = goodsJson.getJSONObject(i).getString("market_price");//原价
                            goodsInfo.promotePrice = goodsJson.getJSONObject(i).getString("promote_price");//促销价
                            goodsInfo.volume = goodsJson.getJSONObject(i).getString("volume");
                            goodsInfo.favourable = goodsJson.getJSONObject(i).getString("favourable");//优惠活动
                            goodsInfo.packages = goodsJson.getJSONObject(i).getString("packages");//礼包
                            goodsInfo.yh = goodsJson.getJSONObject(i).getString("yh");
                            goodsInfo.salesCount = String.valueOf(goodsJson.getJSONObject(i).getString("sales_count"));//销量
                            goodsList.add(goodsInfo);
                            addedCount++;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    //加载分类商品更多的时候
    @Override
    public void onLoadMore() {
        // The next page is handled by RefreshRunnable after a 1.5 s delay.
        new Handler().postDelayed(new RefreshRunnable(this), 1500);    //延迟1.5秒
    }

    //绑定商品点击事件
    private void bindItemClick() {
        goodsListView.setOnItemClickListener(new GoodsItemClickListener(this));
    }

}
