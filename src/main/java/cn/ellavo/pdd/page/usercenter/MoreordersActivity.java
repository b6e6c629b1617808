/*
 * Pages through all of the user's orders into a LoadListView, with ten entries per parse step.
 * onCreate binds views and reads the user id, queues MoreordersRefreshRunnable, and sets the item
 * click listener and, if the layout has one, a pull-to-refresh listener. loadOrders fetches one
 * server page into the listener classes. parseOrders copies entries from orderArray into orders,
 * and showOrders creates or updates the adapter. onLoadMore defers the next step by 1.5 seconds.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.AppClose;
import cn.ellavo.pdd.page.BaseActivity;
import cn.ellavo.pdd.page.Bean.OrderItem;
import cn.ellavo.pdd.page.LoadListView;
import cn.ellavo.pdd.page.RefreshableView;
import cn.ellavo.pdd.page.adapter.ToBePaidAdapter;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MoreordersActivity extends BaseActivity implements LoadListView.OnLoadMoreListener {

	SharedPreferences prefs;
	private ImageButton backButton;
	String userId = ""; // 用户id
	String orderType = "1";
	String orderStatus = "1";
	String orderListUrl = ApiConfig.baseUrl
			+ "index.php?c=user&a=order_list_new&uid=";

	List<OrderItem> orders;
	ToBePaidAdapter orderAdapter;
	LoadListView orderList;
	RefreshableView refreshView;

	RelativeLayout emptyLayout;
	int totalCount;
	int pageSize;
	int pageIndex;
	int pageCount;
	/**
	 * Counts items added by parseOrders. It is not reset there, so it must be cleared before each
	 * parse for another batch of ten to be added.
	 */
	int loadedCount; // 已加载数
	JSONArray orderArray;
	int pageNo = 1;
	public Handler handler = new MoreordersHandler(this);
	/**
	 * Set true by parseOrders once orders holds totalCount items. Nothing in this class sets it
	 * back to false.
	 */
	boolean allLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uc_moreorders);

		// 添加activity, 退出所有activity
		AppClose.getInstance().addActivity(this);

		bindViews();
		BackgroundExecutor.execute(new MoreordersRefreshRunnable(this));

		orderList.setOnItemClickListener(new MoreordersItemClickListener(this));

		if (refreshView != null) {
			// The second argument 0 is passed to RefreshableView as given.
			refreshView.setOnRefreshListener(new MoreordersRefreshListener(this), 0);
		}

	}

	final void loadOrders() {
		final JsonObjectRequest orderRequest = new JsonObjectRequest(
				Method.GET,
				orderListUrl + userId + "&type=" + "all" + "&page=" + pageNo+"&identity=1",
				null, new MoreordersLoadListener(this), new MoreordersErrorListener(this));
		orderRequest.setTag("MoreordersResult");
		Myapplication.getRequestQueue().add(orderRequest);
	}

	/**
	 * On the first call, registers this activity as the list's load-more callback and creates the
	 * adapter over the given list. Later calls only hand the list to setData, so the adapter is
	 * reused.
	 */
	final void showOrders(List<OrderItem> orders) {
		if (orderAdapter == null) {
			orderList.setInterface(this);
			orderAdapter = new ToBePaidAdapter(this, orders);
			if (orderList != null) {
				orderList.setAdapter(null);
				orderList.setAdapter(orderAdapter);
			}
		} else {
			orderAdapter.setData(orders);
		}

	}

	/**
	 * Needs orders, orderArray and totalCount to be set, and orderArray to hold at least
	 * totalCount entries. An index past the array's end makes getJSONObject throw a JSONException.
	 */
	final void parseOrders() {
		if (orders.size() == totalCount) {
			allLoaded = true;
		} else
			for (int i = 0; i < totalCount; i++) {
				// An entry is added only when its index equals the current list size, so items are
				// appended in order from where the list stops. Example: with 10 orders, totalCount
				// 25 and loadedCount 0, indexes 10 to 19 are added and loadedCount reaches 10.
				if (orders.size() == i && loadedCount < 10)
					try {
						OrderItem item = new OrderItem();
						item.orderId = orderArray.getJSONObject(i)
								.getString("order_id");
						item.orderSn = orderArray.getJSONObject(i).getString(
								"order_sn");
						item.goodsThumb = orderArray.getJSONObject(i).getString(
								"goods_thumb");
						item.orderTime = orderArray.getJSONObject(i).getString(
								"order_time");
						item.orderStatus = orderArray.getJSONObject(i).getString(
								"order_status");
						item.totalFee = orderArray.getJSONObject(i).getString(
								"total_fee");
						orders.add(item);

						loadedCount += 1;
					} catch (JSONException e) {
						e.printStackTrace();
					}
			}
	}

	@Override
	public void onLoadMore() {
		// The Handler binds to the calling thread's looper, so the reload runnable runs on that
		// thread after 1500 ms.
		Handler handler = new Handler();
		handler.postDelayed(new MoreordersReloadRunnable(this), 1500);
	}

	private void bindViews() {
		backButton = (ImageButton) findViewById(R.id.mosbtn);
		emptyLayout = (RelativeLayout) findViewById(R.id.mosnone);
		orderList = (LoadListView) findViewById(R.id.mosList);
		refreshView = (RefreshableView) findViewById(R.id.mosRV);

		prefs = getSharedPreferences("User", MODE_PRIVATE);
		userId = prefs.getString("user_id", "0");

		backButton.setOnClickListener(new MoreordersBackClickListener(this));
	}

}
