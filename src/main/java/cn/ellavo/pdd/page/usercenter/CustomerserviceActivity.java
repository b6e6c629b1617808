/*
 * A feedback form. On creation it fetches the user's name and email into fields that are later
 * sent with the feedback. The five radio buttons set feedbackType to "0" through "4". Submitting
 * checks that the theme and the content are not empty, then POSTs everything as JSON, and the
 * screen closes only when the server reports success.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Toast;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.BaseActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerserviceActivity extends BaseActivity{
	private ImageButton backButton;
	private RadioButton typeButton1;
	private RadioButton typeButton2;
	private RadioButton typeButton3;
	private RadioButton typeButton4;
	private RadioButton typeButton5;
	private EditText themeEdit;
	private EditText contentEdit;
	private Button submitButton;
	SharedPreferences prefs;
	//detail变量
	String uid="",email="0",userName="",feedbackType="0";
	String personalInfoUrl=ApiConfig.baseUrl+"index.php?c=user&a=userinfo&uid=";//个人信息
	String feedbackUrl=ApiConfig.baseUrl+"index.php?c=user&a=feedback";//反馈提交
	public Handler handler = new CustomerServiceHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uc_customerservice);
		initViews();
		BackgroundExecutor.execute(new Reload_Info());
		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View s) {
				submitFeedback();
			}
		});
	}
	/**
	 * The theme is checked before the content, so at most one toast shows per tap. The JSON body
	 * carries uid, user_name, email, type, title, content and a fixed orderid of "0".
	 */
	final void submitFeedback(){//反馈提交
		String theme=themeEdit.getText().toString();
		String contentStr=contentEdit.getText().toString();
		if(theme.equals("")){
			Toast.makeText(CustomerserviceActivity.this, "请输入主题内容", Toast.LENGTH_LONG).show();
		}else if(contentStr.equals("")){
			Toast.makeText(CustomerserviceActivity.this, "请输入留言内容", Toast.LENGTH_LONG).show();
		}else{
			Map<String, String> map = new HashMap<String, String>();
			map.put("uid", uid);
			map.put("user_name", userName);
			map.put("email", email);
			map.put("type", feedbackType);
			map.put("title", theme);
			map.put("content", contentStr);
			map.put("orderid", "0");

			JSONObject jsonObject = new JSONObject(map);

			JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, 
					feedbackUrl, jsonObject, 
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							try {
								JSONObject status=response.getJSONObject("status");
								String succeed=status.getString("succeed");
								// Both branches toast the server's error_desc. Only succeed "1"
								// closes the screen; otherwise the form stays open so the user can
								// retry.
								if(succeed.equals("1")){
									Toast.makeText(CustomerserviceActivity.this, status.getString("error_desc"), Toast.LENGTH_LONG).show();
									finish();
								}else{
									Toast.makeText(CustomerserviceActivity.this, status.getString("error_desc"), Toast.LENGTH_LONG).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}, 
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
						}
					});
			jsonObjectRequest.setTag("FeedbackInfo");
			Myapplication.getRequestQueue().add(jsonObjectRequest);
		}
	}
	/**
	 * Success is a top-level status of "1", which fills userName and email. Any other status
	 * toasts msg. Network errors are ignored, which leaves the defaults in place.
	 */
	final void loadPersonalInfo(){
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, 
				personalInfoUrl+uid, null, 
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try{
							String status=response.getString("status");
							if(!status.equals("1")){
								String msg=response.getString("msg");
								Toast.makeText(CustomerserviceActivity.this, msg, Toast.LENGTH_LONG).show();
							}else{
								userName=response.getString("user_name");
								email=response.getString("email");
							}
						}catch (JSONException e){
							e.printStackTrace();
						}
					}
				}, 
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		jsonObjectRequest.setTag("csPersonalInfo");
		Myapplication.getRequestQueue().add(jsonObjectRequest);
	}
	
	/**
	 * Maps each radio button id to a type code, from CStype1 → "0" to CStype5 → "4". Any other id
	 * leaves feedbackType unchanged.
	 */
	OnClickListener typeClickListener = new OnClickListener(){
		@Override
		public void onClick(View v){
			        switch (v.getId())
			        {
			        case R.id.CStype1:
			        	feedbackType="0";
				        break ;
			        case R.id.CStype2:
			        	feedbackType="1";
			                break;
			        case R.id.CStype3:
			        	feedbackType="2";
			                break;
			        case R.id.CStype4:
			        	feedbackType="3";
			                break;
			        case R.id.CStype5:
			        	feedbackType="4";
			                break;
			         default :
			                break;
			        }
		}
	};
	
	private void initViews() {
		backButton = (ImageButton)findViewById(R.id.uc_csbtn);
		typeButton1 = (RadioButton)findViewById(R.id.CStype1);
		typeButton2 = (RadioButton)findViewById(R.id.CStype2);
		typeButton3 = (RadioButton)findViewById(R.id.CStype3);
		typeButton4 = (RadioButton)findViewById(R.id.CStype4);
		typeButton5 = (RadioButton)findViewById(R.id.CStype5);
		themeEdit = (EditText)findViewById(R.id.CStheme);
		contentEdit= (EditText)findViewById(R.id.CScontent);
		submitButton= (Button)findViewById(R.id.CSBtn);
		prefs = getSharedPreferences("User", MODE_PRIVATE); 
		// uid is "0" when no user id is stored.
		uid=prefs.getString("user_id", "0");
		
		backButton.setOnClickListener(new OnClickListener() {
			 @Override
			 public void onClick(View v) {
			 finish();
			 }
         });
		typeButton1.setOnClickListener(typeClickListener);
		typeButton2.setOnClickListener(typeClickListener);
		typeButton3.setOnClickListener(typeClickListener);
		typeButton4.setOnClickListener(typeClickListener);
		typeButton5.setOnClickListener(typeClickListener);
	}

	class Reload_Info implements Runnable{
		@Override
		public void run() {
			loadPersonalInfo();
		}
	}

}
