/*
 * Drives the shipping-address list screen. onCreate inflates uc_address, registers with AppClose,
 * and runs initViews to look up the views and read user_id from the "User" preferences. It then
 * hands an AddressMessageTask to BackgroundExecutor and attaches the add and item-click listeners.
 * loadAddresses sends a GET of listUrl plus userId through the shared Myapplication queue and
 * passes this activity to AddressLoadListener and AddressErrorListener. The handler built in the
 * constructor and the package-visible fields are state those helper classes can reach. onDestroy
 * cancels requests tagged UcAddressList and nulls most references.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.AppClose;
import cn.ellavo.pdd.page.BaseActivity;
import cn.ellavo.pdd.page.Bean.AddressBean;
import cn.ellavo.pdd.page.adapter.AddressAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

/**
 * 收货地址列表Activity
 * 展示用户所有收货地址，支持添加地址等功能
 */
public class AddressActivity extends BaseActivity {

    // 返回按钮
    private ImageButton backButton;

    /**
     * 活动创建时的初始化方法
     * 设置布局、初始化视图、加载地址列表、设置监听器
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.uc_address);
        AppClose.getInstance().addActivity(this);
        initViews();  // 初始化视图组件
        // Queued after initViews so that userId already holds the stored id by the time any
        // request URL is built from it.
        BackgroundExecutor.execute(new AddressMessageTask(this));  // 在后台线程加载地址列表
        // addAddressLayout and addressListView are assigned only in initViews, so these listeners must
        // be set after it.
        addAddressLayout.setOnClickListener(new AddressAddClickListener(this));  // 设置添加地址按钮点击事件

        // 设置地址列表项点击事件
        addressListView.setOnItemClickListener(new AddressItemClickListener(this));
    }

    // 地址列表ListView
    ListView addressListView;
    // 地址列表数据
    List<AddressBean> addressList;

    // 偏好设置对象
    SharedPreferences preferences;
    // 偏好设置编辑器
    Editor editor;
    // 当前用户ID
    String userId = "";
    // 地址列表接口URL
    String listUrl = ApiConfig.BASE_URL
            + "index.php?c=user&a=useradrlist&uid=";
    // 添加地址布局
    private RelativeLayout addAddressLayout;

    /**
     * Package-visible and initialised to empty strings, so classes in this package can read them
     * without a null check until onDestroy nulls most of them.
     */
    String consigneeName = "";
    String phone = "";
    String provinceName = "";
    String cityName = "";
    String areaName = "";
    String villageName = "";
    String detailAddress = "";
    String addressId = "";

    // 消息处理Handler，用于处理网络请求返回的消息
    public Handler handler;
    // 地址列表适配器
    AddressAdapter addressAdapter;

    /**
     * AddressActivity的构造函数
     * 初始化消息Handler
     */
    public AddressActivity() {
        // Built in the constructor, so it is non-null from instantiation, before onCreate starts
        // any background work.
        handler = new AddressActivityHandler(this);
    }



    /**
     * Activity销毁时的清理方法
     * 取消网络请求，清空引用，释放资源
     */
    @Override
    protected void onDestroy() {
        // 取消地址列表相关的网络请求
        Myapplication.getRequestQueue().cancelAll("UcAddressList");
        // 清空所有引用
        backButton = null;
        addressListView = null;
        addAddressLayout = null;
        addressList = null;
        addressAdapter = null;
        consigneeName = null;
        phone = null;
        provinceName = null;
        cityName = null;
        areaName = null;
        addressId = null;
        // 清空Handler引用
        handler = null;

        // handler is null from here on, so anything still holding this activity must check it
        // before posting; the gc call itself is only a hint.
        System.gc();
        super.onDestroy();
    }

    /**
     * 加载收货地址列表数据
     * 创建GET请求，获取当前用户的地址列表
     */
    protected void loadAddresses() {
        // 创建GET请求获取地址列表
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                listUrl + userId, null,
                new AddressLoadListener(this), new AddressErrorListener(this)
        );
        // The URL is listUrl followed by userId, e.g. user_id "0" gives ...useradrlist&uid=0. The
        // tag must stay identical to the one cancelAll uses in onDestroy, or pending requests
        // outlive the activity.
        jsonObjectRequest.setTag("UcAddressList");// 设置请求标签，便于取消请求
        Myapplication.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * 初始化视图组件
     * 从布局中获取各个UI控件的引用，并设置初始值和监听器
     */
    private void initViews() {
        // 获取各个UI控件引用
        backButton = (ImageButton) findViewById(R.id.UcAddressbtn);
        addressListView = (ListView) findViewById(R.id.UcAddresslist);
        addAddressLayout = (RelativeLayout) findViewById(R.id.UcAddAddress);

        // 获取用户信息偏好设置
        preferences = getSharedPreferences("User", MODE_PRIVATE);
        // user_id, read next, falls back to "0" when nothing is stored, so a signed-out state
        // still produces a request for uid=0.
        editor = preferences.edit();
        // 从SharedPreferences获取当前用户ID
        userId = preferences.getString("user_id", "0");
        // 设置返回按钮点击事件
        backButton.setOnClickListener(new AddressBackClickListener(this));
    }

}
