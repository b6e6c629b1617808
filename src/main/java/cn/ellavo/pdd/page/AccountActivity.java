/*
 * Runs the checkout screen for a shopping cart. It binds the views, restores earlier shipping,
 * payment, coupon and note choices from the "User" preferences, and starts loading account data
 * through BackgroundExecutor and tagged Volley requests, whose responses go to listener classes
 * that receive this activity. Three inner adapters draw option grids and highlight the row whose
 * index matches a selected-index field on the activity. submitOrder posts the order only once
 * address, shipping and payment ids are set. The back key drops flagged cart lines on the server,
 * clears the stored choices and switches to the fourth tab; onDestroy cancels requests and
 * releases views and lists.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.Bean.ActivityBean;
import cn.ellavo.pdd.page.Bean.CartGoodsBean;
import cn.ellavo.pdd.page.Bean.MerchantBean;
import cn.ellavo.pdd.page.Bean.PaymentBean;
import cn.ellavo.pdd.page.Bean.RefundBean;
import cn.ellavo.pdd.page.adapter.CartAdapter;
import cn.ellavo.pdd.page.adapter.GiftCartAdapter;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint({ "HandlerLeak", "InflateParams" })
public class AccountActivity extends BaseActivity {

	// Opened only inside bindViews, so any read of prefs or prefsEditor must come after bindViews
	// has run.
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	private ScrollView scrollView;
	private ImageButton backButton;
	private RelativeLayout distributionLayout;
	private RelativeLayout payLayout;
	private RelativeLayout discountLayout;
	private RelativeLayout postscriptLayout;
	private RelativeLayout listLayout;
	RelativeLayout couponsLayout;
	RelativeLayout depositLayout;
	RelativeLayout discLayout;
	RelativeLayout shipfeeLayout;
	View lineView3;
	ImageView arrowImage2;
	ImageView arrowImage3;
	ImageView arrowImage4;
	ImageView arrowImage5;
	ImageView arrowImage6;
	EditText postscriptEdit;
	private LinearLayout addressLayout;
	LinearLayout expandLayout1;
	LinearLayout expandLayout2;
	LinearLayout expandLayout3;
	LinearLayout expandLayout4;
	LinearLayout expandLayout5;
	Button chooseButton;
	Button payChooseButton;
	private Button accountMsgButton;
	ListView accountList;
	ListView giftCartList;
	private TextView listNumText;
	TextView adrNameText;
	TextView adrIdText;
	TextView adrPhoneText;
	TextView priceMText;
	TextView priceDText;
	TextView couponsPriceText;
	TextView depositPriceText;
	TextView discPriceText;
	TextView shipfeePriceText;
	GridView distributionGrid;
	GridView payGrid;
	GridView couponsGrid;
	View lineView1;
	View lineView2;
	Boolean flagA = false;
	Boolean flagB = false;
	Boolean flagC = false;
	// Cart lines read by onResume, deleteCartItems and removeCartItems. It stays null until it is
	// assigned elsewhere, and only deleteCartItems and onResume check for null.
	List<CartGoodsBean> cartItems;
	List<RefundBean> bonusItems;
	List<PaymentBean> distributionItems;
	List<MerchantBean> shippingItems;
	GiftCartAdapter accountListAdapter;
	CouponAdapter couponAdapter;
	DistributionAdapter distributionAdapter;
	ShippingAdapter shippingAdapter;
	CartAdapter cartAdapter;
	List<ActivityBean> accountItems;
	// Each URL ends with a query key whose value is appended directly. For example, accountUrl +
	// "42" + "&identity=1" asks for the account of user 42.
	String accountUrl = ApiConfig.BASE_URL + "index.php?c=flow&a=index&uid=";
	String addressUrl = ApiConfig.BASE_URL + "index.php?c=user&a=useradr&uid=";
	String payUrl = ApiConfig.BASE_URL + "index.php?c=flow&a=payandship&uid=";
	String couponsUrl = ApiConfig.BASE_URL + "index.php?c=flow&a=usersetflow&uid=";
	String settlementUrl = ApiConfig.BASE_URL + "index.php?c=flow&a=done";
	String paymentStatusUrl = ApiConfig.BASE_URL + "index.php?c=flow&a=change_status&t=payment&pid=";
	String shippingStatusUrl = ApiConfig.BASE_URL + "index.php?c=flow&a=change_status&t=shipping&sid=";
	String dropGoodsUrl = ApiConfig.BASE_URL + "index.php?c=flow&a=drop_goods&uid=";
	String giftUrl = ApiConfig.BASE_URL + "index.php?c=flow&a=label_favourable&uid=";
	// Display defaults used until onCreate overwrites totalPrice and totalCount from the
	// preferences.
	String totalPrice = "¥0.00元";
	String totalCount = "0";
	String userId = "";
	String depositText = "-0元";
	String addressId = "";
	String shippingId = "";
	String paymentId = "";
	String bonusId = "";
	String postscript = "";
	String depositAmount = "0";
	String discountAmount = "0";
	String shipfeeAmount = "¥0.00元";
	String couponsAmount = "¥0.00元";
	// The adapters compare these indices with each row position. Starting at 0 means the first row
	// of each grid is highlighted until an index changes.
	int selectedCouponIndex = 0;
	int selectedDistributionIndex = 0;
	int selectedShippingIndex = 0;
	String orderStatusText = "";
    // Checked first in submitOrder. While it is true, submitOrder only shows a toast and sends no
    // request.
    Boolean orderSubmitted = false;
	Myapplication app;
	public Handler handler = new AccountHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView. Android throws if content has
		// already been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sp_account);
		// Registers this activity with the AppClose singleton, whose finishAllExceptHome is called
		// on the back key.
		AppClose.getInstance().addActivity(this);
		this.app = (Myapplication) this.getApplication();
		// bindViews must run first because it fills the view fields and prefs that
		// bindClickListeners and the lines below use; otherwise they would throw
		// NullPointerException.
		bindViews();
		bindClickListeners();
		// These keys are read under these exact names, so any writer must use the same spelling.
		// The defaults are a zero count and a zero price string.
		String oneNum = prefs.getString("oneNum", "0");
		this.totalCount = prefs.getString("twoAmount", "0");
		this.totalPrice = prefs.getString("threetPrice", "¥0.00元");
		this.listNumText.setText(oneNum);
		this.priceMText.setText(this.totalPrice);
		this.priceDText.setText(this.totalPrice);
		// The initial data load is handed to the background executor instead of running on the UI
		// thread.
		BackgroundExecutor.execute(new AccountRefreshRunnable(this));
		this.accountMsgButton.setOnClickListener(new AccountRefreshClickListener(this));
		this.giftCartList.setOnItemClickListener(new AccountItemClickListener(this));
		this.backButton.setOnClickListener(new AccountLogoutListener(this));
	}

	@Override
	public void onResume() {
		// All four fields are null until they are filled elsewhere. A resume before that refreshes
		// nothing; later resumes push the current lists into the adapters and queue a reload.
		if (accountListAdapter != null && accountItems != null && cartAdapter != null && cartItems != null) {
			cartAdapter.setItems(cartItems);
			accountListAdapter.setItems(accountItems);
			Log.e("resume", ">>>>>>>>>>>>>>>>>>>>");
			BackgroundExecutor.execute(new AccountReloadRunnable(this));
		}
		super.onResume();
	}

	private void bindViews() {
		this.scrollView = (ScrollView) this.findViewById(R.id.scrollview);
		// Starts the form scrolled to the top.
		this.scrollView.smoothScrollTo(0, 0);
		this.backButton = (ImageButton) this.findViewById(R.id.accountbackbtn);
		this.distributionLayout = (RelativeLayout) this.findViewById(R.id.spTextDistribution);
		this.payLayout = (RelativeLayout) this.findViewById(R.id.spTextPay);
		this.discountLayout = (RelativeLayout) this.findViewById(R.id.spTextDiscount);
		this.postscriptLayout = (RelativeLayout) this.findViewById(R.id.spTextPS);
		this.listLayout = (RelativeLayout) this.findViewById(R.id.spTextList);
		this.couponsLayout = (RelativeLayout) this.findViewById(R.id.reCoupons);
		this.depositLayout = (RelativeLayout) this.findViewById(R.id.reDeposit);
		this.discLayout = (RelativeLayout) this.findViewById(R.id.reDisc);
		this.shipfeeLayout = (RelativeLayout) this.findViewById(R.id.reShipfee);
		this.addressLayout = (LinearLayout) this.findViewById(R.id.lladdress);
		this.expandLayout1 = (LinearLayout) this.findViewById(R.id.spllexpand1);
		this.expandLayout2 = (LinearLayout) this.findViewById(R.id.spllexpand2);
		this.expandLayout3 = (LinearLayout) this.findViewById(R.id.spllexpand3);
		this.expandLayout4 = (LinearLayout) this.findViewById(R.id.spllexpand4);
		this.expandLayout5 = (LinearLayout) this.findViewById(R.id.spllexpand5);
		this.chooseButton = (Button) this.findViewById(R.id.chooseBtn);
		this.payChooseButton = (Button) this.findViewById(R.id.payChooseBtn);
		this.accountMsgButton = (Button) this.findViewById(R.id.spAccountMsg);
		this.accountList = (ListView) this.findViewById(R.id.spAccountList);
		this.giftCartList = (ListView) this.findViewById(R.id.giftcartList);
		this.listNumText = (TextView) this.findViewById(R.id.spTextListNum);
		this.adrNameText = (TextView) this.findViewById(R.id.spAccountAdrName);
		this.adrIdText = (TextView) this.findViewById(R.id.spAccountAdrId);
		this.adrPhoneText = (TextView) this.findViewById(R.id.spAccountAdrPhone);
		this.priceMText = (TextView) this.findViewById(R.id.spPriceM);
		this.priceDText = (TextView) this.findViewById(R.id.spPriceD);
		this.couponsPriceText = (TextView) this.findViewById(R.id.spPriceCoupons);
		this.depositPriceText = (TextView) this.findViewById(R.id.spPriceDeposit);
		this.discPriceText = (TextView) this.findViewById(R.id.spPriceDisc);
		this.shipfeePriceText = (TextView) this.findViewById(R.id.spPriceShipfee);
		this.distributionGrid = (GridView) this.findViewById(R.id.spGridViewDistribution);
		this.payGrid = (GridView) this.findViewById(R.id.spGridViewPay);
		this.couponsGrid = (GridView) this.findViewById(R.id.spGridViewCoupons);
		this.lineView1 = this.findViewById(R.id.apllview1);
		this.lineView2 = this.findViewById(R.id.apllview2);
		this.lineView3 = this.findViewById(R.id.apllview3);
		this.arrowImage2 = (ImageView) this.findViewById(R.id.spcImg2);
		this.arrowImage3 = (ImageView) this.findViewById(R.id.spcImg3);
		this.arrowImage4 = (ImageView) this.findViewById(R.id.spcImg4);
		this.arrowImage5 = (ImageView) this.findViewById(R.id.spcImg5);
		this.arrowImage6 = (ImageView) this.findViewById(R.id.spcImg6);
		this.arrowImage2.setBackgroundResource(R.drawable.arrow);
		this.arrowImage3.setBackgroundResource(R.drawable.arrow);
		this.arrowImage4.setBackgroundResource(R.drawable.arrow);
		this.arrowImage5.setBackgroundResource(R.drawable.arrow);
		this.arrowImage6.setBackgroundResource(R.drawable.arrow);
		this.postscriptEdit = (EditText) this.findViewById(R.id.spAccountSpEditPS);
		// The same "User" file holds the checkout choices read below and removed on the back key.
		this.prefs = this.getSharedPreferences("User", MODE_PRIVATE);
		this.prefsEditor = this.prefs.edit();
		this.userId = this.prefs.getString("user_id", "");
		this.shippingId = this.prefs.getString("spID", "");
		this.paymentId = this.prefs.getString("pID", "");
		this.bonusId = this.prefs.getString("bID", "");
		this.postscript = this.prefs.getString("postscript", "");
		// When nothing is stored, these default labels appear on the two choice buttons.
		String shippingText = this.prefs.getString("spT", "请选择配送方式");
		String paymentText = this.prefs.getString("pT", "请选择支付方式");
		String bonusText = this.prefs.getString("bT", "");
		// The coupon row is made visible only when a stored coupon id exists; otherwise its
		// visibility stays as the layout sets it.
		if (!this.bonusId.equals("")) {
			this.couponsPriceText.setText(bonusText);
			this.couponsLayout.setVisibility(View.VISIBLE);
		}
		this.postscriptEdit.setText(this.postscript);
		this.chooseButton.setText(shippingText);
		this.payChooseButton.setText(paymentText);
	}

	private void bindClickListeners() {
		// Each section header gets its own listener instance, all built with this activity so they
		// can reach its fields.
		this.addressLayout.setOnClickListener(new OpenAddressListClickListener(this));
		this.distributionLayout.setOnClickListener(new ToggleVisibilityClickListener(this));
		this.payLayout.setOnClickListener(new AccountExpandListener(this));
		this.discountLayout.setOnClickListener(new AccountSingleToggleListener(this));
		this.postscriptLayout.setOnClickListener(new AccountPanelToggleListener(this));
		this.listLayout.setOnClickListener(new AccountDetailToggleListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Cart deletions are queued before the stored choices are cleared; both use fields
			// loaded in bindViews.
			deleteCartItems();
			// These seven removals match the seven checkout keys that bindViews reads, so the next
			// checkout starts with default labels and empty ids.
			this.prefsEditor.remove("spID");
			this.prefsEditor.remove("pID");
			this.prefsEditor.remove("bID");
			this.prefsEditor.remove("postscript");
			this.prefsEditor.remove("spT");
			this.prefsEditor.remove("bT");
			this.prefsEditor.remove("pT");
			// commit writes synchronously, so the keys are gone before the tab switch and the
			// activity cleanup below.
			this.prefsEditor.commit();
			this.app.getTabHost().setCurrentTab(3);
			this.app.getRadioTab4().setChecked(true);
			AppClose.getInstance().finishAllExceptHome();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	// Shows PaymentBean entries as payName over subtitle. As a non-static inner class it reads
	// selectedDistributionIndex live, so a changed index shows once the list is redrawn.
	public class DistributionAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<PaymentBean> items;

		public DistributionAdapter(Context context, List<PaymentBean> list) {
			this.inflater = LayoutInflater.from(context);
			// Keeps a reference to the caller's list, not a copy, so later changes to that list
			// appear after notifyDataSetChanged.
			this.items = list;
		}

		@Override
		public int getCount() {
			// items must be non-null, or this throws NullPointerException.
			return this.items.size();
		}

		@Override
		public Object getItem(int position) {
			return this.items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated once and its child views are cached in a ViewHolder tag;
			// recycled rows reuse that holder instead of searching again.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.sp_accountitem, null);
				holder.titleText = (TextView) convertView.findViewById(R.id.spAccItemBtn);
				holder.subText = (TextView) convertView.findViewById(R.id.support_cod);
				holder.checkedLayout = (RelativeLayout) convertView.findViewById(R.id.checkedRelative);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			PaymentBean bean = this.items.get(position);
			holder.titleText.setText(bean.payName);
			holder.subText.setText(bean.subtitle);
			// The background is set in both branches so a recycled row never keeps an old
			// highlight. With index 2, only row 2 gets the hover drawable.
			if (position == selectedDistributionIndex) {
				holder.checkedLayout.setBackgroundResource(R.drawable.logis_everyone_bg_hover);
			} else {
				holder.checkedLayout.setBackgroundResource(R.drawable.logis_everyone_bg);
			}
			return convertView;
		}
	}

	// Same row layout and highlighting as DistributionAdapter, but it shows MerchantBean name over
	// address and compares against selectedShippingIndex.
	public class ShippingAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<MerchantBean> items;

		public ShippingAdapter(Context context, List<MerchantBean> list) {
			this.inflater = LayoutInflater.from(context);
			this.items = list;
		}

		@Override
		public int getCount() {
			return this.items.size();
		}

		@Override
		public Object getItem(int position) {
			return this.items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.sp_accountitem, null);
				holder.titleText = (TextView) convertView.findViewById(R.id.spAccItemBtn);
				holder.subText = (TextView) convertView.findViewById(R.id.support_cod);
				holder.checkedLayout = (RelativeLayout) convertView.findViewById(R.id.checkedRelative);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			MerchantBean bean = this.items.get(position);
			holder.titleText.setText(bean.name);
			holder.subText.setText(bean.address);
			if (position == AccountActivity.this.selectedShippingIndex) {
				holder.checkedLayout.setBackgroundResource(R.drawable.logis_everyone_bg_hover);
			} else {
				holder.checkedLayout.setBackgroundResource(R.drawable.logis_everyone_bg);
			}
			return convertView;
		}
	}

	// Shows RefundBean id as the title and reason as the subtitle, highlighting
	// selectedCouponIndex.
	class CouponAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<RefundBean> items;

		public CouponAdapter(Context context, List<RefundBean> list) {
			this.inflater = LayoutInflater.from(context);
			this.items = list;
		}

		/**
		 * Empties the list passed in, then drops the reference. After this, getCount would throw
		 * NullPointerException, so the grid must no longer use this adapter; onDestroy detaches it
		 * first.
		 */
		public void clear() {
			if (this.items != null) {
				this.items.clear();
				this.items = null;
			}
		}

		@Override
		public int getCount() {
			return this.items.size();
		}

		@Override
		public Object getItem(int position) {
			return this.items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.sp_accountitem, null);
				holder.titleText = (TextView) convertView.findViewById(R.id.spAccItemBtn);
				holder.subText = (TextView) convertView.findViewById(R.id.support_cod);
				holder.checkedLayout = (RelativeLayout) convertView.findViewById(R.id.checkedRelative);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			RefundBean bean = this.items.get(position);
			holder.titleText.setText(bean.id);
			holder.subText.setText(bean.reason);
			if (position == AccountActivity.this.selectedCouponIndex) {
				holder.checkedLayout.setBackgroundResource(R.drawable.logis_everyone_bg_hover);
			} else {
				holder.checkedLayout.setBackgroundResource(R.drawable.logis_everyone_bg);
			}
			return convertView;
		}
	}

	// Static and shared by all three adapters because they inflate the same item layout with the
	// same three child views.
	static class ViewHolder {
		public TextView titleText, subText;
		public RelativeLayout checkedLayout;
	}

	// Broadcasts the "ExitApp" action for any registered receiver, then finishes only this
	// activity.
	protected void exitApp() {
		Intent intent = new Intent();
		intent.setAction("ExitApp");
		this.sendBroadcast(intent);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Cancelling by tag keeps Volley from delivering responses for these eight tags to
		// listeners after teardown.
		Myapplication.getRequestQueue().cancelAll("accTotalprice");
		Myapplication.getRequestQueue().cancelAll("Settlement");
		Myapplication.getRequestQueue().cancelAll("deletecart22");
		Myapplication.getRequestQueue().cancelAll("deletecart");
		Myapplication.getRequestQueue().cancelAll("Distribution");
		Myapplication.getRequestQueue().cancelAll("payment");
		Myapplication.getRequestQueue().cancelAll("userAddress");
		Myapplication.getRequestQueue().cancelAll("Account");
		if (backButton != null) {
			backButton.setOnClickListener(null);
			backButton = null;
		}
		if (distributionLayout != null) {
			distributionLayout.setOnClickListener(null);
			distributionLayout = null;
		}
		if (payLayout != null) {
			payLayout.setOnClickListener(null);
			payLayout = null;
		}
		if (discountLayout != null) {
			discountLayout.setOnClickListener(null);
			discountLayout = null;
		}
		if (listLayout != null) {
			listLayout.setOnClickListener(null);
			listLayout = null;
		}
		if (postscriptLayout != null) {
			postscriptLayout.setOnClickListener(null);
			postscriptLayout = null;
		}
		if (couponsLayout != null) {
			// These views have their visibility reset before the reference is dropped; no click
			// listener is removed from them.
			couponsLayout.setVisibility(View.VISIBLE);
			couponsLayout = null;
		}
		if (depositLayout != null) {
			depositLayout.setVisibility(View.VISIBLE);
			depositLayout = null;
		}
		if (discLayout != null) {
			discLayout.setVisibility(View.VISIBLE);
			discLayout = null;
		}
		if (addressLayout != null) {
			addressLayout.setOnClickListener(null);
			addressLayout = null;
		}
		if (expandLayout1 != null) {
			expandLayout1.setVisibility(View.VISIBLE);
			expandLayout1 = null;
		}
		if (expandLayout2 != null) {
			expandLayout2.setVisibility(View.VISIBLE);
			expandLayout2 = null;
		}
		if (expandLayout3 != null) {
			expandLayout3.setVisibility(View.VISIBLE);
			expandLayout3 = null;
		}
		if (expandLayout4 != null) {
			expandLayout4.setVisibility(View.VISIBLE);
			expandLayout4 = null;
		}
		if (expandLayout5 != null) {
			expandLayout5.setVisibility(View.VISIBLE);
			expandLayout5 = null;
		}
		if (adrPhoneText != null) {
			adrPhoneText = null;
		}
		if (chooseButton != null) {
			chooseButton = null;
		}
		if (payChooseButton != null) {
			payChooseButton = null;
		}
		if (accountMsgButton != null) {
			accountMsgButton.setOnClickListener(null);
			accountMsgButton = null;
		}
		if (accountList != null) {
			accountList.setAdapter(null);
			accountList = null;
		}
		if (lineView1 != null) {
			lineView1.setVisibility(View.VISIBLE);
			lineView1 = null;
		}
		if (lineView2 != null) {
			lineView2.setVisibility(View.VISIBLE);
			lineView2 = null;
		}
		if (lineView3 != null) {
			lineView3.setVisibility(View.VISIBLE);
			lineView3 = null;
		}
		// Plain text views have only their references dropped.
		shipfeePriceText = null;
		listNumText = null;
		adrNameText = null;
		adrIdText = null;
		if (distributionGrid != null) {
			distributionGrid.setOnItemClickListener(null);
			distributionGrid.setAdapter(null);
			distributionGrid = null;
		}
		if (payGrid != null) {
			payGrid.setOnItemClickListener(null);
			payGrid.setAdapter(null);
			payGrid = null;
		}
		priceMText = null;
		priceDText = null;
		couponsPriceText = null;
		depositPriceText = null;
		discPriceText = null;
		if (couponsGrid != null) {
			// The grid is detached here before couponAdapter.clear runs further down, so it cannot
			// call getCount on the emptied adapter.
			couponsGrid.setAdapter(null);
			couponsGrid.setOnItemClickListener(null);
			couponsGrid = null;
		}
		if (arrowImage2 != null) {
			arrowImage2.setBackgroundResource(0);
			arrowImage2 = null;
		}
		if (arrowImage3 != null) {
			arrowImage3.setBackgroundResource(0);
			arrowImage3 = null;
		}
		if (arrowImage4 != null) {
			arrowImage4.setBackgroundResource(0);
			arrowImage4 = null;
		}
		if (arrowImage5 != null) {
			arrowImage5.setBackgroundResource(0);
			arrowImage5 = null;
		}
		if (arrowImage6 != null) {
			arrowImage6.setBackgroundResource(0);
			arrowImage6 = null;
		}
		// clear also empties the list object this adapter was built with.
		if (couponAdapter != null) {
			couponAdapter.clear();
			couponAdapter = null;
		}
		distributionAdapter = null;
		shippingAdapter = null;
		if (accountListAdapter != null) {
			accountListAdapter.recycle();
			accountListAdapter = null;
		}
		if (cartAdapter != null) {
			cartAdapter.recycle();
			cartAdapter = null;
		}
		// Each list is emptied before its field is set to null, which also empties it for any
		// other holder of the same list object.
		if (accountItems != null) {
			accountItems.clear();
			accountItems = null;
		}
		if (cartItems != null) {
			cartItems.clear();
			cartItems = null;
		}
		if (bonusItems != null) {
			bonusItems.clear();
			bonusItems = null;
		}
		if (distributionItems != null) {
			distributionItems.clear();
			distributionItems = null;
		}
		if (shippingItems != null) {
			shippingItems.clear();
			shippingItems = null;
		}
		postscriptEdit = null;
		accountUrl = null;
		addressUrl = null;
		payUrl = null;
		couponsUrl = null;
		settlementUrl = null;
		paymentStatusUrl = null;
		shippingStatusUrl = null;
		giftUrl= null;
		dropGoodsUrl = null;
		if (giftCartList != null) {
			giftCartList.setOnItemClickListener(null);
			giftCartList.setAdapter(null);
			giftCartList=null;
		}
		totalPrice=null;
		totalCount = null;
		userId = null;
		depositText = null;
		addressId = null;
		shippingId = null;
		paymentId = null;
		bonusId = null;
		postscript = null;
		depositAmount = null;
		discountAmount = null;
		shipfeeAmount = null;
		couponsAmount = null;
		orderStatusText = null;
		setContentView(R.layout.a);
		super.onDestroy();
	}

	/*******************************************
	 * 获取配送和支付
	 **************************************************/
	final void requestDistribution() {
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, this.payUrl + this.userId, null, new ShippingListResponseListener(this),
				new AccountErrorListener5(this));
		request.setTag("Distribution");
		Myapplication.getRequestQueue().add(request);
	}

	/*******************************************
	 * 获取支付方式
	 **************************************************/
	final void requestPayment() {
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, this.payUrl + this.userId, null, new PaymentListListener(this),
				new AccountNetworkErrorListener(this));
		request.setTag("payment");
		Myapplication.getRequestQueue().add(request);
	}

	/*******************************************
	 * 提交订单
	 **************************************************/
	final void submitOrder() {
		// The checks run in order and only the first failure shows a toast. For example, with both
		// addressId and shippingId empty, only the address message appears.
		if (this.orderSubmitted) {
			Toast.makeText(this, "订单已提交", Toast.LENGTH_LONG).show();
		} else if (this.addressId.equals("")) {
			Toast.makeText(this, "请选择收货地址", Toast.LENGTH_LONG).show();
		} else if (this.shippingId.equals("")) {
			Toast.makeText(this, "请选择配送方式", Toast.LENGTH_LONG).show();
		} else if (this.paymentId.equals("")) {
			Toast.makeText(this, "请选择支付方式", Toast.LENGTH_LONG).show();
		} else {
			// Both branches end the same way: the postscript field and the stored "postscript" key
			// take the current text of the note box. The first branch also removes the old key and
			// commits before writing.
			if (!this.postscript.equals("")) {
				this.prefsEditor.remove("postscript");
				this.prefsEditor.commit();
				this.postscript = this.postscriptEdit.getText().toString();
				this.prefsEditor.putString("postscript", this.postscript);
				this.prefsEditor.commit();
			} else {
				this.postscript = this.postscriptEdit.getText().toString();
				this.prefsEditor.putString("postscript", this.postscript);
				this.prefsEditor.commit();
			}
			// Only uid, address, shipping, payment, bonus and postscript vary. Insurance, stock
			// handling, balance, points and invoice fields are always sent as fixed zero or empty
			// values, and bonus_id is empty when no coupon was chosen.
			Map<String, String> map = new HashMap<String, String>();
			map.put("uid", this.userId);
			map.put("address_id", this.addressId);
			map.put("shipping", this.shippingId);
			map.put("need_insure", "0");
			map.put("how_oos", "0");
			map.put("payment", this.paymentId);
			map.put("bonus_id", this.bonusId);
			map.put("surplus", "0.00");
			map.put("integral", "0");
			map.put("need_inv", "0");
			map.put("inv_type", "");
			map.put("inv_payee", "");
			map.put("inv_content", "");
			map.put("postscript", this.postscript);
			map.put("identity", "1");
			// The map becomes a JSONObject that Volley sends as the JSON body of the POST.
			JSONObject jsonObject = new JSONObject(map);
			JsonObjectRequest request = new JsonObjectRequest(Method.POST, this.settlementUrl, jsonObject, new OrderResponseListener(this),
					new AccountErrorListener2(this));
			request.setTag("Settlement");
			Myapplication.getRequestQueue().add(request);
		}
	}

	/*******************************************
	 * 按配送方式(d)或支付方式(p)刷新总价
	 **************************************************/
	final void requestTotalPrice(String t) {
		// "d" builds the shipping status URL and "p" builds the payment status URL. Any other
		// value leaves the URL empty, yet the request is still queued. For example, shippingId
		// "5", userId "42" and addressId "7" give shippingStatusUrl + "5&uid=42&aid=7".
		String url = "";
		if (t.equals("d")) {
			url = this.shippingStatusUrl + this.shippingId + "&uid=" + this.userId + "&aid=" + this.addressId;
		} else if (t.equals("p")) {
			url = this.paymentStatusUrl + this.paymentId + "&uid=" + this.userId + "&aid=" + this.addressId;
		}
		// The listener receives t so the response handler knows which choice triggered the
		// refresh.
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url, null, new AccountPriceResponseListener(this, t),
				new AccountPriceErrorListener(this));
		request.setTag("accTotalprice");
		Myapplication.getRequestQueue().add(request);
	}

	/*******************************************
	 * 刷新用户帐户信息
	 **************************************************/
	final void requestAccount() {
		// Adds identity=1 to the URL, the same identity value that submitOrder posts.
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, this.accountUrl + this.userId + "&identity=1", null,
				new GoodsListListener(this), new AccountSilentErrorListener(this));
		request.setTag("Account");
		Myapplication.getRequestQueue().add(request);
	}

	/*******************************************
	 * 获取用户地址数据
	 **************************************************/
	final void requestUserAddress() {
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, this.addressUrl + this.userId, null, new AddressLoadListener(this),
				new AccountErrorToastListener(this));
		request.setTag("userAddress");
		Myapplication.getRequestQueue().add(request);
	}

	/*******************************************
	 * 获取优惠券
	 **************************************************/
	final void requestCoupons() {
		// The "t=bonus" parameter selects coupons from the same flow endpoint. Its tag "Coupons"
		// is not among those cancelled in onDestroy.
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, this.couponsUrl + this.userId + "&t=bonus", null, new AccountBonusListener(
				this), new AccountErrorListener4(this));
		request.setTag("Coupons");
		Myapplication.getRequestQueue().add(request);
	}

	final void deleteCartItems() {
		// A null cart means nothing is sent. The loop reads the size once, so the list must not
		// change while it runs.
		if (cartItems != null) {
			for (int i = 0, size = cartItems.size(); i < size; i++) {
				// isGift must be non-null. Only lines whose flag is not "0" are dropped, with
				// one GET per line.
				if (!cartItems.get(i).isGift.equals("0")) {
					String cartId = this.cartItems.get(i).recId;
					String url = this.dropGoodsUrl + this.userId + "&recid=" + cartId;
					JsonObjectRequest request = new JsonObjectRequest(Method.GET, url, null, new AccountResponseListener(this),
							new AccountErrorListener(this));
					request.setTag("deletecart22");
					Myapplication.getRequestQueue().add(request);
				}
			}
		}
	}

	protected void requestGift() {
		// Tagged "gift", which is not among the tags cancelled in onDestroy.
		JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.GET, this.giftUrl + this.userId, null,
				new ActivityListListener(this), new AccountIgnoreErrorListener(this));
		request.setTag("gift");
		Myapplication.getRequestQueue().add(request);
	}

	private void removeCartItems() {
		// Unlike deleteCartItems, this drops every line whatever its isGift flag, and it does not
		// check cartItems for null. It uses its own listeners and the "deletecart" tag.
		for (int i = 0, size = this.cartItems.size(); i < size; i++) {
			String cartId = this.cartItems.get(i).recId;
			String url = this.dropGoodsUrl + this.userId + "&recid=" + cartId;
			JsonObjectRequest request = new JsonObjectRequest(Method.GET, url, null, new AccountResponseListener2(this),
					new AccountErrorListener3(this));
			request.setTag("deletecart");
			Myapplication.getRequestQueue().add(request);
		}
	}
}
