/*
 * Builds the home screen. initViews binds the layout, loads the province data and resolves cityId
 * from the stored location names. loadSlider and loadCategoryGoods then send Volley GET requests
 * whose URLs carry cityId and userId, and separate listener classes receive the results. Other
 * work goes through a runnable handed to BackgroundExecutor and through messages and posts on the
 * shared handler. A city picker popup chains three wheels, so a province change refills the cities
 * and a city change refills the districts. onResume rebuilds the whole screen when the stored
 * user_id differs from the one last read.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.DistrictCodes;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.httpdate.UpdateManager;
import cn.ellavo.pdd.page.Bean.GoodsPreferentialBean;
import cn.ellavo.pdd.page.Bean.GoodsProductBean;
import cn.ellavo.pdd.page.adapter.CategoryAdapter;
import cn.ellavo.pdd.page.adapter.ConsultingAdapter;
import cn.ellavo.pdd.page.adapter.PreferentialGoodsAdapter;
import cn.ellavo.pdd.page.adapter.ProductGoodsAdapter;
import cn.ellavo.pdd.page.util.AdvertisementBoard;
import cn.ellavo.pdd.page.util.BitmapLruCache;
import cn.ellavo.pdd.page.util.VolleyHelper;
import cn.ellavo.pdd.wheel.widget.WheelChangedListener;
import cn.ellavo.pdd.wheel.widget.WheelView;
import cn.ellavo.pdd.wheel.widget.adapters.ArrayWheelAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.update.UmengUpdateAgent;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 首页
 */
@SuppressLint({ "HandlerLeak", "NewApi" })
public class HomePageActivity extends CityBaseActivity {
	// Static reference assigned in onCreate, so it points at the most recently created home
	// screen; onDestroy does not clear it.
	public static HomePageActivity instance = null;
	private TextView timeText1, timeText2;
	ObservableScrollView homeScrollView;

	private LinearLayout today;
	// 首页分类
	private LinearLayout category1, category2, category3, category4, category5,
			category6;
	private LayoutInflater inflater;
	private ImageButton search, search2;
	private ImageView iv1, iv2;
	// 人气推荐商品图片网格
	GridView bestGrid, newGrid;
	// 定位城市名称
	TextView textPicker;
	Intent intent;
	// 广告
	LinearLayout llAdvertiseBoard;
	AdvertisementBoard cityPickerHelper;
	private ImageButton category1b, category2b, category3b, category4b;
	PopupWindow cityPopup;
	private Button confirmButton;
	private View popupView;
	// 主界面布局
	private View parentView;
	WheelView provinceWheel, cityWheel, districtWheel;
	Dialog loadingDialog;
	Myapplication app;
	JSONArray goodsArray;
	List<Map<String, Object>> dataList;
	RelativeLayout rootLayout;
	int retryCount, itemIndex;
	PreferentialGoodsAdapter bestAdapter;
	ProductGoodsAdapter newAdapter;
	ConsultingAdapter categoryAdapter;
	CategoryAdapter districtAdapter;
	List<GoodsPreferentialBean> preferentialList;
	List<GoodsProductBean> productList;
	// Two preference files are used: UserInfo holds the location names and CityId, and User holds
	// user_id. Both editors are created in initViews before AdvertisementBoard receives
	// userEditor.
	SharedPreferences userInfoPrefs;
	SharedPreferences userPrefs;
	SharedPreferences.Editor userInfoEditor;
	SharedPreferences.Editor userEditor;

	// Each of these URLs ends at an open parameter (cityid= or id=) so a value can be appended.
	// loadSlider and loadCategoryGoods append cityId, then &uid= with userId and &identity=1, so
	// cityId 1255 with userId 0 gives ...cityid=1255&uid=0&identity=1.
	private String sliderUrl = ApiConfig.BASE_URL + "index.php?c=index&a=slider&cityid=";
	String bestGoodsUrl = ApiConfig.BASE_URL
			+ "index.php?c=index&a=getgoods&t=best&cityid=";

	String newGoodsUrl = ApiConfig.BASE_URL
			+ "index.php?c=index&a=getgoods&t=new&cityid=";

