/*
 * Shows a merchant's order dashboard. The user id and shop name come from the "User" shared
 * preferences, and today's totals come from a Volley GET. ShopManagementResponseListener writes
 * those totals into four TextViews. ShopManagementClickListener sets requestUrl and orderType and
 * then calls openOrderList to open ShopOrder. ShopManagementGoodsListener opens ShopGoodsNum with
 * the user id.
 */
package cn.ellavo.pdd.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.BaseActivity;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * 
 * 商家订单界面
 *
 */
public class ShopManagement extends BaseActivity {
	/**
	 * Clicking this area opens ShopGoodsNum through ShopManagementGoodsListener.
	 */
	private LinearLayout goodsContainer;// 总的商品列表
	private ImageButton menuButton1, menuButton2, menuButton3, menuButton4,
			menuButton5, menuButton6, menuButton7, menuButton8;// 小图标按钮
	/**
	 * Inflated from its own layout with no parent; the goodsCount views are looked up inside it
	 * rather than in the activity's content view.
	 */
	private View popupView;// 显示商品种类的下拉菜单View
	private TextView goodsCount1, goodsCount2, goodsCount3, goodsCount4,
			goodsCount5, goodsCount6, goodsCount7, goodsCount8;// 商品总数
	/**
	 * Package-private so ShopManagementResponseListener can write the fetched totals into them.
	 */
	TextView paidMoney, money, orderNum, waitShipping;// 已付款金额，金额，订单数，待发货数
	private TextView shopTitle;
	String userId, orderType;
	private PopupWindow popupWindow;
	private SharedPreferences prefs;// 存储商家信息用
	/**
	 * Holds the statistics URL after loadStats, then each icon click overwrites it before
	 * openOrderList hands it to ShopOrder.
	 */
	String requestUrl;// 请求连接
	private View.OnClickListener clickListener = new ShopManagementClickListener(this); 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shopmanagement);
		// 获取储存用户信息的文件
		prefs = this.getSharedPreferences("User",
				this.MODE_PRIVATE);
		// 获取用户ID
		userId = prefs.getString("user_id", "");
		// Must follow the prefs assignment, because initViews reads shopName from prefs.
		initViews();
		// 请求网络数据得到本店今天已付款，代发货等的统计
		loadStats();
		// 跳转到商品数量界面
		goodsContainer.setOnClickListener(new ShopManagementGoodsListener(this));
	}

	/**
	 * Builds the total_today URL from baseUrl and userId, keeps it in requestUrl and queues a GET.
	 * Volley delivers the reply on the main thread to ShopManagementResponseListener, and failures
	 * to ShopManagementErrorListener.
	 */
	private void loadStats() {
		StringBuilder sb = new StringBuilder(String.valueOf(ApiConfig.baseUrl));
		sb.append("index.php?c=user&a=total_today&uid=").append(userId);
		requestUrl = sb.toString();
		// 请求JSON对象，并设置回调函数
		JsonObjectRequest request = new JsonObjectRequest(Method.GET,
				requestUrl, null, new ShopManagementResponseListener(this),
				new ShopManagementErrorListener(this));
		// The "shop" tag lets the request queue cancel this request as a group through cancelAll.
		request.setTag("shop");
		Myapplication.getRequestQueue().add(request);
	}

	/**
	 * Both extras come from fields the click listener sets just before it calls this. ShopOrder
	 * treats "wantOrder" separately from every other non-empty value.
	 */
	final void openOrderList() {
		/*
		 * 跳转到订单详情界面
		 */
		Intent intent = new Intent(this, ShopOrder.class);
		intent.putExtra("url", requestUrl);
		intent.putExtra("order", orderType);
		startActivity(intent);
	}

	private void initViews() {
		goodsContainer = (LinearLayout) findViewById(R.id.shopgoods);
		// 该菜单是独立与该布局文件的一个弹出菜单
		popupView = LayoutInflater.from(this).inflate(R.layout.shopgoods, null);
		// 获取商家名，对应shopTitle 本界面的标题
		shopTitle = (TextView) findViewById(R.id.shopTitle);
		shopTitle.setText(prefs.getString("shopName", ""));
		// 获取弹出菜单上的商品数量
		goodsCount1 = (TextView) popupView.findViewById(R.id.shopgoodsIV1);
		goodsCount2 = (TextView) popupView.findViewById(R.id.shopgoodsIV2);
		goodsCount3 = (TextView) popupView.findViewById(R.id.shopgoodsIV3);
		goodsCount4 = (TextView) popupView.findViewById(R.id.shopgoodsIV4);
		goodsCount5 = (TextView) popupView.findViewById(R.id.shopgoodsIV5);
		goodsCount6 = (TextView) popupView.findViewById(R.id.shopgoodsIV6);
		goodsCount7 = (TextView) popupView.findViewById(R.id.shopgoodsIV7);
		goodsCount8 = (TextView) popupView.findViewById(R.id.shopgoodsIV8);
		// 获取订单类型图标按钮对象
		menuButton1 = (ImageButton) findViewById(R.id.shopbt1);
		menuButton2 = (ImageButton) findViewById(R.id.shopbt2);
		menuButton3 = (ImageButton) findViewById(R.id.shopbt3);
		menuButton4 = (ImageButton) findViewById(R.id.shopbt4);
		menuButton5 = (ImageButton) findViewById(R.id.shopbt5);
		menuButton6 = (ImageButton) findViewById(R.id.shopbt6);
		menuButton7 = (ImageButton) findViewById(R.id.shopbt7);
		menuButton8 = (ImageButton) findViewById(R.id.shopbt8);
		// 获取今天的整个订单数据
		paidMoney = (TextView) findViewById(R.id.shopIn);
		money = (TextView) findViewById(R.id.shopInM);
		orderNum = (TextView) findViewById(R.id.shopOnul);
		waitShipping = (TextView) findViewById(R.id.shopWOnul);
		// 加图片点击事件
		menuButton1.setOnClickListener(clickListener);
		menuButton2.setOnClickListener(clickListener);
		menuButton3.setOnClickListener(clickListener);
		menuButton4.setOnClickListener(clickListener);
		menuButton5.setOnClickListener(clickListener);
		menuButton6.setOnClickListener(clickListener);
		menuButton7.setOnClickListener(clickListener);
		menuButton8.setOnClickListener(clickListener);
		
	}

	
	@Override
	protected void onDestroy() {
		goodsCount1 = null;
		goodsCount2 = null;
		goodsCount3 = null;
		goodsCount4 = null;
		goodsCount5 = null;
		goodsCount6 = null;
		goodsCount7 = null;
		goodsCount8 = null;
		menuButton1 = null;
		menuButton2 = null;
		menuButton3 = null;
		menuButton4 = null;
		menuButton5 = null;
		menuButton6 = null;
		menuButton7 = null;
		goodsContainer = null;
		popupWindow = null;
		menuButton8 = null;
		popupView = null;
		super.onDestroy();
	}
}
