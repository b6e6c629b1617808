/*
 * Shows the signed-in user's type-1 distribution records as DistributionGoods entries, split
 * across three list views with header images and an empty-state layout. onCreateView looks up the
 * views, resolves a Context, reads the user id from the "User" preferences and calls loadOrders.
 * loadOrders queues a Volley GET and passes this fragment to its response and error listeners. The
 * package-private setItemClickListeners and showEmptyView are the entry points those listener
 * classes can use. Click listeners are attached only to lists whose hasOrderList flag is true at
 * the time of the call.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.Bean.DistributionGoods;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

public class Distribution_order_2_3 extends Fragment{
	
	private View rootView;
	List<DistributionGoods> orders1;
	List<DistributionGoods> orders2;
	List<DistributionGoods> orders3;
	ListView orderList1;
	ListView orderList2;
	ListView orderList3;
	ImageView headerImage1;
	ImageView headerImage2;
	ImageView headerImage3;
	private RelativeLayout emptyOrderLayout;
	private SharedPreferences prefs;
	private String userId;
	ScrollView scrollView;
	
	/**
	 * Default false; setItemClickListeners skips any list whose flag is still false when it runs.
	 */
	boolean hasOrderList1=false;
	boolean hasOrderList2=false;
	boolean hasOrderList3=false;
	
	Context context;
	
	public Distribution_order_2_3()
	{
	}
	
	/**
	 * Stores a caller-supplied Context. When Android recreates the fragment it uses the empty
	 * constructor above, which leaves context null, so onCreateView supplies it from
	 * getActivity().
	 */
	public Distribution_order_2_3(Context ct)
	{
		context=ct;
		
	}

	/**
	 * 初始化View，继承自父类
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.uc_order_2_3, container, false);
		
		// The list ids end in 0, 1 and 2 while the header image ids end in 1, 2 and 3, so
		// orderList1 is bound to uc_order3LV0.
		orderList1=(ListView)rootView.findViewById(R.id.uc_order3LV0);
		orderList2=(ListView)rootView.findViewById(R.id.uc_order3LV1);
		orderList3=(ListView)rootView.findViewById(R.id.uc_order3LV2);
		
		headerImage1=(ImageView)rootView.findViewById(R.id.uc_order3IV1);
		headerImage2=(ImageView)rootView.findViewById(R.id.uc_order3IV2);
		headerImage3=(ImageView)rootView.findViewById(R.id.uc_order3IV3);
		
		scrollView=(ScrollView)rootView.findViewById(R.id.uc_order3sv);
		
		emptyOrderLayout=(RelativeLayout)rootView.findViewById(R.id.uc_orderRl3);
		
		// Fills context before getSharedPreferences needs it and before showEmptyView creates
		// views with it.
		if(context==null)
		{
			context=getActivity();
		}
		prefs=context.getSharedPreferences("User", Context.MODE_PRIVATE);
		// A missing id yields the empty string, which is appended to the URL unchanged.
		userId=prefs.getString("user_id", "");
		
		loadOrders();
		
		return rootView;
	}

	
	private void loadOrders()
	{
		// t=1 distinguishes this request from Distribution_order_2_2, which sends t=2 to the same
		// dist_order action. For user 42 the query is "?c=user&a=dist_order&uid=42&t=1".
		String orderURL=ApiConfig.baseUrl+"?c=user&a=dist_order&uid="+userId+"&t=1";
		final JsonObjectRequest orderRequest=new JsonObjectRequest(Method.GET, orderURL, null, new OrderPage23ResponseListener(this), new OrderPage23ErrorListener(this));
		
		// The distinct tag "orderjson3" lets this request be cancelled through the queue without
		// touching the sibling fragment's "orderjson2".
		orderRequest.setTag("orderjson3");
		Myapplication.getRequestQueue().add(orderRequest);
	}
	
	/**
	 * Attaches the first, second and third distribution listener to lists one to three, and only
	 * to those whose flags are set.
	 */
	void setItemClickListeners()
	{
		if(hasOrderList1)
		{
			orderList1.setOnItemClickListener(new DistributionFirstItemClickListener(this));
		}
		
		if(hasOrderList2)
		{
			orderList2.setOnItemClickListener(new DistributionSecondItemClickListener(this));
		}
		
		if(hasOrderList3)
		{
			orderList3.setOnItemClickListener(new DistributionThirdItemClickListener(this));
		}
	}
	
	/**
	 * Adds a centred image and a no-orders caption to emptyOrderLayout. The views are not removed
	 * anywhere in this class, so repeated calls stack duplicates.
	 */
	void showEmptyView()
	{
		ImageView emptyImage=new ImageView(context);
		emptyImage.setBackgroundResource(R.drawable.un_06_2);
		RelativeLayout.LayoutParams imageLayoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		emptyImage.setLayoutParams(imageLayoutParams);
		
		TextView emptyTV=new TextView(context);
		emptyTV.setText("还没有订单哦");
		emptyTV.setTextColor(Color.parseColor("#666666"));
		emptyTV.setTextSize(20f);
		emptyTV.setGravity(12);
		RelativeLayout.LayoutParams textLayoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The margin is in pixels and keeps the caption 100 pixels above the parent's bottom edge.
		textLayoutParams.setMargins(0, 0, 0, 100);
		emptyTV.setLayoutParams(textLayoutParams);
		
		emptyOrderLayout.addView(emptyImage);
		emptyOrderLayout.addView(emptyTV);
		
	}

}
