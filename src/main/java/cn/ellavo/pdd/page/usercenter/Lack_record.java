/*
 * Screen for registering a request for an out-of-stock item. onCreate reads the user id from
 * preferences and the goods id and name from the intent, then binds views and wires the back,
 * submit and close listeners. submitBooking posts a JSON body that combines those ids with the
 * num, desc, linkman, email and tel fields. Those fields are package-private and are read only
 * when submitBooking runs, so whatever fills them from the input fields must do so before calling
 * it.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.BaseActivity;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class Lack_record extends BaseActivity {
	private ImageButton backButton;
	private TextView goodsNameView;
	private Button submitButton;

	private String userId;
	private String goodsName;
	private String goodsId;
	private SharedPreferences prefs;
	/**
	 * Sent as they stand by submitBooking. Each starts null until assigned.
	 */
	String num;
	String desc;
	String linkman;
	String email;
	String tel;

	EditText inputField2, inputField3, inputField4, inputField5, inputField6;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// requestWindowFeature must come before setContentView; Android throws if a feature is
		// requested after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lack_record);

		prefs = getSharedPreferences("User", MODE_PRIVATE);
		userId = prefs.getString("user_id", "");
		Intent iget = getIntent();
		// getStringExtra returns null when the extra is absent, and a null goodsId later drops the
		// "goods_id" key from the request body.
		goodsId = iget.getStringExtra("goodsid");
		goodsName = iget.getStringExtra("goods_name");
		// findViews must run first, because setupView uses goodsNameView and submitButton, which
		// are still null until then.
		findViews();
		setupView();
	}

	private void setupView() {
		goodsNameView.setText(goodsName);
		submitButton.setOnClickListener(new LackRecordSaveClickListener(this));

	}

	/**
	 * 
	 * 提交登记
	 */
	final void submitBooking() {
		String url = ApiConfig.baseUrl + "?c=user&a=add_booking";
		JSONObject jo = new JSONObject();
		try {
			// Android's JSONObject.put removes the key when the value is null, so any field still
			// unset is left out of the body rather than sent as null.
			jo.put("uid", userId);
			jo.put("goods_id", goodsId);
			jo.put("num", num);
			jo.put("desc", desc);
			jo.put("linkman", linkman);
			jo.put("email", email);
			jo.put("tel", tel);
			JsonObjectRequest request = new JsonObjectRequest(Method.POST, url,
					jo, new LackRecordSubmitListener(this),
					new LackRecordErrorListener(this));
			request.setTag("submitjson");
			Myapplication.getRequestQueue().add(request);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void findViews() {
		backButton = (ImageButton) findViewById(R.id.lack_recordBack);
		goodsNameView = (TextView) findViewById(R.id.lack_recordTV1);
		inputField2 = (EditText) findViewById(R.id.lack_recordTV2);
		inputField3 = (EditText) findViewById(R.id.lack_recordTV3);
		inputField4 = (EditText) findViewById(R.id.lack_recordTV4);
		inputField5 = (EditText) findViewById(R.id.lack_recordTV5);
		inputField6 = (EditText) findViewById(R.id.lack_recordTV6);
		submitButton = (Button) findViewById(R.id.lack_recordBT);

		backButton.setOnClickListener(new LackRecordCloseClickListener(this));
	}
}
