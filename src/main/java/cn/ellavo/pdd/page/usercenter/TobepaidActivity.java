/*
 * Lists the user's unpaid orders, requested from the order list API one server page at a time and
 * appended at most ten at a time. onCreate reads the user id, starts a background task and
 * registers item-click and pull-to-refresh listeners. loadOrders sends the request to listeners
 * that get this activity. parseOrders fills orders from the cached orderJson, and showOrders hands
 * the list to the adapter. onLoadMore posts the next batch after 1.5 seconds. Package-private
 * fields are the state these helpers share.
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
import cn.ellavo.pdd.page.LoadListView;
import cn.ellavo.pdd.page.RefreshableView;
import cn.ellavo.pdd.page.Bean.OrderBean;
import cn.ellavo.pdd.page.adapter.ToBePaidOrderAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TobepaidActivity extends BaseActivity
		implements LoadListView.OnLoadMoreListener {
	private ImageButton backButton;
	RelativeLayout emptyView;
	RefreshableView refreshView;
	LoadListView listView;
	
	SharedPreferences preferences;
	ToBePaidOrderAdapter adapter;
	List<OrderBean> orders;
	/**
	 * Raw order array from a response, which parseOrders reads by index.
	 */
	JSONArray orderJson;
	
	/**
	 * The user id is appended right after uid=, followed by the type, page and identity parameters
	 * added in loadOrders.
	 */
	String baseUrl = ApiConfig.baseUrl + "index.php?c=user&a=order_list_new&uid=";
	String userId = "";
	int retryCount;
	/**
	 * Server page number put into every request, starting at 1.
	 */
	int pageNumber = 1;
	/**
	 * Count of entries parseOrders treats as available; when orders reaches it, noMoreData is set.
	 */
	int totalCount;
	/**
	 * Entries appended in the current batch; parseOrders stops at 10 and never lowers it, so it
	 * must be reset between batches.
	 */
	int loadedCount;
    int lastVisibleItem;  
    int totalItemCount;
    /**
     * Set by parseOrders once every cached entry is in orders.
     */
    boolean noMoreData;
    String filterStatus = "1";
	String filterType = "1";
	
	public Handler handler = new TobepaidHandler(this);	
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
        // Window features have to be requested before setContentView, otherwise Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.uc_tobepaid);         
        
        AppClose.getInstance().addActivity(this);
        // Must precede the listener setup, which uses listView and refreshView, both looked up in
        // initViews.
        initViews();
        
        BackgroundExecutor.execute(new TobepaidMessageTask(this));
        listView.setOnItemClickListener(new TobepaidItemClickListener(this));
		// The listener is attached only when the refresh view was found in the layout.
		if(refreshView != null) {
			refreshView.setOnRefreshListener(
					new TobepaidRefreshListener(this), 0);
		}
    }
    
    /**
     * Queues a GET for nopay orders on the shared Volley queue, with the reply going to the
     * response listener and failures to the error listener. Example URL tail for user 42, page 2:
     * 42&type=nopay&page=2&identity=1. The tag groups the request for cancelling by tag.
     */
    final void loadOrders() {
		JsonObjectRequest jsonObject = new JsonObjectRequest(
				Request.Method.GET, baseUrl + userId +
						"&type=nopay&page=" + pageNumber + "&identity=1",
						null, new TobepaidResponseListener(this),
						new TobepaidErrorListener(this));
			
		jsonObject.setTag("tobepaidResult");
		Myapplication.getRequestQueue().add(jsonObject);
	}
    
    /**
     * The first call builds and attaches the adapter and registers this activity for load-more
     * callbacks; later calls only pass the new list to the adapter.
     */
    final void showOrders(List<OrderBean> orders) {
    	if (adapter == null) {
			listView.setInterface(this);
			adapter = new ToBePaidOrderAdapter(this, orders);
			if (listView != null) {
				listView.setAdapter(null);
				listView.setAdapter(adapter);
			}
		} else {		
			adapter.setList(orders);
		}
    }
    
    // Appends the next orders (at most 10 per page) from the cached JSON array.
    final void parseOrders() {
    	// When every cached entry is already listed, the end-of-data flag is set and nothing is
    	// parsed.
    	if (orders.size() == totalCount) {
			noMoreData = true;
		} else {
			// Only the index equal to the current size is taken, and each add moves the size on,
			// so entries append in order. Example: 14 entries, 10 shown and loadedCount 0 add
			// indexes 10 to 13.
			for (int i = 0; i < totalCount; i++) {
				if (orders.size() == i) {
					if (loadedCount < 10){
						try {
							OrderBean order = new OrderBean();
							order.orderId = orderJson.getJSONObject(i).getString("order_id");
							order.orderSn = orderJson.getJSONObject(i).getString("order_sn");
							order.goodsThumb = orderJson.getJSONObject(i).getString("goods_thumb");
							order.orderTime = orderJson.getJSONObject(i).getString("order_time");
							order.orderStatus = orderJson.getJSONObject(i).getString("order_status");
							order.totalFee = orderJson.getJSONObject(i).getString("total_fee");
							orders.add(order);
							loadedCount++;
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
					}
				}
			}
		}
    }
    @Override
    public void onLoadMore() {       
        // The load task is posted 1500 ms later on a new Handler bound to the calling thread's
        // looper.
        new Handler().postDelayed(new TobepaidLoadTask(this),1500);        
    }  
    
	/**
	 * Finds the views, reads the stored user id from the private User preferences and wires the
	 * back button.
	 */
	private void initViews() {
		backButton = (ImageButton)findViewById(R.id.tbpbtn);
		emptyView = (RelativeLayout)findViewById(R.id.tbpnone);
		listView = (LoadListView)findViewById(R.id.tbpList);
		refreshView = (RefreshableView)findViewById(R.id.tbpSV);
		// If no user id is stored, "0" goes into the URL.
		preferences = getSharedPreferences("User", MODE_PRIVATE);
		userId = preferences.getString("user_id", "0");
		backButton.setOnClickListener(new TobepaidBackClickListener(this));
	}
}
