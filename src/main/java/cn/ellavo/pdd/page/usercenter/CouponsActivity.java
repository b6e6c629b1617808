/*
 * Shows the user's coupons in a paged list, adds a coupon by serial number and deletes one after a
 * tap and a confirmation. Each load is a Volley GET for the current page. Its reply is parsed into
 * the shared coupons list, and showCoupons then creates or updates the adapter. Adding, deleting
 * and pull-to-refresh all end in reloadFromFirstPage, which resets page to 1 and swaps in a new
 * list. Load-more from LoadListView raises page after a delay and requests the next page while the
 * list is short of totalCount.
 */
package cn.ellavo.pdd.page.usercenter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.BaseActivity;
import cn.ellavo.pdd.page.LoadListView;
import cn.ellavo.pdd.page.RefreshableView;
import cn.ellavo.pdd.page.Bean.CouponBean;
import cn.ellavo.pdd.page.adapter.CouponAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponsActivity extends BaseActivity implements LoadListView.OnLoadMoreListener{
	private ImageButton backButton;
	EditText couponEdit;
	LoadListView listView;
	CouponAdapter adapter;
	RefreshableView refreshView;
	String userId="";
	private ImageButton addButton;
	SharedPreferences prefs;
	/**
	 * totalCount is the server's count of the user's coupons. parseCoupons stops appending once
	 * coupons reaches it, and deleteCoupon lowers it by one after a successful delete.
	 */
	int unusedCount, totalCount;
	List<CouponBean> coupons = new ArrayList<CouponBean>();
	/**
	 * The items array of the latest page reply; parseCoupons reads it by index, starting again at
	 * 0 for each reply.
	 */
	JSONArray items;
	int pageCount,pageSize;
	/**
	 * Set once coupons.size() equals totalCount; pull-to-refresh clears it.
	 */
	boolean allLoaded;
	/**
	 * Counts how many entries of the current page's items parseCoupons has taken so far.
	 */
	int loadedCount;

	//detail变量
	String couponsUrl=ApiConfig.baseUrl+"index.php?c=user&a=add_coupon";//添加优惠券
	/**
	 * loadCoupons appends the user id and "&page=" plus the current page number to this.
	 */
	String couponsListUrl=ApiConfig.baseUrl+"index.php?c=user&a=coupon_new&uid=";//优惠券列表
	/**
	 * One-based page number. refreshAsynMore raises it, and reloadFromFirstPage and
	 * pull-to-refresh set it back to 1.
	 */
	int page=1;

	/**
	 * Overwritten first with the reply's status and then, on success, with items.msg for the
	 * dialog.
	 */
	String addCouponHint="1";//添加成功的提示
	String statusHint="1";
	public Handler handler = new CouponsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uc_coupons);
		initViews();
		// Requests the first page as soon as the screen is built.
		BackgroundExecutor.execute(new Reload());
		addButton.setOnClickListener(new rateListener());
		refreshView.setOnRefreshListener(new PullToRefreshListener(), 0);
	}
	/**
	 * Reads the serial from couponEdit; an empty entry only shows a toast and sends nothing.
	 * Otherwise it POSTs uid and bonus_sn as a JSON body. A status of "1" shows items.msg in a
	 * dialog and reloads from the first page, and any other status toasts the top-level msg.
	 * Network errors are ignored silently.
	 */
	final void addCoupon(){
		String card_number=couponEdit.getText().toString();

		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", userId);
		map.put("bonus_sn", card_number);
		JSONObject jsonObject = new JSONObject(map);

		if(card_number.equals("")){
			Toast.makeText(this, "请输入红包序列号", Toast.LENGTH_LONG).show();
		}else {
			JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, couponsUrl, jsonObject, 
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							try {
								addCouponHint=response.getString("status");//提示
								if(addCouponHint.equals("1")){
									JSONObject items=response.getJSONObject("items");
									addCouponHint=items.getString("msg");
									AlertDialog.Builder builder = new AlertDialog.Builder(CouponsActivity.this);
									// show() comes before setContentView on the window because an
									// AlertDialog installs its own content when it is shown;
									// setting the layout afterwards replaces it.
									final AlertDialog dialog = builder.create();
									dialog.show();                    	
									dialog.getWindow().setGravity(Gravity.CENTER);
									dialog.getWindow().setContentView(R.layout.addcoupon);
									((TextView)dialog.getWindow().findViewById(R.id.addMsg)).setText(addCouponHint);
									dialog.getWindow().findViewById(R.id.smsbut).setOnClickListener(new OnClickListener() 
									{ 
										@Override 
										public void onClick(View v) 
										{ 
											dialog.dismiss(); 
									    } 
									});
									// Reloads so the new coupon appears; page 1 is parsed into a
									// fresh list.
									reloadFromFirstPage();
								}else{
									Toast.makeText(CouponsActivity.this, response.getString("msg"), Toast.LENGTH_LONG).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}, 
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
						}
					});
			jsonObjectRequest.setTag("addCoupons");
			Myapplication.getRequestQueue().add(jsonObjectRequest);
		}
	}
	/**
	 * Requests the page held in page. Success here is errno "1" inside a status object, unlike add
	 * and delete, which read a top-level status string. On success the counts and items are
	 * stored, parseCoupons appends the page to coupons, and showCoupons displays the list. Any
	 * exception while parsing is swallowed, and so are network errors.
	 */
	protected void loadCoupons(){
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, 
				couponsListUrl+userId+"&page="+page, null, 
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try{
							JSONObject res = response.getJSONObject("status");
							String error = res.getString("errno");
							if(!error.equals("1")){
								Toast.makeText(CouponsActivity.this, res.getString("error_desc"), Toast.LENGTH_LONG).show();
							}else {
								pageCount = response.getInt("page_count");
								pageSize = response.getInt("page_size");
								unusedCount=response.getInt("unused_count");
								items = response.getJSONArray("items");
								totalCount = response.getInt("total_count");
								parseCoupons();
								showCoupons(coupons);
							}
						}catch (Exception e) { }
					}
				}, 
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		jsonObjectRequest.setTag("couponsResult");
		Myapplication.getRequestQueue().add(jsonObjectRequest);
	}
	@SuppressLint("ClickableViewAccessibility")
	public void setListListeners(){
		listView.setOnItemClickListener(new OnItemClickListener(){
			@Override public void onItemClick(AdapterView<?> parent, View view, 
					int position,long id) {
				// Positions at or beyond adapter.getCount() are ignored, so getItem is only called
				// for rows backed by data.
				if (position >= adapter.getCount()) {
					return;
				}
				showDeleteConfirm(((CouponBean) adapter.getItem(position)).bonusSn);
			}
		});
	}
	/**
	 * Not cancelable, so only the two buttons close it. "确定" deletes the coupon with the given
	 * bonus serial, and "取消" just dismisses.
	 */
	void showDeleteConfirm(final String code) {//删除指定记录弹窗
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("你确定删除吗？").setCancelable(false)
		.setPositiveButton("确定", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id){
				deleteCoupon(code);
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id){
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * In this response status is a plain string, and "1" means deleted. totalCount is lowered
	 * locally, and the list is loaded again from the first page into a new list.
	 */
	final void deleteCoupon(String code){
		String cancleUrl = ApiConfig.baseUrl+"?c=user&a=delete_coupon&uid="+userId+"&bonus_sn="+code;
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, 
				cancleUrl, null, 
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try{
							String error = response.getString("status");
							if(!error.equals("1")){
								Toast.makeText(CouponsActivity.this, response.getString("msg"), Toast.LENGTH_LONG).show();
								return;
							}else {
								Toast.makeText(CouponsActivity.this, "删除成功", Toast.LENGTH_LONG).show();
								totalCount--;
								reloadFromFirstPage();
							}
						}catch (Exception e) { 
						}
					}
				}, 
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Only network failures reach this toast; a reply with a status other than
						// "1" is handled in onResponse.
						Toast.makeText(CouponsActivity.this, "删除发生故障，请重试", Toast.LENGTH_LONG).show();
					}
				});
		jsonObjectRequest.setTag("cancelOrder22");
		Myapplication.getRequestQueue().add(jsonObjectRequest);
	}
	/**
	 * The first call creates the adapter, registers this activity as LoadListView's load-more
	 * listener, attaches the adapter and installs the item click handler. Later calls only pass
	 * the list to setData. This is needed because reloadFromFirstPage replaces coupons with a new
	 * ArrayList that the adapter would not otherwise see.
	 */
	void showCoupons(List<CouponBean> coupons_){
		if(adapter==null){
			listView.setInterface(this);
			adapter=new CouponAdapter(this,coupons_);
			if(listView!=null){
				listView.setAdapter(null);
				listView.setAdapter(adapter);
				setListListeners();
			}
			return;
		}
		adapter.setData(coupons_);
	}

	/**
	 * Once coupons holds totalCount entries, nothing more is parsed and allLoaded is set.
	 */
	final void parseCoupons(){
		// Also true when totalCount is 0 and the list is empty, so nothing is parsed.
		if(coupons.size() == totalCount){
			allLoaded = true;
		}
		else{
			loadedCount = 0;
			// An entry is taken only when i equals the current list size, so each match appends
			// items[loadedCount]. Example: with totalCount 25 and 10 coupons held, i from 10 to 19
			// takes items[0..9], and the limit of 10 stops it at i=20. The next page then takes
			// items[0..4] for i from 20 to 24. If items runs short, the JSONException leaves the
			// size unchanged, so no later i matches and that page adds nothing more.
			for(int i = 0; i < totalCount; i++){
				// at most 10 coupons are taken per page
				if(coupons.size() == i && loadedCount < 10){
					try {
						CouponBean temp = new CouponBean();
						temp.bonusSn = items.getJSONObject(loadedCount).getString("bonus_sn");
						temp.typeName = items.getJSONObject(loadedCount).getString("type_name");
						temp.typeMoney = items.getJSONObject(loadedCount).getString("type_money");
						temp.minGoodsAmount = items.getJSONObject(loadedCount).getString("min_goods_amount");
						temp.status = items.getJSONObject(loadedCount).getString("status");
						temp.useEndDate= items.getJSONObject(loadedCount).getString("use_enddate");
						coupons.add(temp);
						loadedCount++;
					} 
					catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	@Override
	public void onLoadMore() {
		// Creates a Handler for the calling thread and runs refreshAsynMore after 1500 ms.
		Handler handler = new Handler();
		handler.postDelayed(new refreshAsynMore(), 1500);
	}
	class refreshAsynMore implements Runnable{
		@Override
		public void run() {
			// page goes up even when everything is already loaded, in which case no request is
			// sent.
			page++;
			// The request only fires while coupons is short of totalCount. Its reply arrives later
			// through showCoupons, so the notify below shows the list as it is now, not the new
			// page.
			if(coupons.size()!=totalCount){
				loadCoupons();
			}else{
				allLoaded=true;
			}
			adapter.notifyDataSetChanged();
			listView.setAdapter(adapter);
			// finishLoad is called whether or not a request was sent.
			listView.finishLoad();
		}
	}
	private void initViews() {
		listView=(LoadListView)findViewById(R.id.couponslist);
		couponEdit = (EditText)findViewById(R.id.couponsEdit);
		backButton = (ImageButton)findViewById(R.id.couponsbtn);
		addButton = (ImageButton)findViewById(R.id.addCoupons);
		refreshView = (RefreshableView)findViewById(R.id.coupons2RV);
		prefs = getSharedPreferences("User", MODE_PRIVATE); 	
		// Falls back to "0" when no user id is stored.
		userId=prefs.getString("user_id", "0");
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	/**
	 * Loads the list again from the first page (重新从第一页加载). A new list replaces the held one, so
	 * page 1 is parsed into an empty list while the adapter keeps showing the old one until the reply.
	 */
	final void reloadFromFirstPage() {
		page=1;
		coupons = new ArrayList<CouponBean>();
		BackgroundExecutor.execute(new Reload());
	}
	class Reload implements Runnable{
		@Override
		public void run() {
			loadCoupons();
		}
	}
	class PullToRefreshListener implements RefreshableView.RefreshListener{
		@Override
		public void onRefresh() {
			try {
				Thread.sleep(50);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
			// page is reset again inside reloadFromFirstPage; allLoaded and loadedCount are reset
			// only here.
			page=1;allLoaded=false;loadedCount=0;//重置liview分页
			reloadFromFirstPage();
			// Called straight after the reload is queued, before its reply arrives.
			refreshView.onRefreshComplete();
		}
	}	
	class rateListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			addCoupon();
		}
	}
}
