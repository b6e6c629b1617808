/*
 * Shows one order's details and lets the user cancel it or pay for it. onCreate inflates the
 * layout and registers with AppClose. initViews then reads the user id from the "User" preferences
 * and the order id from the launching intent, and PaidInfoLoadTask is queued on
 * BackgroundExecutor. loadOrderDetail fetches the detail through the shared Volley queue. The
 * cancel and pay buttons are wired only in savePayInfoAndBind, and a cancel goes through a confirm
 * dialog before cancelOrder sends its request.
 */
package cn.ellavo.pdd.page.usercenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.AppClose;
import cn.ellavo.pdd.page.BaseActivity;
import cn.ellavo.pdd.page.Bean.CartItemBean;
import cn.ellavo.pdd.page.adapter.PaidInfoAdapter;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

//订单信息展开

public class PaidInfoActivity extends BaseActivity {
	
	private ScrollView detailScroll;
	private ImageButton backButton;
	/**
	 * Most fields are package-private, so classes in this package, such as the listeners and
	 * PaidInfoHandler, can reach them.
	 */
	TextView txPaidInfo1,txPaidInfo2,txPaidInfo3,txPaidInfo4,txPaidInfo5,txPaidInfo6,txPaidInfo7;
	TextView txPaidInfo9,txPaidInfo99,txPaidInfo10,txPaidInfo11,txPaidInfo12,txPaidInfo13;
	TextView dividerLine,priceView;
	ListView orderItemList;
	Button cancelOrderButton,payButton;
	PaidInfoAdapter itemAdapter;
	Myapplication application;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	List<CartItemBean> items;
	/**
	 * Both URLs end at uid= so a user id can be appended; loadOrderDetail adds userId and then
	 * &oid= with orderId to the first.
	 */
	String orderDetailUrl = ApiConfig.BASE_URL+"index.php?c=user&a=order_detail&uid=";
	String orderHandleUrl = ApiConfig.BASE_URL+"index.php?c=user&a=order_handle&uid=";
	String userId = "";
	String orderId = "";
	String extraInfo = "";
	String orderStatus,payName,orderDate,orderRemark,payPrice,orderSn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
		setContentView(R.layout.uc_paidinfo);
		AppClose.getInstance().addActivity(this);
		application = (Myapplication)getApplication();
		// initViews sets userId, orderId and prefsEditor, so it has to run before the background
		// load starts and before savePayInfoAndBind uses the editor.
		initViews();
		BackgroundExecutor.execute(new PaidInfoLoadTask(this));
	}
	
	/**
	 * Saves the order number under the "payname" key and the pay price under "payprice" in the
	 * User preferences; commit writes synchronously. The cancel and pay buttons get their
	 * listeners only here, so they do nothing until this has run.
	 */
	protected void savePayInfoAndBind(){
		prefsEditor.putString("payname", orderSn);
		prefsEditor.putString("payprice", payPrice);
		prefsEditor.commit();
		cancelOrderButton.setOnClickListener(new OrderActionClickListener(this));
		payButton.setOnClickListener(new PayClickListener(this));
	}
	
	final void showCancelConfirm(final String action){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// setCancelable(false) keeps the back key from closing the dialog, so only the two buttons
		// end it; the positive one passes action to OrderActionConfirmListener.
		builder.setMessage("你确定执行此操作吗？").setCancelable(false)
				.setPositiveButton("确定", new OrderActionConfirmListener(this, action))
				.setNegativeButton("取消", new PaidInfoDialogCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * The caller supplies the complete URL; the tag lets the shared queue cancel this request by
	 * name.
	 */
	final void cancelOrder(String cancelOrderUrl){
		JsonObjectRequest cancelRequest = new JsonObjectRequest(
				JsonObjectRequest.Method.GET, 
				cancelOrderUrl, 
				null, 
				new OrderActionResponseListener(this), 
				new OrderActionErrorListener(this));
		cancelRequest.setTag("cancelOrder");
		Myapplication.getRequestQueue().add(cancelRequest);
	}
	
	final void loadOrderDetail(){
		JsonObjectRequest detailRequest = new JsonObjectRequest(
				JsonObjectRequest.Method.GET, 
				orderDetailUrl+userId+"&oid="+orderId,
				null,
				new OrderDetailListener(this),
				new OrderDetailErrorListener(this));
		detailRequest.setTag("paidinfoResult");
		Myapplication.getRequestQueue().add(detailRequest);
	}

	/**
	 * Built during construction, before onCreate runs.
	 */
	public Handler handler = new PaidInfoHandler(this);

	private void initViews() {
		detailScroll	= (ScrollView)findViewById(R.id.pindifS);
		backButton		= (ImageButton)findViewById(R.id.pibtn);
		txPaidInfo1		= (TextView)findViewById(R.id.uc_paidinfo_tx1);
		txPaidInfo2		= (TextView)findViewById(R.id.uc_paidinfo_tx2);
		txPaidInfo3		= (TextView)findViewById(R.id.uc_paidinfo_tx3);
		txPaidInfo4		= (TextView)findViewById(R.id.uc_paidinfo_tx4);
		txPaidInfo5		= (TextView)findViewById(R.id.uc_paidinfo_tx5);
		txPaidInfo6		= (TextView)findViewById(R.id.uc_paidinfo_tx6);
		txPaidInfo7		= (TextView)findViewById(R.id.uc_paidinfo_tx7);
		cancelOrderButton=(Button)findViewById(R.id.cancelorder);
		dividerLine		= (TextView)findViewById(R.id.txline);
		txPaidInfo9		= (TextView)findViewById(R.id.uc_paidinfo_tx9);
		txPaidInfo99	= (TextView)findViewById(R.id.uc_paidinfo_tx99);
		txPaidInfo10	= (TextView)findViewById(R.id.uc_paidinfo_tx10);
		txPaidInfo11	= (TextView)findViewById(R.id.uc_paidinfo_tx11);
		txPaidInfo12	= (TextView)findViewById(R.id.uc_paidinfo_tx12);
		txPaidInfo13	= (TextView)findViewById(R.id.uc_paidinfo_tx13);
		orderItemList	= (ListView)findViewById(R.id.piList);
		priceView 		= (TextView)findViewById(R.id.piprice);
		payButton 		= (Button)findViewById(R.id.pibBtn);
		detailScroll.smoothScrollTo(0, 0);
		prefs = getSharedPreferences("User", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// Falls back to "0" when no user id was saved.
		userId = prefs.getString("user_id", "0");
		Intent IT = getIntent();
		// getStringExtra returns null when the launching intent carries no orderId.
		orderId = IT.getStringExtra("orderId");
		backButton.setOnClickListener(new PaidInfoBackClickListener(this));
	}
	
	/**
	 * Broadcasts the ExitApp action to any registered receivers, then finishes this activity.
	 */
	protected void exitApp() {
		Intent intent = new Intent();
		intent.setAction("ExitApp");
		sendBroadcast(intent);
		super.finish();
	}

}
