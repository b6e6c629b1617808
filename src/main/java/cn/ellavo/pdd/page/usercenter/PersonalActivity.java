/*
 * Shows and edits the user's email, QQ and mobile number. onCreate inflates the layout, reports
 * app start to the Umeng PushAgent, reads the user id from the "User" preferences, queues
 * PersonalLoadTask and wires the save button. loadUserInfo fetches the profile through the shared
 * Volley queue. saveProfile validates the three fields before posting them as a JSON body.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.AppClose;
import cn.ellavo.pdd.page.BaseActivity;

import com.android.volley.toolbox.JsonObjectRequest;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PersonalActivity extends BaseActivity{
	private ImageButton backButton;
	private Button saveButton;
	EditText emailEdit,qqEdit,phoneEdit;
	SharedPreferences prefs;
	/**
	 * userId is replaced in initViews and becomes "0" when no id is stored.
	 */
	String userId = "",emailText = "",qqText = "", phoneText = "";
	String userInfoUrl = ApiConfig.BASE_URL+"index.php?c=user&a=userinfo&uid=";
	String updateProfileUrl = ApiConfig.BASE_URL+"index.php?c=user&a=update_profile";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
		setContentView(R.layout.uc_personal);
		AppClose.getInstance().addActivity(this);
		PushAgent.getInstance(this).onAppStart();
		initViews();
		BackgroundExecutor.execute(new PersonalLoadTask(this));
		// Set after initViews, since saveButton stays null until findViewById assigns it.
		saveButton.setOnClickListener(new SaveProfileClickListener(this));
	}
	
	/**
	 * Sends a GET to userInfoUrl plus userId, for example ...userinfo&uid=0 for a user with no
	 * stored id; results go to ProfileListener or ProfileErrorListener.
	 */
	final void loadUserInfo(){
		JsonObjectRequest recommendRequest = new JsonObjectRequest(
				JsonObjectRequest.Method.GET, 
				userInfoUrl+userId,
				null, 
				new ProfileListener(this), 
				new ProfileErrorListener(this));
		recommendRequest.setTag("paPersonalInfo");
		Myapplication.getRequestQueue().add(recommendRequest);
	}
	
	protected void saveProfile(){
		String emailToSave = emailEdit.getText().toString();
		String qqToSave = qqEdit.getText().toString();
		String phoneToSave = phoneEdit.getText().toString();
		// The checks run in order and only the first failure is toasted; nothing is sent unless
		// all three pass.
		if(emailToSave.equals("")){
			Toast.makeText(PersonalActivity.this, "请正确输入邮箱地址", Toast.LENGTH_LONG).show();
		}else if(qqToSave.equals("")){
			Toast.makeText(PersonalActivity.this, "请正确输入QQ", Toast.LENGTH_LONG).show();
		}else if(phoneToSave.equals("") || phoneToSave.length() != 11){
			Toast.makeText(PersonalActivity.this, "请正确输入手机号码", Toast.LENGTH_LONG).show();
		}else{
			Map<String,String> params = new HashMap<String,String>();
			params.put("uid", userId);
			params.put("mobile_phone", phoneToSave);
			params.put("email", emailToSave);
			params.put("qq", qqToSave);
			// The map becomes the JSON request body, carrying the keys uid, mobile_phone, email
			// and qq.
			JSONObject MAPjsonParam = new JSONObject(params);
			JsonObjectRequest psRequest = new JsonObjectRequest(
					JsonObjectRequest.Method.POST, 
					updateProfileUrl, 
					MAPjsonParam, 
					new SaveProfileListener(this), 
					new SaveProfileErrorListener(this));
			psRequest.setTag("psEditInfo");
			Myapplication.getRequestQueue().add(psRequest);
		}
	}
	
	/**
	 * Created during construction, before onCreate runs.
	 */
	public Handler handler = new PersonalHandler(this);
	
	private void initViews() {
		backButton	= (ImageButton)findViewById(R.id.uc_personal_back);
		saveButton	= (Button)findViewById(R.id.uc_personalBtn);
		emailEdit	= (EditText)findViewById(R.id.uc_personalET1);
		qqEdit		= (EditText)findViewById(R.id.uc_personalET2);
		phoneEdit	= (EditText)findViewById(R.id.uc_personalET3);
		prefs = getSharedPreferences("User", Context.MODE_PRIVATE);
		userId  = prefs.getString("user_id", "0");
		backButton.setOnClickListener(new PersonalBackClickListener(this));
	}
	
}
