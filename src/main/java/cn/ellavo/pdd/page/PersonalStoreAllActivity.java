/*
 * A fragment that shows a store's full goods page. onCreateView inflates the layout, shows a
 * non-cancelable loading dialog, reads the user, store and city ids from SharedPreferences and
 * starts a Volley GET. The response and error go to PersonalStoreAll listener objects that hold
 * this fragment. None of the methods here assign the three adapter fields or the three bean lists,
 * and setItemClickListeners attaches the grid item listeners when it is called. onDestroy cancels
 * requests tagged pShopallgoods, dismisses the dialog and releases the lists, adapters and views.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.Bean.BestGoodsBean;
import cn.ellavo.pdd.page.Bean.CategoryBean;
import cn.ellavo.pdd.page.Bean.NewGoodsBean2;
import cn.ellavo.pdd.page.adapter.CategoryAdapter2;
import cn.ellavo.pdd.page.adapter.LoginGridGoodsAdapter;
import cn.ellavo.pdd.page.adapter.PriceGridGoodsAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

@SuppressLint("NewApi")
public class PersonalStoreAllActivity extends Fragment {

	LoginGridGoodsAdapter adapter1;
	PriceGridGoodsAdapter adapter2;
	CategoryAdapter2 adapter3;
	ImageView titleImage1,titleImage2;
	GridView gridView1,gridView2;
	ListView listView;
	Dialog loadingDialog;
	private View rootView;
	Context context;
	String shopSid;
	
	SharedPreferences user_id;
	private SharedPreferences city;
	String requestUrl = ApiConfig.baseUrl+"index.php?c=store&a=index&uid=",userID="0",cityID = "0";
	
	List<CategoryBean> cl;
	List<BestGoodsBean> gl;
	List<NewGoodsBean2> el;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.personalstoreall,
				container, false);
		// context must be set before showLoadingDialog, which inflates and builds the dialog with
		// it.
		context = rootView.getContext();
		showLoadingDialog();
		loadingDialog.show();
		// initViews runs before loadGoods because the request URL uses the ids it reads.
		initViews();
		loadGoods();
		return rootView;
	}


	/**
	 * Builds the dialog without showing it; onCreateView calls show right afterwards.
	 */
	private void showLoadingDialog() {
		View view = (View) LayoutInflater.from(context).inflate(
				R.layout.loading, null);
		loadingDialog = new Dialog(context, R.style.MyLoading);
		loadingDialog.setContentView(view);
		loadingDialog.setCancelable(false);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The dialog is a square one third of the screen width: a display 1080 pixels wide gives
		// 360 by 360, and integer division drops any remainder.
		int x = dm.widthPixels;
		WindowManager.LayoutParams p = loadingDialog.getWindow()
				.getAttributes();
		p.width = x/3;
		p.height = x/3;
		loadingDialog.getWindow().setAttributes(p);
	}

	private void loadGoods()
	{
		// Uses the same query format as the store activity, for example
		// uid=5&storeid=12&cityid=0&identity=1, with the values read by initViews.
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, requestUrl + userID + "&storeid="+shopSid+"&cityid="+cityID+"&identity=1", null,
				new PersonalStoreAllResponseListener(this), new PersonalStoreAllErrorListener(this));
		jsonRequest.setTag("pShopallgoods");
		Myapplication.getRequestQueue().add(jsonRequest);
	}
	
	/**
	 * Needs gridView1 and gridView2 from initViews, so it must run after onCreateView.
	 */
	final void setItemClickListeners()
	{
		gridView1.setOnItemClickListener(new PersonalStoreAllBestItemClickListener(this));
		
		gridView2.setOnItemClickListener(new PersonalStoreAllNewItemClickListener(this));
	}
	
	private void initViews() {
	    
		titleImage1 = (ImageView)rootView.findViewById(R.id.psTitletext1);
		titleImage2 = (ImageView)rootView.findViewById(R.id.psTitletext2);

		gridView1 = (GridView) rootView.findViewById(R.id.psAglist1);
		gridView2 = (GridView) rootView.findViewById(R.id.psAglist2);
		listView = (ListView) rootView.findViewById(R.id.psExlist);
		user_id = this.getActivity().getSharedPreferences("User",Context.MODE_PRIVATE);
		userID = user_id.getString("user_id", "0");
		shopSid = user_id.getString("shopSid", "0");
		city = this.getActivity().getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
		cityID = city.getString("CityId", "0");
		
	}
	@Override
	public void onDestroy() {
		// Cancels every queued request with this tag, including any from PersonalStoreActivity,
		// which uses the same tag.
		Myapplication.getRequestQueue().cancelAll("pShopallgoods");
		// The dialog cannot be cancelled by the user, and this is the only dismiss call in this
		// class.
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		if(cl != null){
			cl.clear();
			cl = null;
		}
		if(gl != null){
			gl.clear();
			gl = null;
		}
		if(el != null){
			el.clear();
			el = null;
		}
		if(adapter1 != null){
			adapter1 =null;
		}
		if(adapter2 != null){
			adapter2 =null;
		}
		if(adapter3 != null){
			adapter3.release();
			adapter3 =null;
		}
		if(titleImage1 != null){
			titleImage1.setImageResource(0);
			titleImage1 = null;
		}
		if(titleImage2 != null){
			titleImage2.setImageResource(0);
			titleImage2 = null;
		}
		if(gridView1 != null){
			// Adapters are detached before the fields are nulled, so the views no longer hold
			// them.
			gridView1.setAdapter(null);
			gridView1 = null;
		}
		if(gridView2 != null){
			gridView2.setAdapter(null);
			gridView2 = null;
		}
		if(listView != null){
			listView.setAdapter(null);
			listView = null;
		}
		shopSid = null;
		requestUrl = null;
		super.onDestroy();
	}

}
