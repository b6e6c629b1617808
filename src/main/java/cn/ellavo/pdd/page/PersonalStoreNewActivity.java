/*
 * A fragment that lists a store's new goods in a single grid. onCreateView inflates the layout,
 * reads the user, store and city ids from SharedPreferences, starts a Volley GET against the
 * new_index action tagged pShopnewgoods, and attaches an item click listener that holds this
 * fragment. PersonalStoreNew listener objects handle the response and any error.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.Bean.NewGoodsBean2;
import cn.ellavo.pdd.page.adapter.PriceGridGoodsAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

@SuppressLint("NewApi")
public class PersonalStoreNewActivity extends Fragment {

	GridView gridView;
	private View rootView;
	PriceGridGoodsAdapter adapter;
	Context context;
	List<NewGoodsBean2> ngl;
	private String shopSid;
	
	SharedPreferences user_id;
	private SharedPreferences city;
	String requestUrl = ApiConfig.baseUrl+"index.php?c=store&a=new_index&uid=",userID="0",cityID = "0";

	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.personalstorenew,
				container, false);
		context = rootView.getContext();
		
		initViews();
		loadGoods();
		// Volley delivers responses on the main thread, so this listener is attached before any
		// response can arrive.
		gridView.setOnItemClickListener(new PersonalStoreNewItemClickListener(this));
		
		return rootView;
	}
	
	
	private void loadGoods()
	{
		// Same query format as the other store pages, for example
		// uid=5&storeid=12&cityid=0&identity=1; only the action differs.
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, requestUrl + userID + "&storeid="+shopSid+"&cityid="+cityID+"&identity=1", null,
				new PersonalStoreNewResponseListener(this), new PersonalStoreNewErrorListener(this));
		jsonRequest.setTag("pShopnewgoods");
		Myapplication.getRequestQueue().add(jsonRequest);
	}
	
	private void initViews() {
		gridView = (GridView) rootView.findViewById(R.id.newGridView);
		// The default "0" is used whenever these preferences lack a value.
		user_id = this.getActivity().getSharedPreferences("User",Context.MODE_PRIVATE);
		userID = user_id.getString("user_id", "0");
		shopSid = user_id.getString("shopSid", "0");
		city = this.getActivity().getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
		cityID = city.getString("CityId", "0");
	}
}
