/*
 * Shows the signed-in user's type-2 distribution orders in a fragment that has three list views,
 * three header images and a layout for the empty case. onCreateView inflates the layout, looks up
 * the views, settles on a Context, reads the user id from the "User" preferences and then calls
 * loadOrders. loadOrders queues a Volley GET whose success and error listeners are each given this
 * fragment. setItemClickListeners and showEmptyView are package-private, so the listener classes
 * in this package can reach them. setItemClickListeners acts only on lists whose hasOrderList flag
 * is already true.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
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
import cn.ellavo.pdd.page.Bean.DistributionOrderRecordShortBean;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

public class Distribution_order_2_2 extends Fragment{
	
	private View rootView;
	List<DistributionOrderRecordShortBean> orders1;
	List<DistributionOrderRecordShortBean> orders2;
	List<DistributionOrderRecordShortBean> orders3;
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
	 * All three flags start false. A list gets an item click listener only if its flag is true
	 * when setItemClickListeners runs, so a flag set afterwards has no effect until that method is
	 * called again.
	 */
	boolean hasOrderList1=false;
	boolean hasOrderList2=false;
	boolean hasOrderList3=false;
	
	Context context;
	
	/**
	 * Keeps the passed Context for onCreateView. The no-argument constructor below leaves it null,
	 * and onCreateView then falls back to the host activity.
	 */
	public Distribution_order_2_2(Context ct)
	{
		context=ct;
		
	}

	public Distribution_order_2_2()
	{
	}

	/**
	 * 初始化View，继承自父类
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.uc_order_2_2, container, false);
		
		orderList1=(ListView)rootView.findViewById(R.id.uc_order2LV1);
		orderList2=(ListView)rootView.findViewById(R.id.uc_order2LV2);
		orderList3=(ListView)rootView.findViewById(R.id.uc_order2LV3);
		
		headerImage1=(ImageView)rootView.findViewById(R.id.uc_order2IV1);
		headerImage2=(ImageView)rootView.findViewById(R.id.uc_order2IV2);
		headerImage3=(ImageView)rootView.findViewById(R.id.uc_order2IV3);
		
		emptyOrderLayout=(RelativeLayout)rootView.findViewById(R.id.uc_orderRl2);
		
		scrollView=(ScrollView)rootView.findViewById(R.id.uc_order2sv);
		
		// The no-argument constructor leaves context null, so getActivity() fills it here. This
		// must happen before getSharedPreferences is called and before showEmptyView builds views
		// with it.
		if(context==null)
		{
			context=getActivity();
		}
		prefs=context.getSharedPreferences("User", Context.MODE_PRIVATE);
		// With no stored id this is the empty string, and the request then goes out with an empty
		// uid value.
		userId=prefs.getString("user_id", "");
		
		// Runs on every onCreateView, so each time the view is rebuilt a fresh request is queued.
		loadOrders();
		
		return rootView;
	}


	
	private void loadOrders()
	{
		// The t parameter selects the order group: t=2 here, while Distribution_order_2_3 sends
		// t=1. With user id 42 the URL is ApiConfig.baseUrl followed by
		// "?c=user&a=dist_order&uid=42&t=2".
		String orderURL=ApiConfig.baseUrl+"?c=user&a=dist_order&uid="+userId+"&t=2";
		final JsonObjectRequest orderRequest=new JsonObjectRequest(Method.GET, orderURL, null, new OrderPage22ResponseListener(this), new OrderPage22ErrorListener(this));
			
		// The tag groups this request so that Volley's cancelAll("orderjson2") on the queue can
		// remove it.
		orderRequest.setTag("orderjson2");
		Myapplication.getRequestQueue().add(orderRequest);
	}
	
	/**
	 * Each list gets its own listener class, each built with this fragment; the third list uses
	 * the "All" listener.
	 */
	void setItemClickListeners()
	{
		if(hasOrderList1)
		{
			orderList1.setOnItemClickListener(new OrderPage22OneClickListener(this));
		}
		
		if(hasOrderList2)
		{
			orderList2.setOnItemClickListener(new OrderPage22TwoClickListener(this));
		}
		
		if(hasOrderList3)
		{
			orderList3.setOnItemClickListener(new OrderPage22AllClickListener(this));
		}
	}
	
	/**
	 * Builds the empty-state image and the no-orders text in code and adds both to
	 * emptyOrderLayout. Each call adds two more children, so calling it twice shows the
	 * placeholder twice.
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
		emptyTV.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams textLayoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// setMargins takes pixels. The 100-pixel bottom margin lifts the text off the bottom edge
		// that ALIGN_PARENT_BOTTOM pins it to, leaving the image centred above it.
		textLayoutParams.setMargins(0, 0, 0, 100);
		emptyTV.setLayoutParams(textLayoutParams);
		
		emptyOrderLayout.addView(emptyImage);
		emptyOrderLayout.addView(emptyTV);
	}

}
