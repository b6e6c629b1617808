/*
 * Lists the user's orders waiting to be received, requested from the order list API one server
 * page at a time and appended to the list at most ten at a time. onCreate reads the user id,
 * starts a background task and registers item-click and pull-to-refresh listeners. loadOrders
 * sends the request, and its listeners get this activity. parseOrders appends entries from the
 * cached orderJson, and showOrders binds them to the adapter. onLoadMore defers the next batch by
 * 1.5 seconds. Package-private fields are the state shared with those helpers.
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
import cn.ellavo.pdd.page.Bean.PendingOrderBean;
import cn.ellavo.pdd.page.adapter.ToBePaidAdapter2;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TobeharvestedActivity extends BaseActivity
		implements LoadListView.OnLoadMoreListener {
	private ImageButton backButton;
	RelativeLayout emptyView;
	RefreshableView refreshView;
	LoadListView listView;
	
	SharedPreferences preferences;
	ToBePaidAdapter2 adapter;
	List<PendingOrderBean> orders;
	/**
	 * Raw order array from a response; parseOrders reads its entries by index.
	 */
	JSONArray orderJson;
	
	/**
	 * The user id is appended directly after uid=, and loadOrders then adds the type, page and
	 * identity parameters.
	 */
	String baseUrl = ApiConfig.baseUrl + "?c=user&a=order_list_new&uid=";
	String userId = "";
	int retryCount;
	/**
	 * Server page sent with every request, starting at 1.
	 */
	int pageNumber = 1;
	/**
	 * Number of entries parseOrders treats as available in orderJson; when orders reaches this
	 * size, noMoreData is set.
	 */
	int totalCount;
	/**
	 * Entries added in the current batch; parseOrders stops adding at 10 and only counts up, so
	 * this must be reset before the next batch.
	 */
	int loadedCount;
    int lastVisibleItem;  
    int totalItemCount;
    /**
     * Set by parseOrders once orders holds totalCount entries.
     */
    boolean noMoreData;
    String filterStatus = "1";
	String filterType = "1";
	
	public Handler handler = new TobeharvestedHandler(this);	
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
        // Window features must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.uc_tobeharvested);
        
        AppClose.getInstance().addActivity(this);
        // Must run before the listener setup below, because it finds listView and refreshView and
        // reads userId.
        initViews();
        
        BackgroundExecutor.execute(new TobeharvestedMessageTask(this));
        listView.setOnItemClickListener(new TobeharvestedItemClickListener(this));
		// The refresh view may be missing from the layout, so the listener is attached only when
		// it was found.
		if(refreshView != null) {
			refreshView.setOnRefreshListener(
					new TobeharvestedRefreshListener(this), 0);
		}
    }
    
    /**
     * Queues a GET through the shared Volley queue, with replies going to the response listener
     * and failures to the error listener. Example URL tail for user 42 on the first page:
     * 42&type=to_received&page=1&identity=1. The tag lets pending requests be cancelled as a
     * group.
     */
    final void loadOrders() {
		JsonObjectRequest jsonObject = new JsonObjectRequest(
				Request.Method.GET, baseUrl + userId + "&type=to_received&page="
						+ pageNumber + "&identity=1", null,
				new TobeharvestedResponseListener(this),
				new TobeharvestedErrorListener(this));
			
		jsonObject.setTag("tobeharvestResult");
		Myapplication.getRequestQueue().add(jsonObject);
	}
    
    /**
     * On the first call, creates the adapter, attaches it and registers this activity for
     * load-more callbacks; later calls only swap the list inside the existing adapter.
     */
    final void showOrders(List<PendingOrderBean> orders) {
    	if (adapter == null) {
			listView.setInterface(this);
			adapter = new ToBePaidAdapter2(this, orders);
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
    	// When the list already holds every cached entry, nothing is parsed and the end-of-data
    	// flag is set.
    	if (orders.size() == totalCount) {
			noMoreData = true;
		} else {
			// On each pass only the index equal to the current list size is taken, and every add
			// grows the size, so entries are appended in order. Example: 25 entries, 10 shown and
			// loadedCount 0 add indexes 10 to 19.
			for (int i = 0; i < totalCount; i++) {
				if (orders.size() == i) {
					if (loadedCount < 10){
						try {
							PendingOrderBean order = new PendingOrderBean();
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
        // The load task runs 1500 ms later on a new Handler tied to the calling thread's looper.
        new Handler().postDelayed(new TobeharvestedLoadTask(this),1500);        
    }  
    
	/**
	 * Finds the views, reads the stored user id from the private User preferences and wires the
	 * back button.
	 */
	private void initViews() {
		backButton = (ImageButton)findViewById(R.id.tbhbtn);
		emptyView = (RelativeLayout)findViewById(R.id.tbhnone);
		listView = (LoadListView)findViewById(R.id.tbhList);
		refreshView = (RefreshableView)findViewById(R.id.tbhRV);
		// If no user id is stored, "0" goes into the URL.
		preferences = getSharedPreferences("User", MODE_PRIVATE);
		userId = preferences.getString("user_id", "0");
		backButton.setOnClickListener(new TobeharvestedBackClickListener(this));
	}
}
