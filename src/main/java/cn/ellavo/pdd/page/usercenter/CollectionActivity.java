/*
 * Shows the user's collected goods as a paged list. onCreate inflates uc_collection, registers
 * with AppClose, and looks up the views in initViews. It then reads user_id from the "User"
 * preferences and passes the activity to CollectionRefreshRunnable on BackgroundExecutor, and only
 * after that attaches the item-click and back listeners. loadCollection GETs listUrl with uid and
 * page appended, tagged collectionResult, handing this activity to CollectionResponseListener and
 * CollectionErrorListener. The constructor's CollectionHandler and the package-visible list and
 * paging fields are state those classes can reach. onDestroy cancels the tag and nulls views and
 * data.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.AppClose;
import cn.ellavo.pdd.page.BaseActivity;
import cn.ellavo.pdd.page.Bean.OrderSummaryBean;
import cn.ellavo.pdd.page.adapter.CollectionAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

/***
 * 收藏的商品列表
 * 展示用户收藏夹中的商品，支持分页
 */
public class CollectionActivity extends BaseActivity {

    // 收藏商品列表ListView
    ListView listView;
    // 收藏商品数据列表
    List<OrderSummaryBean> items;
    // 无收藏数据时显示的布局
    LinearLayout noneLayout;
    // 分页控制：第一页按钮
    TextView firstPageView;
    // 当前页码输入框
    EditText pageNumEdit;
    // 分页控制：最后一页按钮
    TextView lastPageView;
    // 收藏列表布局
    LinearLayout doneLayout;

    // 收藏商品适配器
    CollectionAdapter adapter;
    // 请求收藏商品列表接口URL
    String listUrl = ApiConfig.BASE_URL + "index.php?c=user&a=collectlist&uid=";
    // 用户信息存储对象
    SharedPreferences preferences;
    // 当前用户ID
    String userId = "";
    // 当前页码
    int page = 1;
    // 总页数
    int pageCount;
    /**
     * Assigned in initViews and given its listener at the end of onCreate.
     */
    private ImageButton backButton;

    /**
     * 发送加载收藏商品列表请求
     * 通过Volley向服务器请求用户收藏的商品列表数据
     */
    final void loadCollection() {
        // 创建GET请求获取收藏商品列表
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                listUrl + userId + "&page=" + page, null,
                new CollectionResponseListener(this), new CollectionErrorListener(this)
        );
        // With user_id "0" and page 1 the URL ends in collectlist&uid=0&page=1, and page is read
        // when this runs. The tag has to match the cancelAll in onDestroy.
        jsonObjectRequest.setTag("collectionResult");
        Myapplication.getRequestQueue().add(jsonObjectRequest);
    }

    // 消息处理Handler，用于处理异步消息返回后的UI更新
    public Handler handler;

    /**
     * 初始化Handler
     */
    public CollectionActivity() {
        // 创建消息处理器
        handler = new CollectionHandler(this);
    }



    /**
     * 创建Activity时调用
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.uc_collection);

        // 将Activity注册到AppClose
        AppClose.getInstance().addActivity(this);

        // 初始化视图组件
        initViews();

        // 获取用户信息，从SharedPreferences读取当前用户ID
        preferences = getSharedPreferences("User", MODE_PRIVATE);
        // Read after initViews but before the refresh task is queued, since loadCollection builds
        // its URL from userId; without a stored id the default "0" gives uid=0.
        userId = preferences.getString("user_id", "0");

        // 开启后台线程刷新收藏商品列表数据
        BackgroundExecutor.execute(new CollectionRefreshRunnable(this));

        // 设置列表项点击监听
        listView.setOnItemClickListener(new CollectionItemClickListener(this));
        // 设置返回按钮点击监听
        backButton.setOnClickListener(new CollectionBackListener(this));
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        // 初始化收藏商品列表相关视图
        listView = (ListView) findViewById(R.id.collectionList);
        noneLayout = (LinearLayout) findViewById(R.id.collectionNone);
        doneLayout = (LinearLayout) findViewById(R.id.collectionDone);
        firstPageView = (TextView) findViewById(R.id.fPage);
        pageNumEdit = (EditText) findViewById(R.id.collpageNum);
        lastPageView = (TextView) findViewById(R.id.lPage);
        // 顶部返回按钮
        backButton = (ImageButton) findViewById(R.id.collectionbtn);
    }

    /**
     * 销毁Activity时调用
     * 取消网络请求，释放资源，清除引用
     */
    @Override
    protected void onDestroy() {
        // 取消收藏商品相关的网络请求
        Myapplication.getRequestQueue().cancelAll("collectionResult");

        // 清除视图引用
        listView = null;
        noneLayout = null;
        firstPageView = null;
        pageNumEdit = null;
        lastPageView = null;
        doneLayout = null;

        backButton = null;

        items = null;
        adapter = null;

        // Runs after the collectionResult requests are cancelled and references cleared; it is
        // only a hint to the runtime.
        System.gc();
        
        super.onDestroy();
    }
}
