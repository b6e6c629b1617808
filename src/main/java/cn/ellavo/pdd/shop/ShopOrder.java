/*
 * Lists orders or goods for a merchant. The starting intent supplies the request URL as "url" and
 * a mode as "order". An empty mode sends the reply to GoodsListResponseListener, "wantOrder" to
 * ShopOrderResponseListener, and any other value to OrderListResponseListener. Each request kind
 * has its own tag so onDestroy can cancel it. ShopOrderResponseListener either fills orderList or
 * hides scrollView and calls showEmptyView.
 */
package cn.ellavo.pdd.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.BaseActivity;
import cn.ellavo.pdd.page.Bean.OrderItemBean;
import cn.ellavo.pdd.page.Bean.OrderItem2;
import cn.ellavo.pdd.page.Bean.OrderGoodsBean;
import cn.ellavo.pdd.page.adapter.ShopMessageAdapter;
import cn.ellavo.pdd.page.adapter.OrderAdapter2;
import cn.ellavo.pdd.page.adapter.ShopWorkOrderAdapter;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

/**
 * 
 * 订单数量除待发货之外的界面
 *
 */
public class ShopOrder extends BaseActivity {
	/**
	 * Package-private so response listeners in this package can set adapters and lists on the
	 * activity.
	 */
	ListView orderList;
	ShopMessageAdapter recordAdapter;
	OrderAdapter2 summaryAdapter;
	List<OrderItemBean> summaryList;
	List<OrderItem2> recordList;
	private ImageButton backButton;
	private JsonObjectRequest request;
	ShopWorkOrderAdapter goodsAdapter;
	List<OrderGoodsBean> goodsList;
	private String requestUrl, orderType;
	/**
	 * Hidden until a reply has no data; showEmptyView adds its image and caption into it.
	 */
	RelativeLayout emptyLayout;
	ScrollView scrollView;
	OrderItem2 orderItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shop_order);
		initViews();
		Intent intent = this.getIntent();
		requestUrl = intent.getStringExtra("url");// 请求连接
		orderType = intent.getStringExtra("order");// 订单类型
		// ShopGoodsNum passes "" and ShopManagement passes "order" or "wantOrder". A start without
		// the extra gives null here, and equals then throws NullPointerException.
		if (orderType.equals("")) {
			requestAllOrders();
		} else if (orderType.equals("wantOrder")) {
			requestWantOrders();
		} else {
			requestOrders();
		}
	}

	private void initViews() {
		backButton = (ImageButton) this.findViewById(R.id.shopOback);
		orderList = (ListView) this.findViewById(R.id.shoplistview);
		emptyLayout = (RelativeLayout) this.findViewById(R.id.shop_orderRl);
		scrollView = (ScrollView) this.findViewById(R.id.shop_orderSV);
		// 返回按钮点击事件
		backButton.setOnClickListener(new ShopOrderBackListener(this));
		
	}

	/**
	 * Used for "wantOrder"; the reply goes to ShopOrderResponseListener, which builds
	 * OrderGoodsBean rows for ShopWorkOrderAdapter.
	 */
	private void requestWantOrders() {
		// 由订单数量主界面点击订单数量图标跳转到本界面之后,执行该方法请求网络
		// 请求JSON对象，同时调用回调函数showOrders
		request = new JsonObjectRequest(Method.GET, requestUrl, null,
				new ShopOrderResponseListener(this), new ShopOrderErrorListener(this));
		// Each request kind has its own tag, and onDestroy cancels all three.
		request.setTag("shopwoJson");
		Myapplication.getRequestQueue().add(request);
	}

	private void requestOrders() {
		// 由订单数量主界面点击订单数量图标跳转到本界面之后,执行该方法请求网络
		// 请求JSON对象，并设置回调
		request = new JsonObjectRequest(Method.GET, requestUrl, null,
				new OrderListResponseListener(this), new ShopOrderErrorListener(this));
		request.setTag("shopoJson");
		Myapplication.getRequestQueue().add(request);
	}

	private void requestAllOrders() {
		// 由商品数量界面点击商品类型跳转到本界面之后,执行该方法请求网络
		// 请求JSON对象，并设置回调
		request = new JsonObjectRequest(Method.GET, requestUrl, null,
				new GoodsListResponseListener(this), new ShopOrderErrorListener(this));
		request.setTag("shopJson");
		Myapplication.getRequestQueue().add(request);
	}

	/**
	 * Builds the empty-state image and caption in code and adds them to emptyLayout; each call
	 * adds one more pair of views.
	 */
	final void showEmptyView() {
		/*
		 * 如果该订单列表为空，则在空订单布局中加入空订单图片和字样
		 */
		// 呈现空订单图片
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundResource(R.drawable.un_06_2);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Both views are centred in emptyLayout. The caption is also aligned to the parent's
		// bottom with a 100-pixel bottom margin.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageView.setLayoutParams(layoutParams);
		// 呈现空订单字样
		TextView textView = new TextView(this);
		textView.setText("暂时没有商品订单");
		textView.setTextColor(Color.parseColor("#666666"));
		textView.setTextSize(20);
		textView.setGravity(12);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.setMargins(0, 0, 0, 100);
		textView.setLayoutParams(params);
		// 将订单图片和字样加入空订单列表的顶层布局
		emptyLayout.addView(imageView);
		emptyLayout.addView(textView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling by tag stops delivery of pending replies, so no listener runs after the
		// fields below are cleared.
		Myapplication.getRequestQueue().cancelAll("shopwoJson");
		Myapplication.getRequestQueue().cancelAll("shopJson");
		Myapplication.getRequestQueue().cancelAll("shopoJson");
		orderList = null;
		recordAdapter = null;
		summaryAdapter = null;
		summaryList = null;
		recordList = null;
		backButton = null;
		emptyLayout = null;
		scrollView = null;
		request = null;
		orderItem = null;
	}
}
