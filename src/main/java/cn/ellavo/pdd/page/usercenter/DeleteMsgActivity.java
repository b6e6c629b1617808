/*
 * Shows the text of a message passed in through the intent and deletes that message when the
 * button is pressed. The delete is a GET with the stored user id and the msgId extra. The outcome
 * is shown as a toast either way, and the screen stays open afterwards.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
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

public class DeleteMsgActivity extends BaseActivity{
	private ImageButton backButton;
	private TextView contentView;
	private Button deleteButton;
	//数据
	String deleteUrl=ApiConfig.baseUrl+"index.php?c=user&a=msg_del&uid=";//删除
	String uid="";
	String msgId="",msgContent="";
	SharedPreferences prefs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uc_deletemsg);
		initViews();
		deleteButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View s) {
				deleteMessage();
			}
		});
	}
	/**
	 * Success is errno "1" inside the status object, and then the top-level msg is toasted.
	 * Otherwise status.error_desc is shown. Network errors are ignored silently.
	 */
	protected void deleteMessage(){//删除消息
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, 
				deleteUrl+uid+"&id="+msgId, null, 
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try{
							JSONObject res = response.getJSONObject("status");
							String error = res.getString("errno");
							if(!error.equals("1")){
								String msg=res.getString("error_desc");
								Toast.makeText(DeleteMsgActivity.this, msg, Toast.LENGTH_LONG).show();
							}else {
								String msg=response.getString("msg");
								Toast.makeText(DeleteMsgActivity.this, msg, Toast.LENGTH_LONG).show();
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
		jsonObjectRequest.setTag("deleteMsg");
		Myapplication.getRequestQueue().add(jsonObjectRequest);
	}
	private void initViews(){
		backButton = (ImageButton)findViewById(R.id.dmback);
		contentView=(TextView)findViewById(R.id.dmEdit);
		deleteButton = (Button)findViewById(R.id.dmbtn);
		prefs = getSharedPreferences("User", MODE_PRIVATE); 
		uid=prefs.getString("user_id", "0");
		Intent intent = getIntent();
		// Both values come from the extras "msgId" and "rmsgC". A missing msgId is null, and
		// string concatenation puts it into the URL as the text "null".
		msgId=intent.getStringExtra("msgId");
		msgContent=intent.getStringExtra("rmsgC");
		contentView.setText(msgContent);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
