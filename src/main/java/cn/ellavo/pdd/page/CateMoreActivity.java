/*
 * Shows a grid of goods for one store category. onCreate reads the store id, category id and title
 * from the intent and the user and city ids from preferences, then starts a background refresh.
 * loadGoods sends the GET, and its response and error go to listener classes given this activity.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.Bean.GoodsBean;
import cn.ellavo.pdd.page.adapter.GoodsAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

public class CateMoreActivity extends BaseActivity{
	
	private ImageButton backButton;
	private TextView titleView;
	GridView gridView;
	
	private SharedPreferences userPrefs;
	private SharedPreferences cityPrefs;
	String userId = "0";
	/**
	 * Defaults to "0" and is then overwritten from the "CityId" key in the "UserInfo" preferences,
	 * which also defaults to "0".
	 */
	private String cityId = "0";
	private String storeId = "0";
	private String categoryId = "0";
	String title = "";
	
	GoodsAdapter adapter;
	
	String goodsUrl = ApiConfig.baseUrl+"index.php?c=store&a=index_more&uid=";
	
	List<GoodsBean> goods;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.catemoregoods);
		AppClose.getInstance().addActivity(this);
		
		initViews();		
		
		BackgroundExecutor.execute(new CateMoreRefreshRunnable(this)); 
		
		gridView.setOnItemClickListener(new CategoryItemClickListener(this));
	}
	
	protected void loadGoods() {
		// Appends the query to the stored URL. With user 12, store 3, city 5 and category 7, the
		// URL ends in uid=12&storeid=3&cityid=5&cid=7.
		goodsUrl += userId+"&storeid="+storeId+"&cityid="+cityId+"&cid="+categoryId;
		
		JsonObjectRequest jsObjRequst =  new JsonObjectRequest(Request.Method.GET,
				goodsUrl,null,
				new CateMoreLoadListener(this),
				new CateMoreErrorListener(this));
			jsObjRequst.setTag("catemoregoods"); // 给这次请求添加tag。 
			Myapplication.getRequestQueue().add(jsObjRequst);
	}
	
	@Override
	protected void onDestroy() {
		// Swaps to another layout and detaches listeners before clearing fields, so the old views
		// and grid items can be released along with the activity.
		setContentView(R.layout.a);
		titleView = null;
		if(backButton != null){
			backButton.setOnClickListener(null);
			backButton = null;
		}
		if(gridView != null){
			gridView.setOnItemClickListener(null);
			gridView = null;
		}
		if(goods != null){
			goods.clear();
			goods = null;
		}
		adapter = null;
		
		super.onDestroy();
	}

	private void initViews(){  
		titleView = (TextView) findViewById(R.id.cmtitle);
    	backButton = (ImageButton) findViewById(R.id.cmbackbtn);
    	gridView = (GridView) findViewById(R.id.cmGridView);
    	
    	Intent intent = getIntent();
    	// getStringExtra returns null for an extra missing from the intent, which replaces the "0"
    	// defaults.
    	storeId = intent.getStringExtra("sid");
    	categoryId = intent.getStringExtra("cid");
    	title = intent.getStringExtra("ctitle");
    	
    	userPrefs  = getSharedPreferences("User", Context.MODE_PRIVATE);
		userId = userPrefs.getString("user_id", "0");
		cityPrefs =  getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		cityId = cityPrefs.getString("CityId","0");
    	
    	titleView.setText(title);
		backButton.setOnClickListener(new CateMoreBackClickListener(this));
    }
	
	public Handler handler = new CateMoreHandler(this);  
	
}
