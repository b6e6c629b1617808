/*
 * Lists the user's return-service orders, with pull-to-refresh and load-more. onCreate reads the
 * user id, finds the views and calls requestReturnList, whose response reaches
 * ReturnGoodsResponseListener. The full result sits in returnArray, and parseReturnItems appends
 * it to returnItems in batches capped by loadedCount. showReturnList creates the adapter once and
 * afterwards only updates it. onLoadMore schedules ReturnGoodsRefreshTask after a delay, and
 * showEmptyView adds a placeholder.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.AppClose;
import cn.ellavo.pdd.page.BaseActivity;
import cn.ellavo.pdd.page.LoadListView;
import cn.ellavo.pdd.page.RefreshableView;
import cn.ellavo.pdd.page.Bean.ReturnGoodsItem;
import cn.ellavo.pdd.page.adapter.ReturnGoodsAdapter;
import cn.ellavo.pdd.httpdate.ApiConfig;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

//退货服务列表

public class ReturngoodsActivity extends BaseActivity implements LoadListView.OnLoadMoreListener{
	private RelativeLayout emptyLayout;
	private ImageButton backButton;
	private SharedPreferences prefs;
	private String userId;
	/**
	 * returnArray is the whole server list; returnItems is the part already turned into display
	 * items.
	 */
	JSONArray returnArray;
	List<ReturnGoodsItem> returnItems;
	ReturnGoodsAdapter returnAdapter;
	/**
	 * parseReturnItems reads returnArray at every index below totalCount; an index past the
	 * array's end throws JSONException there, which is caught.
	 */
	int pageSize,totalCount,loadedCount;
	boolean allLoaded;
	LoadListView returnList;
	RefreshableView refreshView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
		setContentView(R.layout.uc_returngoods);
		AppClose.getInstance().addActivity(this);
		prefs = getSharedPreferences("User", Context.MODE_PRIVATE);
		userId  = prefs.getString("user_id", "");
		emptyLayout = (RelativeLayout) findViewById(R.id.uc_returngoodsRL);
		returnList = (LoadListView) findViewById(R.id.uc_returngoods_list);
		refreshView = (RefreshableView) findViewById(R.id.uc_returngoodsRV);
		backButton = (ImageButton) findViewById(R.id.uc_returngoods_back);
		backButton.setOnClickListener(new ReturnGoodsBackListener(this));
		requestReturnList();
		if(refreshView != null){
			// Wired only when the layout contains the refreshable view.
			refreshView.setOnRefreshListener(new ReturnGoodsRefreshListener(ReturngoodsActivity.this), 0);
		}
	}
	
	final void requestReturnList() {
		// The uid is the stored user id, or empty when none is saved.
		String recommendUrl = ApiConfig.BASE_URL+"?c=user&a=order_list_return&uid="+userId+"&identity=1";
		JsonObjectRequest returnListRequest = new JsonObjectRequest(
				JsonObjectRequest.Method.GET,
				recommendUrl,
				null,
				new ReturnGoodsResponseListener(this), 
				new ReturnGoodsErrorListener(this));
		returnListRequest.setTag("returngoodsJson");
		Myapplication.getRequestQueue().add(returnListRequest);
	}
	
	private void bindItemClick(){
		returnList.setOnItemClickListener(new ReturnGoodsItemClickListener(this));
	}

	final void showReturnList(List<ReturnGoodsItem> showItems) {
		// The first call creates the adapter, sets this activity as the load-more interface and
		// binds item clicks; later calls only pass the new list to updateItems.
		if(returnAdapter == null){
			returnList.setInterface(ReturngoodsActivity.this);
			returnAdapter = new ReturnGoodsAdapter(ReturngoodsActivity.this,showItems);
			if(returnList != null){
				returnList.setAdapter(null);
				returnList.setAdapter(returnAdapter);
				bindItemClick();
			}
		}else{
			returnAdapter.updateItems(showItems);
		}
	}
	
	final void parseReturnItems(){
		// Once every item has been built, allLoaded is set and nothing more is appended.
		if(returnItems.size() == totalCount){
			allLoaded = true;
		}else{
			for(int i=0;i<totalCount;i++){
				// Only the index equal to the current size is taken, so items are appended in
				// order from where the list ends. Example: with 10 built, totalCount 25 and
				// loadedCount 0, this adds items 10 to 19 and leaves loadedCount at 10. This
				// method never resets loadedCount, so each pass adds at most 10 minus its value.
				if(returnItems.size() == i && loadedCount<10){
					try {
						ReturnGoodsItem addItem = new ReturnGoodsItem();
						addItem.orderId = returnArray.getJSONObject(i).getString("order_id");
						addItem.goodsId = returnArray.getJSONObject(i).getString("goods_id");
						addItem.goodsName = returnArray.getJSONObject(i).getString("goods_name");
						addItem.goodsNumber = returnArray.getJSONObject(i).getString("goods_number");
						addItem.goodsThumb = returnArray.getJSONObject(i).getString("goods_thumb");
						addItem.returnContent = returnArray.getJSONObject(i).getString("return_content");
						addItem.returnSn = returnArray.getJSONObject(i).getString("return_sn");
						addItem.returnStatus = returnArray.getJSONObject(i).getString("return_status");
						addItem.time = returnArray.getJSONObject(i).getString("time");
						returnItems.add(addItem);
						loadedCount++;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	@Override
	public void onLoadMore() {
		// The new Handler binds to the calling thread's Looper; the refresh task runs 1500 ms
		// later.
		Handler handler = new Handler();
		handler.postDelayed(new ReturnGoodsRefreshTask(this), 1500);
	}
	
	/**
	 * Each call adds another image and caption to emptyLayout; nothing here removes earlier ones.
	 */
	final void showEmptyView(){
		ImageView emptyImage = new ImageView(this);
		emptyImage.setBackgroundResource(R.drawable.un_06_2);
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		emptyImage.setLayoutParams(imageParams);
		TextView emptyText = new TextView(this);
		emptyText.setText("还没有此类订单哦");
		emptyText.setTextColor(Color.parseColor("#666666"));
		emptyText.setTextSize(20);
		emptyText.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		textParams.setMargins(0, 0, 0, 100);
		emptyText.setLayoutParams(textParams);
		emptyLayout.addView(emptyImage);
		emptyLayout.addView(emptyText);
	}
	
}
