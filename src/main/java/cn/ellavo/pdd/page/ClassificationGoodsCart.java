/*
 * Goods detail page: it reads the signed-in user id and the city id from shared preferences and
 * the goods id from the launching intent, binds the layout views, and builds requests whose URLs
 * carry goodsId, userId and cityId. These requests cover package offers, promotions, carousel
 * pictures, collect state, price, related goods, spec properties and add-to-cart. Most go straight
 * onto the shared Myapplication Volley queue under a string tag, and onDestroy cancels by those
 * tags before detaching listeners and dropping view and data references. Spec choices live in
 * attributes, shown by classifyData as one FlowRadioGroup per attribute, and in array, which the
 * price and cart requests send as attr or spec.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.HttpRequests;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.httpdate.RequestCallback;
import cn.ellavo.pdd.page.Bean.ClassificationGoodsCartBean;
import cn.ellavo.pdd.page.Bean.GoodsItem;
import cn.ellavo.pdd.page.adapter.RelatedGoodsAdapter;
import cn.ellavo.pdd.page.util.AdvertisementBoard2;
import cn.ellavo.pdd.page.util.VolleyHelper;
import cn.ellavo.pdd.page.listVo.ClassificationGoodsCartListVo1;
import cn.ellavo.pdd.page.usercenter.ShareHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "HandlerLeak", "WorldReadableFiles", "ShowToast" })
public class ClassificationGoodsCart extends BaseActivity {
	public static int flag;
	// 最新商品id
	String goodsId;
	// 商品属性获取链接名称
	String propertiesUrl;
	// 文本框的值
	String buyNumber = "1";
	// 商品广告链接
	@SuppressWarnings("unused")
	String goodsUrl;
	// 是否已经登入
	String userId;
	// 存放商品属性值得属性数组
	List<ClassificationGoodsCartBean> attributes;
	// 列表的实体类
	ClassificationGoodsCartListVo1 goodsListVo;
	private TextView goodsRelatedTV1;
	private TextView goodsWebViewTV1;
	// 自定义Group
	private FlowRadioGroup attrGroup;
	// 加减按钮
	private ImageView classificationGoods2_jia1,
			classificationGoods2_jian2;
	// relate按钮
	ImageView goodsRelatedTV2;
	// 详细按钮
	ImageView goodsWebViewTV2;
	// 分享
	private ImageView classficationgoods2_share;
	// 轮播图
	AdvertisementBoard2 advertise;
	// 各种促销
	LinearLayout mainll, downll, upll;
	// 详情布局
	LinearLayout webLayout;
	// user is the "User" preferences file, holding user_id and the sx and sxx markers that
	// onKeyDown reads; city is the "UserInfo" file, holding CityId.
	SharedPreferences user, city;
	// Editor for user, created once in onCreate; onKeyDown removes sx and sxx through it and
	// commits.
	SharedPreferences.Editor u;
	String userkey;
	// 定义提交参数
	Map<String, String> map;
	// 加入购物车的JSONObject
	JSONObject jsonObject;
	// 获取价格的JSONObject
	private JSONObject jsonObject2;
	// //获取切换属性的价格切进缓存的JSONArray和数据
	JSONArray array;
	private LayoutInflater inflater;
	// webView
	WebView webView;
	// 商家
	ImageView home;

	// 图片地址
	String url;
	// 图片请求
	org.jsoup.nodes.Document imgLoader;
	String content;
	Intent intent;
	// 判断是否初始化成功
	boolean b1 = false;
	// 表示是否将计划书加进购物车
	boolean b2 = false;
	// 是否能加入购物车标识
	Boolean addCartFlag = false;
	// 網頁重新加載
	Boolean webFlage = true;
	// 当前推荐页码
	int JPage = 0;
	// 属性数组,组装属性的数组
	JSONArray newAllAttributes = new JSONArray();
	// 当前城市
	String cityId = "0";
	// 消息队列
	Handler handler = new ClassificationGoodsCartHandler(this);
	// 底部按钮
	TextView classificationGoodsCartTV1,
			classificationGoodsCartTV2, classificationGoodsCartTV3,
			classificationGoodsCartTV4, classificationGoodsCartTV5,
			classificationGoodsCartTV6;
	// 推荐商品
	GridView jtuijian;
	// 推荐商品的list
	List<GoodsItem> jTList;
	// 推荐商品的适配器
	RelatedGoodsAdapter jTAdapter;
	// 加入购物车按钮
	RelativeLayout jTLayout;
	// jTLayout
	RelativeLayout jtll;
	// 商品数量
	private TextView cartCount;
	// 右上角购物车布局按钮
	private RelativeLayout carT;
	// Application
	Myapplication app;
	List<Object> objectList;
	Set<Map.Entry<String, String>> entrySet;
	Iterator<Map.Entry<String, String>> it;
	Map.Entry<String, String> entry;
	// 分享
	ShareHelper sharewx;
	// 弹出窗
	PopupWindow popupWindow;
	private View popupView;
	int position;
	// 购买数量输入框
	EditText textedit;
	// 收藏按钮
	ImageView boxImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去除ActionBar
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, because calling it after content
		// is set throws an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.classificationgoodscart);
		// 加入状态记录
		user = getSharedPreferences("User", Activity.MODE_PRIVATE);
		u = user.edit();
		// Activit计数
		AppClose.getInstance().addActivity(this);
		// 获取Application
		app = (Myapplication) getApplication();
		// 获得城市
		city = getSharedPreferences("UserInfo", MODE_PRIVATE);
		// 获取当前cityid
		cityId = city.getString("CityId", "0");
		// A missing "user_id" entry yields "0" (signed out): dataLoadCart then sends the user to login,
		// and colllection skips the collect request.
		userId = user.getString("user_id", "0");
		// 加入请求对列，进行请求处理
		VolleyHelper.init(this);
		// LayoutInflater
		inflater = LayoutInflater.from(this);
		// 广告轮播
		advertise = new AdvertisementBoard2(this, true, inflater, 3000);
		// 获得传值
		Intent intent = getIntent();
		// 获取传值ID
		goodsId = intent.getStringExtra("id");
		// 获取控件
		getId();
		// 分享
		 sharewx = new ShareHelper(this, "好货汇", "好货汇，赚更多！欢迎来访，恭喜发财！", "http://shop.example/mobile/index.php?m=default&c=goods&a=index&id="+goodsId, "");
		// 分享按钮添加监听
		classficationgoods2_share.setOnClickListener(new CartButtonClickListener(this));
		// 商品相關
		goodsRelatedTV1.setOnClickListener(new ShowPanelClickListener(this));
		// goodsRelatedTV1, goodsWebViewTV1 and classficationgoods2_share are only assigned inside
		// getId, so these bindings must stay after that call or they hit null references.
		goodsWebViewTV1.setOnClickListener(new ShowDetailPanelClickListener(this));
	}
	// Assigns only the views that exist in the base layout; textedit, the plus and minus icons,
	// boxImageView and attrGroup are assigned later by bindAddReduceButtons, colllection and
	// classifyData. It also starts DelayedMessageThread, so that thread runs from this point of
	// onCreate.
	private void getId() {
		home = (ImageView) findViewById(R.id.gshop);
		goodsRelatedTV2 = (ImageView) findViewById(R.id.goodsrelatedTV2);
		goodsWebViewTV2 = (ImageView) findViewById(R.id.goodswebViewTV2);
		classficationgoods2_share = (ImageView) findViewById(R.id.classficationgoods2_share);
		mainll = (LinearLayout) findViewById(R.id.llAdvertiseBoard2);
		classificationGoodsCartTV1 = (TextView) findViewById(R.id.classificationgoodscartTV1);
		classificationGoodsCartTV2 = (TextView) findViewById(R.id.classificationgoodscartTV2);
		classificationGoodsCartTV3 = (TextView) findViewById(R.id.classificationgoodscartTV3);
		classificationGoodsCartTV4 = (TextView) findViewById(R.id.classificationgoodscartTV4);
		classificationGoodsCartTV5 = (TextView) findViewById(R.id.classificationgoodscartTV5);
		classificationGoodsCartTV6 = (TextView) findViewById(R.id.classificationgoodscartTV6);
		goodsRelatedTV1 = (TextView) findViewById(R.id.goodsrelatedTV1);
		goodsWebViewTV1 = (TextView) findViewById(R.id.goodswebViewTV1);
		jtll = (RelativeLayout) findViewById(R.id.goodsrelated);
		downll = (LinearLayout) findViewById(R.id.goodsPromoteLL);
		upll = (LinearLayout) findViewById(R.id.goodsPromotePay2);
		webLayout = (LinearLayout) findViewById(R.id.goodswebView1);
		jtuijian = (GridView) findViewById(R.id.relatedGrid);
		cartCount = (TextView) findViewById(R.id.goodsCartTV);
		carT = (RelativeLayout) findViewById(R.id.classificationGoodsCartRL1);
		jTLayout = (RelativeLayout) findViewById(R.id.classificationGoodsCartRL3);
		// handler加载等级数据
		new DelayedMessageThread(this).start();
		// WEB
		carT.setOnClickListener(new GoodsWebClickListener(this));
	}
	// goodsPromote and getPromote share the "goodsPromote" tag, so the first cancel drops both;
	// every tag string here must match the setTag call it pairs with, such as the "imiage33"
	// spelling in Animation.
	@Override
	protected void onDestroy() {
		// cancel请求
		Myapplication.getRequestQueue().cancelAll("goodsPromote");
		Myapplication.getRequestQueue().cancelAll("imiage33");
		Myapplication.getRequestQueue().cancelAll("collection2");
		Myapplication.getRequestQueue().cancelAll("collection");
		Myapplication.getRequestQueue().cancelAll("allprict");
		Myapplication.getRequestQueue().cancelAll("goodscart");
		Myapplication.getRequestQueue().cancelAll("goodsJsona");
		// 释放当前PopupWindow
		if (popupWindow != null) {
			popupWindow.setBackgroundDrawable(null);
			popupWindow = null;
		}
		// 取消引用弹出窗
		popupView = null;
		if (textedit != null) {
			textedit.addTextChangedListener(null);
			textedit = null;
		}
		// 释放webview
		if (webView != null) {
			// Child views are removed before destroy releases the WebView's native resources; the
			// instance must not be used after destroy, so the field is cleared.
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		if (jTLayout != null) {
			jTLayout.setOnClickListener(null);
			jTLayout = null;
		}
		if (jtuijian != null) {
			jtuijian.setOnItemClickListener(null);
			jtuijian.setAdapter(null);
			jtuijian = null;
		}
		if (jTList != null) {
			jTList.clear();
			jTList = null;
		}
		// 释放适配器
		jTAdapter = null;
		// 释放计数
		if (buyNumber != null) {
			buyNumber = null;
		}
		goodsId = null;
		propertiesUrl = null;
		goodsUrl = null;
		// 释放商品属性数据
		if (attributes != null) {
			attributes.clear();
			attributes = null;
		}
		if (boxImageView != null) {
			boxImageView.setOnClickListener(null);
			boxImageView = null;
		}
		if (goodsWebViewTV1 != null) {
			goodsWebViewTV1.setOnClickListener(null);
			goodsWebViewTV1 = null;
		}
		if (goodsRelatedTV1 != null) {
			goodsRelatedTV1.setOnClickListener(null);
			goodsRelatedTV1 = null;
		}
		if (mainll != null) {
			mainll.removeAllViews();
			mainll = null;
		}
		classificationGoodsCartTV1 = null;
		classificationGoodsCartTV2 = null;
		classificationGoodsCartTV3 = null;
		classificationGoodsCartTV4 = null;
		classificationGoodsCartTV5 = null;
		classificationGoodsCartTV6 = null;
		if (attrGroup != null) {
			attrGroup.setOnCheckedChangeListener(null);
			attrGroup = null;
		}
		if (classificationGoods2_jia1 != null) {
			classificationGoods2_jia1.setOnClickListener(null);
			classificationGoods2_jia1 = null;
		}
		if (classificationGoods2_jian2 != null) {
			classificationGoods2_jian2.setOnClickListener(null);
			classificationGoods2_jian2 = null;
		}
		if (goodsRelatedTV2 != null) {
			goodsRelatedTV2.setVisibility(View.VISIBLE);
			goodsRelatedTV2 = null;
		}
		if (goodsWebViewTV2 != null) {
			goodsWebViewTV2.setVisibility(View.VISIBLE);
			goodsWebViewTV2 = null;
		}
		if (classficationgoods2_share != null) {
			classficationgoods2_share.setOnClickListener(null);
			classficationgoods2_share = null;
		}
		// 释放轮播图
		if (advertise != null) {
			advertise.release();
			advertise = null;
		}
		// 释放首商品促销
		if (downll != null) {
			downll.removeAllViews();
			downll = null;
		}
		// 释放当前促销
		if (upll != null) {
			upll.removeAllViews();
			upll = null;
		}
		// 释放城市ID
		if (cityId != null) {
			cityId = null;
		}
		// 释放key
		if (userkey != null) {
			userkey = null;
		}
		// 释放超链接
		if (url != null) {
			
			url = null;
		}
		// 释放加入购物车请求类
		if (map != null) {
			map = null;
		}
		if (jsonObject != null) {
			jsonObject = null;
		}
		if (jsonObject2 != null) {
			jsonObject2 = null;
		}
		array = null;
		if (entrySet != null) {
			entrySet = null;
		}
		if (it != null) {
			it = null;
		}
		if (entry != null) {
			entry = null;
		}
		// 释放详情布局
		if (webLayout != null) {
			webLayout.setVisibility(View.VISIBLE);
			webLayout.removeAllViews();
			webLayout = null;
		}
		// 释放属性数组
		if (newAllAttributes != null) {
			newAllAttributes = null;
		}
		if (inflater != null) {
			inflater = null;
		}
		// 释放加入购物车按钮
		if (carT != null) {
			carT.setOnClickListener(null);
			carT = null;
		}
		// 释放layout
		if (jtll != null) {
			jtll.setVisibility(View.VISIBLE);
			jtll = null;
		}
		if (home != null) {
			home = null;
		}
		if (home != null) {
			home.setVisibility(View.VISIBLE);
			home.setOnClickListener(null);
			home = null;
		}
		if (cartCount != null) {
			cartCount = null;
		}
		// Swapping in layout a before super.onDestroy replaces the whole content view, so the
		// goods-page view tree is no longer attached to the window.
		setContentView(R.layout.a);
		super.onDestroy();
	}
	// 活动方案获取
	final void goodsPromote() {
		// Example with goodsId "42" and cityId "3": BASE_URL +
		// "index.php?c=goods&a=packagegoods&id=42&cityid=3"; the trailing empty string adds
		// nothing.
		String p = ApiConfig.BASE_URL
				+ "index.php?c=goods&a=packagegoods&id=" + goodsId
				+ "&cityid="+cityId+"";
		JsonObjectRequest x = new JsonObjectRequest(
				Request.Method.GET, p, null,
				new GiftBagResponseListener(this), new CartErrorListener(this));
		x.setTag("goodsPromote");
		Myapplication.getRequestQueue().add(x);

	}
	// 绑定动画按钮
	final void animation() {
		// 返回按钮获取
		ImageView back = (ImageView) findViewById(R.id.gooneIV);
		back.setOnClickListener(new CartBackClickListener2(this));
	}
	// 当前商品促销信息获取
	final void getPromote() {
		// Same request shape as goodsPromote but for the promotion action, with uid added, so a
		// signed-out user sends uid=0; it uses the same "goodsPromote" tag.
		String p = ApiConfig.BASE_URL
				+ "index.php?c=goods&a=promotion&id=" + goodsId
				+ "&cityid="+cityId+"&uid="
				+ userId + "";
		JsonObjectRequest x = new JsonObjectRequest(
				Request.Method.GET, p, null,
				new CartActTagListener(this),
				new CartTagErrorListener(this));
		x.setTag("goodsPromote");
		Myapplication.getRequestQueue().add(x);

	}
	// 获取当前图片轮播
	final void Animation() {
		// Fetches the piclist action for the carousel under tag "imiage33"; onDestroy cancels by
		// that exact spelling, so the two strings must change together.
		String p = ApiConfig.BASE_URL
				+ "index.php?c=goods&a=piclist&id=" + goodsId
				+ "&cityid="+cityId+"";
		JsonObjectRequest x = new JsonObjectRequest(
				Request.Method.GET, p, null,
				new CartImageListener(this),
				new CartImageErrorListener(this));
		x.setTag("imiage33");
		Myapplication.getRequestQueue().add(x);
	}
	// 页面组装数据获取
	final void getData() {
		// Unlike most requests here, this one goes through HttpRequests.enqueueRequest with the
		// string "inGoods" and a GoodsDetailListener wrapping the shared RequestCallback
		// listeners.
		String p = ApiConfig.BASE_URL + "index.php?c=goods&a=goods&id="+ goodsId + "&uid=" + userId + "&cityid="+cityId+"";
		HttpRequests.enqueueRequest(this, p,"inGoods",new GoodsDetailListener(this, this, RequestCallback.successListener, RequestCallback.errorListener));
	}
	// 初始化收藏
	final void colllection() {
		// boxImageView is first assigned here, so onDestroy's listener removal on it only has an
		// effect once this method has run.
		boxImageView = (ImageView) findViewById(R.id.collectionBox);
		// The collect-state request is skipped for a signed-out ("0") userId. The click listener below
		// is bound either way.
		if (!userId.equals("0")) {
			String p = ApiConfig.BASE_URL
					+ "index.php?c=goods&a=collect&id=" + goodsId
					+ "&uid=" + userId + "&cityid="+cityId+"";
			JsonObjectRequest x = new JsonObjectRequest(
					Request.Method.GET, p, null,
					new CollectStatusListener(this),
					new CartCollectStatusErrorListener(this));
			x.setTag("collection2");
			Myapplication.getRequestQueue().add(x);
		}
		// 收藏按钮
		boxImageView.setOnClickListener(new CollectToggleClickListener(this));
	}
	// 获取当前价格getPrict
	final void getPrict() {
		// uid and cityid travel in the query string, while id, attr and number go in a POST body;
		// tag "allprict" is what onDestroy cancels.
		String p = ApiConfig.BASE_URL
				+ "index.php?c=goods&a=price&uid="
				+ userId + "&cityid="+cityId+"";
		// jsonObject2 is rebuilt on each call, so every price request carries the current array
		// and buyNumber (a string, "1" by default).
		jsonObject2 = new JSONObject();
		try {
			jsonObject2.put("id", goodsId);
			// JSONObject.put with a null value removes the key, so while array is still null the
			// body has no attr entry.
			jsonObject2.put("attr", array);
			jsonObject2.put("number", buyNumber);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Request.Method.POST, p, jsonObject2,
				new CartPriceListener(this),
				new CartPriceErrorListener(this));
		jsonObjectRequest.setTag("allprict");
		Myapplication.getRequestQueue().add(jsonObjectRequest);
	}
	// 绑定底部事件
	private void bindBottomEvent() {
		// 加入购物车按钮添加监听
		LinearLayout button = (LinearLayout) findViewById(R.id.classificationGoodsCartButton);
		// Bound only from classifyData, so the add-to-cart and buy buttons respond only after the
		// spec groups have been built.
		button.setOnClickListener(new CartAddClickListener(this));
		// 购买
		LinearLayout GO = (LinearLayout) findViewById(R.id.classificationGoodsCartButtonGO);
		GO.setOnClickListener(new CartCheckoutClickListener(this));
	}
	// 判斷加入購物車 加载购物车
	final void dataLoadCart(View view) {
		// 判斷加入購物車
		if ("0".equals(userId)) {
			// 跳转登录如果已经登录，就需要获取属性的数组
			Intent intent = new Intent();
			// 返回当前goods
			intent.putExtra("goodsID", goodsId);
			// LoginActivity receives the goodsID and cartlogin extras, and this page finishes
			// instead of staying on the back stack.
			intent.putExtra("cartlogin", "cartlogin");
			intent.setClass(ClassificationGoodsCart.this,
					LoginActivity.class);
			startActivity(intent);
			finish();

		} else {
			// Adding is allowed when array has one entry per attribute: with 2 attributes and 2
			// entries, 2 == 2 sets addCartFlag; with array null or holding 1 entry this check
			// leaves it unchanged. attributes must be non-null here, since size() is called on it.
			if (array != null) {
				if (attributes.size() == array.length()) {
					addCartFlag = true;
				}
			}
			// Goods with no attributes may be added even while array is null; spec is then left
			// out of the body because put drops null values.
			if (attributes.size() == 0) {
				addCartFlag = true;
			}
			if (addCartFlag) {

				// Example with userId "7" and cityId "3": BASE_URL +
				// "index.php?c=flow&a=add_to_cart&uid=7&cityid=3"; the empty string pieces add
				// nothing.
				String c = ApiConfig.BASE_URL
						+ "index.php?c=flow&a=add_to_cart"
						+ ""
						+ "&uid="
						+ userId
						+ "&cityid="
						+ cityId + "";
				// The body repeats uid from the query string; quick, parent and identity are
				// constant strings on every add, and goods_id and number go as strings.
				jsonObject = new JSONObject();
				try {
					jsonObject.put("uid", userId);
					jsonObject.put("quick", "1");
					jsonObject.put("spec", array);
					jsonObject.put("goods_id", goodsId);
					jsonObject.put("number", buyNumber);
					jsonObject.put("parent", "0");
					jsonObject.put("identity", "1");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The clicked view is handed to CartSubmitListener along with the response; tag
				// "goodscart" lets onDestroy cancel a pending add.
				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
						Request.Method.POST, c, jsonObject,
						new CartSubmitListener(this,
								view), new CartSubmitErrorListener(this));
				jsonObjectRequest.setTag("goodscart");
				Myapplication.getRequestQueue().add(jsonObjectRequest);

			} else {
				// Shown only when neither check above has set addCartFlag.
				Toast.makeText(ClassificationGoodsCart.this, "请选择属性！",
						Toast.LENGTH_LONG).show();
			}
		}

	}
	@SuppressLint("InflateParams")
	private void showPopupWindow(View view) {
		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(
				ClassificationGoodsCart.this).inflate(
				R.layout.popupwindow, null);
		Button wxButton = (Button) contentView
				.findViewById(R.id.popAccount);
		// popupView and popupWindow are shared with popup(), so whichever popup was shown last is
		// the one onDestroy releases.
		popupView = contentView;
		popupWindow = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				true);

		popupWindow.setFocusable(true);
		// 允许点击外部消失
		popupWindow.setOutsideTouchable(true);
		// A PopupWindow dismisses on outside touches only when it has a background drawable, so
		// this empty BitmapDrawable works together with setOutsideTouchable.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Measuring with UNSPECIFIED gives the content's natural size before it is shown; without
		// it the measured width and height are 0 and the centring below is off.
		contentView.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		int popupWidth = contentView.getMeasuredWidth();
		int popupHeight = contentView.getMeasuredHeight();
		int[] location = new int[2];
		// The popup is centred just above the anchor: for an anchor at screen x 100, y 800, 200
		// wide, and a popup 120 by 90, it opens at x 100 + 100 - 60 = 140, y 800 - 90 = 710.
		view.getLocationOnScreen(location);
		// 获得位置信息 ,在指定位置的某个点显示
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
				location[0] + view.getWidth() / 2 - popupWidth / 2,
				location[1] - popupHeight);
		// 设置按钮的点击事件
		wxButton.setOnClickListener(new CartClearDialogListener(this));

	}
	// Same focus, dismiss and placement setup as showPopupWindow, but it inflates popupwindow2 and
	// binds its popAccount2 button to LackRecordClickListener.
	final void popup(View view) {
		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(
				ClassificationGoodsCart.this).inflate(
				R.layout.popupwindow2, null);
		Button wxButton = (Button) contentView
				.findViewById(R.id.popAccount2);
		popupView = contentView;
		popupWindow = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				true);

		popupWindow.setFocusable(true);
		// 允许点击外部消失
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		contentView.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		int popupWidth = contentView.getMeasuredWidth();
		int popupHeight = contentView.getMeasuredHeight();
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// 获得位置信息 ,在指定位置的某个点显示
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
				location[0] + view.getWidth() / 2 - popupWidth / 2,
				location[1] - popupHeight);
		// 设置按钮的点击事件
		wxButton.setOnClickListener(new LackRecordClickListener(this));

	}
	// 绑定客服按钮
	final void openKF() {
		LinearLayout kf = (LinearLayout) findViewById(R.id.CustomerService);
		kf.setOnClickListener(new MaintenanceClickListener(this));
	}
	// 返回按钮获取
	final void backs() {
		ImageView back = (ImageView) findViewById(R.id.classficationgoods2_back);
		back.setOnClickListener(new CartBackClickListener(this));
	}
	// 打开后退按钮
	@SuppressLint("WorldReadableFiles")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed (the method returns true). If both sx and sxx are non-empty they
		// are cleared, the tab host switches to tab 0 and finishAllExceptHome is called; otherwise
		// only this page finishes. Other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!user.getString("sx", "").equals("")
					&& !user.getString("sxx", "").equals("")) {
				u.remove("sx");
				u.remove("sxx");
				// commit writes synchronously, so the cleared keys are stored before the tab
				// switch and the activity closing that follow.
				u.commit();
				app.getTabHost().setCurrentTab(0);
				app.getRadioTab1().setChecked(true);
				AppClose.getInstance().finishAllExceptHome();
			} else {
				finish();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}

		return true;
	}
	// 绑定加减按钮
	private void bindAddReduceButtons() {
		// 加入自定义+-按钮
		classificationGoods2_jia1 = (ImageView) findViewById(R.id.classificationGoodsCartIV_1);// 加1
		// textedit, the two icons and their listeners are created only here, which is why
		// onDestroy null-checks each of them before detaching.
		classificationGoods2_jian2 = (ImageView) findViewById(R.id.classificationGoodsCartIV_2);// 减1
		// 要动态变换的文本框
		textedit = (EditText) findViewById(R.id.classificationGoodsCartET);
		// 文本变换监听事件
		textedit.addTextChangedListener(new TextChange(this));
		// 按钮添加监听器(减1)
		classificationGoods2_jian2
				.setOnClickListener(new CartQuantityMinusListener(this));
		// 按钮添加监听器(加1)
		classificationGoods2_jia1.setOnClickListener(new QuantityIncreaseClickListener(this));
	}
	// 获取属性
	final void dataLoad() {
		// map is replaced by a new empty HashMap each time properties are requested.
		map = new HashMap<String, String>();
		// loadWeb also writes propertiesUrl with the detail URL, so the field holds whichever of
		// the two ran last.
		propertiesUrl = ApiConfig.BASE_URL
				+ "index.php?c=goods&a=properties&t=spe&id=" + goodsId
				+ "&uid=" + userId + "&cityid="+cityId+"";
		HttpRequests.enqueueRequest(this, propertiesUrl,"inJsonGoods",new CartGoodsListResponse(this, this, RequestCallback.successListener, RequestCallback.errorListener));
	}
	// 获取属性
	@SuppressLint("NewApi")
	final void classifyData() {

		// attributes must be non-null. With an empty list no groups are added, but the quantity
		// and bottom buttons are still bound after the loop.
		int length = attributes.size();
		for (int i = 0; i < length; i++) {
			// 获取layout
			LinearLayout ll = (LinearLayout) findViewById(R.id.layout);
			// add时添加一个textview
			TextView textView = new TextView(this);
			textView.setText(attributes.get(i).name + ":");
			// 设置字体尺寸
			textView.setTextSize(14);
			textView.setTextColor(getResources().getColor(R.color.black));
			// 一个layout
			attrGroup = new FlowRadioGroup(this);
			attrGroup.setTag(attributes.get(i).attr_id);
			// layout布局
			attrGroup.setOrientation(RadioGroup.HORIZONTAL);
			// 获取layout的LayoutParams
			LayoutParams param = new LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// One LayoutParams object per attribute is shared by all of that attribute's buttons.
			param.setMargins(6, 10, 60, 5);
			int size = attributes.get(i).values.size();
			// 添加属性内容
			for (int j = 0; j < size; j++) {
				RadioButton btn = new RadioButton(this);
				btn.setBackgroundResource(R.drawable.selector);
				btn.setTextColor(getResources().getColorStateList(
						R.drawable.selector2));
				// The transparent button drawable hides the radio circle, leaving only the
				// selector background to show the checked state.
				btn.setButtonDrawable(android.R.color.transparent);
				btn.setGravity(Gravity.CENTER);
				btn.setPaddingRelative(8, 6, 22, 12);
				btn.setTextSize(13);
				btn.setText((String) attributes.get(i).values.get(j).get(
						"label"));
				// A RadioButton made in code has no id until RadioGroup assigns one as it is
				// added, so check(btn.getId()) must come after addView; in each group the first
				// value (j == 0) is preselected.
				attrGroup.addView(btn, j, param);
				if (j == 0) {
					attrGroup.check(btn.getId());
				}

			}
			attrGroup.invalidate();
			// radio选中监听器
			attrGroup
					.setOnCheckedChangeListener(new SpecRadioCheckedListener(this));
			// 添加管理布局
			ll.addView(textView);
			ll.addView(attrGroup);
		}
		// 绑定事件
		bindAddReduceButtons();
		bindBottomEvent();
	}
	// 推荐数据获取
	final void jitui() {
		String p;
		// Unlike the other goods requests, this related-goods URL carries no cityid; it is sent
		// under tag "goodsJsona".
		p = ApiConfig.BASE_URL
				+ "index.php?c=goods&a=related&id=" + goodsId + "&uid="
				+ userId + "";

		JsonObjectRequest x = new JsonObjectRequest(
				Request.Method.GET, p, null,
				new RecommendGoodsResponse(this),
				new CartErrorListener2(this));
		x.setTag("goodsJsona");
		Myapplication.getRequestQueue().add(x);
	}
	// 绑定适配
	final void bindAdapter() {
		// 绑定适配器
		jtuijian.setOnItemClickListener(new RecommendGoodsClickListener(this));
	}
	// 绑定Web适配
	final void loadWeb() {
		// webFlage makes this run once: the first call writes the detail URL (id plus info=1) into
		// propertiesUrl, creates the WebView, starts DetailHtmlLoader on a new thread and clears
		// the flag, so later calls do nothing.
		if (webFlage) {
			propertiesUrl = ApiConfig.BASE_URL
					+ "index.php?c=goods&a=goods&id=" + goodsId
					+ "&info=1";
			webView = new WebView(getApplicationContext());
			new Thread(new DetailHtmlLoader(this)).start();
			webFlage = false;
		}

	}
	// 销毁当前的Activity
	protected void exitApp() {
		// Sends a broadcast with action "ExitApp" and then finishes this activity through
		// super.finish.
		Intent intent = new Intent();
		intent.setAction("ExitApp");
		sendBroadcast(intent);
		super.finish();
	}
}