	private String goodsListUrl = ApiConfig.BASE_URL + "index.php?c=index&a=goodslist&cityid=";
	String goodsDetailUrl = ApiConfig.BASE_URL
			+ "index.php?c=index&a=getgoods&id=";
	BackgroundExecutor executor;
	Runnable loadRunnable;
	// Starts empty and is set from preferences in initViews; onResume compares it with the stored
	// user_id to detect a user switch.
	String userId = "";
	String cityName = "";
	String provinceName = "";
	// Besides handling messages such as what 1 from isNetworkAvailable, this handler is used by
	// initViews to post locateRunnable with a delay.
	public Handler handler = new HomePageHandler(this);
	String locationCity = "";
	// Holds 1255 only until initViews, which always overwrites it with the stored CityId (an empty
	// string when none is stored) and possibly with a code resolved from the location names.
	String cityId = "1255";
	String[][] cityData = DistrictCodes.CODES;
	private View.OnClickListener locationClickListener = new HomeMoreClickListener(this);
	View.OnClickListener categoryClickListener = new HomeMenuClickListener(this);
	WheelChangedListener wheelChangedListener = new HomeWheelChangeListener(this);
	private Runnable locateRunnable = new HomeRefreshRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.homepage);
		// Registered with AppClose; initViews later calls finishAllExceptHome on the same
		// registry.
		AppClose.getInstance().addActivity(this);
		app = (Myapplication) getApplication();
		// showNetworkDialog creates loadingDialog, so it has to run before show().
		showNetworkDialog();
		loadingDialog.show();
		instance = this;
		// 初始化版本更新的类
		new UpdateManager(HomePageActivity.this).checkForUpdate();
		initPush();
		// 初始化控件
		initViews();
		// Volley请求图片缓存初始化
		VolleyHelper.init(HomePageActivity.this);
		// 在此获取LayoutInflater的实例,使用它的in
		inflater = LayoutInflater.from(HomePageActivity.this);
		// Created after initViews and after the inflater assignment because it takes both the
		// inflater and the userEditor that initViews creates.
		cityPickerHelper = new AdvertisementBoard(this, true, this.inflater,
				5000, this.userEditor);
		// Sent only after initViews has read cityId and userId from preferences, since both are
		// concatenated into the URL.
		loadSlider();
		executor = new BackgroundExecutor();
		loadRunnable = new HomeMessageRunnable(this);
		BackgroundExecutor.execute(loadRunnable);
		// 点击定位
		bindLocationClicks();
		// 跳转
		iv1.setOnClickListener(new HomeUserTabClickListener(HomePageActivity.this));
		iv2.setOnClickListener(new HomeDistributionClickListener(HomePageActivity.this));
		search.setOnClickListener(new HomeCategoryTabClickListener(HomePageActivity.this));
		search2.setOnClickListener(new MessageCenterClickListener(HomePageActivity.this));
		// The same listener instance is attached to all ten category views.
		category1b.setOnClickListener(this.categoryClickListener);
		category2b.setOnClickListener(this.categoryClickListener);
		category3b.setOnClickListener(this.categoryClickListener);
		category4b.setOnClickListener(this.categoryClickListener);
		category1.setOnClickListener(this.categoryClickListener);
		category2.setOnClickListener(this.categoryClickListener);
		category3.setOnClickListener(this.categoryClickListener);
		category4.setOnClickListener(this.categoryClickListener);
		category5.setOnClickListener(this.categoryClickListener);
		category6.setOnClickListener(this.categoryClickListener);
		today.setOnClickListener(new HomeRefreshClickListener(HomePageActivity.this));
	}

	// 用户切换后重新加载首页
	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume so a login or logout made on another screen is noticed.
		userPrefs = getSharedPreferences("User", MODE_PRIVATE);
		String uid = userPrefs.getString("user_id", "0");
		// Right after onCreate the value already matches what initViews read, so the rebuild below
		// runs only when the stored user_id has changed, for example from 0 to a logged-in id.
		if (!userId.equals(uid)) {
			userId = uid;
			// Cancels pending slider and category requests by the tags set in loadSlider and
			// loadCategoryGoods, so responses meant for the previous user are not delivered to the
			// rebuilt views.
			Myapplication.getRequestQueue().cancelAll("GetImgUrl");
			Myapplication.getRequestQueue().cancelAll("hpCateGoods");
			cityPickerHelper.release();
			BitmapLruCache.clearCache();
			// JSONArray.remove exists only from API level 19, so NoSuchMethodError is caught on
			// older devices. NullPointerException covers fields that were never filled, and the
			// last catch covers index errors.
			try {
				// 存储商品数据List清空
				for (int i = 0; i < goodsArray.length(); i++) {
					goodsArray.remove(i);
				}
				// 已享受优惠List清空
				for (int i = 0; i < preferentialList.size(); i++) {
					preferentialList.remove(i);
				}
				// 新到货List清空
				for (int i = 0; i < productList.size(); i++) {
					productList.remove(i);
				}
				goodsArray = null;
				preferentialList.clear();
				productList.clear();
			} catch (NullPointerException e) {
			} catch (NoSuchMethodError e) {
			} catch (IndexOutOfBoundsException e) {
			}
			// Re-inflating the layout replaces every view, so the onCreate initialisation is
			// repeated, with different listener classes for the two images, the two search buttons
			// and the today view.
			setContentView(R.layout.homepage);
			showNetworkDialog();
			loadingDialog.show();
			new UpdateManager(HomePageActivity.this).checkForUpdate();
			initPush();
			// 初始化控件
			initViews();
			// Volley请求图片缓存初始化
			VolleyHelper.init(HomePageActivity.this);
			// 在此获取LayoutInflater的实例,使用它的in
			inflater = LayoutInflater.from(HomePageActivity.this);
			cityPickerHelper = new AdvertisementBoard(this, true,
					this.inflater, 5000, this.userEditor);
			loadSlider();
			executor = new BackgroundExecutor();
			loadRunnable = new HomeDelayedRefreshRunnable(this);
			BackgroundExecutor.execute(loadRunnable);
			// 点击定位
			bindLocationClicks();
			iv1.setOnClickListener(new HomeLoginClickListener(HomePageActivity.this));
			iv2.setOnClickListener(new DistributionClickListener(HomePageActivity.this));
			search2.setOnClickListener(new HomeMessageClickListener(HomePageActivity.this));
			search.setOnClickListener(new HomeTabClickListener(HomePageActivity.this));
			category1b.setOnClickListener(this.categoryClickListener);
			category2b.setOnClickListener(this.categoryClickListener);
			category3b.setOnClickListener(this.categoryClickListener);
			category4b.setOnClickListener(this.categoryClickListener);
			category1.setOnClickListener(this.categoryClickListener);
			category2.setOnClickListener(this.categoryClickListener);
			category3.setOnClickListener(this.categoryClickListener);
			category4.setOnClickListener(this.categoryClickListener);
			category5.setOnClickListener(this.categoryClickListener);
			category6.setOnClickListener(this.categoryClickListener);
			today.setOnClickListener(new HomeRetryClickListener(HomePageActivity.this));
		}
	}

	/**
	 * 等待对话框
	 */
	private void showNetworkDialog() {
		// 加载dialog布局xml
		View dialogView = LayoutInflater.from(this).inflate(R.layout.loading,
				null);
		// 创建dialog
		loadingDialog = new Dialog(this, R.style.MyLoading);
		// 设置dialog内容页面
		loadingDialog.setContentView(dialogView);
		// 设置返回键不能关闭dialog
		loadingDialog.setCancelable(false);
		// The dialog window is sized to a square one third of the screen width; on a
		// 1080-pixel-wide screen that is 360 by 360.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mScreenWidth = dm.widthPixels;
		android.view.WindowManager.LayoutParams lp = loadingDialog.getWindow()
				.getAttributes();
		lp.width = mScreenWidth / 3;
		lp.height = mScreenWidth / 3;
		loadingDialog.getWindow().setAttributes(lp);
	}

	// Enables the Umeng push agent and reports the app start, then calls the update agent and
	// requests the registration id. It runs on every onCreate and on every user switch in
	// onResume.
	private void initPush() {
		PushAgent mPushAgent = PushAgent.getInstance(HomePageActivity.this);
		mPushAgent.enable();
		PushAgent.getInstance(HomePageActivity.this).onAppStart();

		UmengUpdateAgent.c(HomePageActivity.this);
		UmengRegistrar.getRegistrationId(this);
		UmengUpdateAgent.c(false);

	}

	// Both time texts share one location listener. This is called again after each rebuild because
	// the views are new objects.
	private void bindLocationClicks() {
		timeText1.setOnClickListener(locationClickListener);
		timeText2.setOnClickListener(locationClickListener);
	}

	/**
	 * 活动销毁时送空
	 */
	@Override
	protected void onDestroy() {
		// Drops references to the grids, category buttons, data and handler, clears the bitmap
		// cache and releases the advertisement board. release must be called before the field is
		// set to null.
		bestGrid = null;
		newGrid = null;
		category1b = null;
		category2b = null;
		category3b = null;
		category4b = null;
		goodsArray = null;
		handler = null;
		// 结束使用cache，使recycle
		BitmapLruCache.clearCache();
		cityPickerHelper.release();
		cityPickerHelper = null;
		super.onDestroy();
	}

	// 加载广告信息用以轮播
	final void loadSlider() {
		JsonObjectRequest imageSliderRequest = new JsonObjectRequest(
				Request.Method.GET, this.sliderUrl + this.cityId + "&uid="
						+ this.userId + "&identity=1", null,
				new HomeAdsResponseListener(this),
				new HomeAdsErrorListener(this));
		// Tagged GetImgUrl so onResume can cancel it by that tag.
		imageSliderRequest.setTag("GetImgUrl");
		Myapplication.getRequestQueue().add(imageSliderRequest);
	}

	// Inflates a fresh citylist view on every call and shows it in a focusable PopupWindow the
	// size of the display, centred on the decor view.
	final void showCityPicker() {
		// 获取弹框头部的布局和控件
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		popupView = inflater.inflate(R.layout.citylist, null);
		confirmButton = (Button) popupView.findViewById(R.id.btn_confirm);
		provinceWheel = (WheelView) popupView.findViewById(R.id.id_province);
		cityWheel = (WheelView) popupView.findViewById(R.id.id_city);
		districtWheel = (WheelView) popupView.findViewById(R.id.id_district);

		WindowManager windowMaanger = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		cityPopup = new PopupWindow(popupView, windowMaanger.getDefaultDisplay().getWidth(), windowMaanger.getDefaultDisplay().getHeight());
		cityPopup.setFocusable(true);
		// 设置允许在外点击消失
		cityPopup.setOutsideTouchable(true);
		// Setting a non-null background drawable is what lets setOutsideTouchable dismiss the
		// popup on an outside touch on older Android versions.
		cityPopup.setBackgroundDrawable(new BitmapDrawable());
		int width = windowMaanger.getDefaultDisplay().getWidth()
				- cityPopup.getWidth();

		cityPopup.showAtLocation(parentView, Gravity.CENTER, 0, 0);

		// 设置监听
		provinceWheel.addChangedListener(wheelChangedListener);
		cityWheel.addChangedListener(wheelChangedListener);
		districtWheel.addChangedListener(wheelChangedListener);
		setupWheels();
		confirmButton.setOnClickListener(new CityConfirmClickListener(this));
	}

	// Fills the province wheel from provinceNames, shows seven rows per wheel, then fills the city
	// and district wheels from the current province.
	private void setupWheels() {
		provinceWheel
				.setViewAdapter(new ArrayWheelAdapter<String>(this, provinceNames));

		// 设置可见条目数量
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);
		updateCityWheel();
		updateDistrictWheel();

	}

	// Uses the city wheel index to pick defaultCity within defaultProvince, so updateCityWheel
	// must have set defaultProvince first. An unknown city gets one empty row so the wheel always
	// has an item. Resetting to row 0 and calling onChanged by hand reports the new district even
	// though the user did not scroll.
	final void updateDistrictWheel() {
		int pCurrent = cityWheel.getCurrentItem();
		defaultCity = citiesByProvince.get(defaultProvince)[pCurrent];
		String[] areas = districtsByCity.get(defaultCity);
		if (areas == null) {
			areas = new String[] { "" };
		}
		districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,
				areas));
		districtWheel.setCurrentItem(0);
		wheelChangedListener.onChanged(districtWheel, 0, 0);
	}

	// Maps the province index to defaultProvince (index 2 selects provinceNames[2]) and refills
	// the city wheel, using one empty row when the province has no cities. It then moves to row 0
	// and refreshes the districts for that first city.
	final void updateCityWheel() {
		int pCurrent = provinceWheel.getCurrentItem();
		defaultProvince = provinceNames[pCurrent];
		String[] cities = citiesByProvince.get(defaultProvince);
		if (cities == null) {
			cities = new String[] { "" };
		}
		cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,
				cities));
		cityWheel.setCurrentItem(0);
		updateDistrictWheel();
	}

	// Returns nothing and makes no network check; it only refreshes userId from User preferences
	// and sends what 1 to handler.
	public void isNetworkAvailable() {
		userId = userPrefs.getString("user_id", "0");
		handler.sendEmptyMessage(1);

	}

	private void initViews() {
		// Called before districtCodesByCity is read below.
		this.loadProvinceData();
		homeScrollView = (ObservableScrollView) findViewById(R.id.homeScrollView);
		textPicker = (TextView) findViewById(R.id.titiletextView2);
		today = (LinearLayout) findViewById(R.id.titiletextView1);
		category1 = (LinearLayout) findViewById(R.id.hpil1);
		category2 = (LinearLayout) findViewById(R.id.hpil2);
		category3 = (LinearLayout) findViewById(R.id.hpil3);
		category4 = (LinearLayout) findViewById(R.id.hpil4);
		category5 = (LinearLayout) findViewById(R.id.hpil5);
		category6 = (LinearLayout) findViewById(R.id.hpil6);
		search = (ImageButton) findViewById(R.id.title_search);
		search2 = (ImageButton) findViewById(R.id.title_search2);
		category1b = (ImageButton) findViewById(R.id.bt1);
		category2b = (ImageButton) findViewById(R.id.bt2);
		category3b = (ImageButton) findViewById(R.id.bt3);
		category4b = (ImageButton) findViewById(R.id.bt4);
		bestGrid = (GridView) findViewById(R.id.GridView01);
		newGrid = (GridView) findViewById(R.id.GridView02);
		llAdvertiseBoard = (LinearLayout) findViewById(R.id.llAdvertiseBoard);
		iv1 = (ImageView) findViewById(R.id.homeImg1);
		iv2 = (ImageView) findViewById(R.id.homeImg2);
		timeText1 = (TextView) findViewById(R.id.hpTim1);
		timeText2 = (TextView) findViewById(R.id.hpTim2);
		homeScrollView.smoothScrollTo(0, 0);
		// 主界面布局
		// The window's decor view. It is only used as the anchor for showCityPicker.
		parentView = getWindow().getDecorView();
		userInfoPrefs = getSharedPreferences("UserInfo", MODE_PRIVATE);
		userPrefs = getSharedPreferences("User", MODE_PRIVATE);
		userInfoEditor = userInfoPrefs.edit();
		userEditor = HomePageActivity.this.userPrefs.edit();
		// Two stored names are used. locationCity is shown in textPicker and is the key inside the
		// inner map; locationCitys selects that map.
		locationCity = userInfoPrefs.getString("locationCity", "");
		String locationCitys = userInfoPrefs.getString("locationCitys", "");
		// With no stored location name, locateRunnable is posted after 500 ms. It is also posted
		// after 10 ms when a stored name cannot be resolved to a code.
		if (locationCity.equals("")) {
			handler.postDelayed(this.locateRunnable, 500L);
		}
		userId = userPrefs.getString("user_id", "0");
		// Overwrites the 1255 default with the stored CityId, or with an empty string when nothing
		// is stored.
		cityId = userInfoPrefs.getString("CityId", "");
		if (!locationCitys.equals("")) {
			if(!locationCity.equals("")){
				// The last character is dropped when the name contains 市, so 杭州市 becomes 杭州 before
				// the lookup.
				if (locationCitys.contains("市")) {
					locationCitys = locationCitys.substring(0, locationCitys.length() - 1);
				}
				Map localMap = (Map) districtCodesByCity.get(locationCitys);

				if (localMap != null) {
					cityId = ((String) localMap.get(locationCity));
					if (cityId == null) {
						handler.postDelayed(locateRunnable, 10L);
					}else{
						// A resolved code is saved, so later starts read it straight from CityId.
						this.userInfoEditor.putString("CityId", cityId);
						this.userInfoEditor.commit();
					}
				} else {
					handler.postDelayed(locateRunnable, 10L);
				}
			}
		}
		try {
			// MainActivityLoading.instance can be null when that screen was never created; the
			// resulting NullPointerException is caught and logged.
			if (MainActivityLoading.instance.locationClient != null) {
				MainActivityLoading.instance.locationClient.stop();
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		// Closes the other activities registered with AppClose once the home screen is set up.
		AppClose.getInstance().finishAllExceptHome();
		textPicker.setText(locationCity);
	}

	final void loadCategoryGoods() {
		JsonObjectRequest goodsListRequest = new JsonObjectRequest(Request.Method.GET, this.goodsListUrl + this.cityId + "&uid=" + this.userId + "&identity=1", null, new HomeDataListener(this), new HomeErrorListener(this));

		// Tagged hpCateGoods so onResume can cancel it on a user switch; results go to
		// HomeDataListener and failures go to HomeErrorListener.
		goodsListRequest.setTag("hpCateGoods");
		Myapplication.getRequestQueue().add(goodsListRequest);
	}

	final void bindItemClicks() {
		// Both grids must already be bound by initViews and not yet nulled by onDestroy.
		bestGrid.setOnItemClickListener(new HomeBestClickListener(this));

		newGrid.setOnItemClickListener(new HomeNewClickListener(this));
	}
}
