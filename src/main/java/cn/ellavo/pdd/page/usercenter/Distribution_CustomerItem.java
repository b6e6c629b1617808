/*
 * Shows one customer's details. The customer is identified by the uid extra, and the presence of
 * the "two" extra chooses t=res instead of t=own. A GET fills six text views and stores the phone
 * number. When the number is not empty, tapping the phone row opens a popup beneath it, offering
 * SMS and dialing.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.BaseActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class Distribution_CustomerItem  extends BaseActivity{
	private ImageButton backButton;
	TextView tv1,tv2,tv3,tv4,tv5,tv6;
	private RelativeLayout phoneLayout;
	String phone="";
	private PopupWindow popupWindow;
	private ImageView smsIcon,phoneIcon;
	//数据
	private String uid,two,detailUrl;
	private View popupView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uc_coupons2_1_1);
		initViews();
		
		Intent intent=getIntent();
		uid=intent.getStringExtra("uid");
		two=intent.getStringExtra("two");
		
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Runs after the extras are read, because the URL is built from uid and two.
		loadDetail();
	}

	private void initViews(){
		backButton = (ImageButton)findViewById(R.id.coupons2_1_1_back);	
		tv1 = (TextView)findViewById(R.id.coupons2_1_1_TV1);
		tv2 = (TextView)findViewById(R.id.coupons2_1_1_TV2);
		tv3 = (TextView)findViewById(R.id.coupons2_1_1_TV3);
		tv4 = (TextView)findViewById(R.id.coupons2_1_1_TV4);
		tv5 = (TextView)findViewById(R.id.coupons2_1_1_TV5);
		tv6 = (TextView)findViewById(R.id.coupons2_1_1_TV6);
		phoneLayout=(RelativeLayout)findViewById(R.id.coupons2_1_1_Rl);
	}
	private void loadDetail() {//请求“我的客户”数据
		if (two==null) {
			detailUrl=ApiConfig.baseUrl+"?c=user&a=crm_detail&id="+uid+"&t=own";
		}else {
			detailUrl=ApiConfig.baseUrl+"?c=user&a=crm_detail&id="+uid+"&t=res";
		}
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, 
				detailUrl, null, 
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try{
							String status=response.getString("status");
							if(!status.equals("1")){
								String msg=response.getString("msg");
								Toast.makeText(Distribution_CustomerItem.this, msg, Toast.LENGTH_LONG).show();
							}else{
								// items is read as a string and parsed again. getString also
								// converts a nested object to its JSON text, so this works whether
								// the server sends an object or a string holding JSON.
								String resp=response.getString("items");
								JSONObject res=new JSONObject(resp);
								tv1.setText(res.getString("uid"));
								tv2.setText(res.getString("user_name"));
								tv3.setText(res.getString("sex"));
								tv4.setText(res.getString("email"));
								phone=res.getString("phone");
								tv5.setText(res.getString("country_region"));
								tv6.setText(res.getString("city"));
								// The row gets its click handler only here, so an empty phone
								// leaves it inert.
								setPhoneClick();
							}
						}catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, 
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		jsonObjectRequest.setTag("detailed");
		Myapplication.getRequestQueue().add(jsonObjectRequest);
	}
	final void setPhoneClick(){
		if(!phone.equals("")){
			phoneLayout.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				showPhonePopup(phoneLayout);//显示弹层
				}
			});
		}
	}
	/**
	 * Builds a new popup on every tap. It is as wide as the phone row and placed just below it in
	 * screen coordinates; a row at y=600 with height 120 puts the popup's top at 720. A non-null
	 * background together with focusable and outsideTouchable lets outside touches and the back
	 * key dismiss it.
	 */
	final void showPhonePopup(View view){
		popupView = LayoutInflater.from(this).inflate(R.layout.customer_phone, null);
		smsIcon = (ImageView)popupView.findViewById(R.id.smsIV);
		phoneIcon = (ImageView)popupView.findViewById(R.id.phoneIV);
		popupWindow = new PopupWindow(popupView, phoneLayout.getWidth(), android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]+phoneLayout.getHeight());
		smsIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens an SMS composer addressed to the number, with an empty body.
				Uri uri = Uri.parse("smsto:"+phone);
		        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);     
		        intent.putExtra("sms_body", ""); 
		        startActivity(intent);
			}
		});
		phoneIcon.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent();
				Uri data = Uri.parse("tel:"+phone);
				// ACTION_DIAL only fills in the dialer; the user still has to place the call.
				intent.setAction(Intent.ACTION_DIAL);
				intent.setData(data);
				startActivity(intent);
			}
		});
	}
}
