/*
 * Collects withdrawal details and posts a cash-out request. onCreate inflates the layout, lets
 * initViews read the user id from the "User" preferences, and wires the submit button.
 * validateAndSubmit copies every field into a string and checks them, and only then calls
 * submitWithdraw. submitWithdraw sends all values as a JSON POST body through the shared Volley
 * queue.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.AppClose;
import cn.ellavo.pdd.page.BaseActivity;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//个人中心用户提现

public class ToCashActivity extends BaseActivity {
	private ImageButton backButton;
	private Button submitButton;
	EditText realNameEdit,bankNameEdit,bankBranchEdit,bankAccountEdit,alipayEdit,mobileEdit,amountEdit,noteEdit;
	SharedPreferences prefs;
	String withdrawUrl = ApiConfig.BASE_URL+"index.php?c=user&a=withdrawcash";
	String userId = "";
	/**
	 * Copies of the edit texts, refreshed on every validateAndSubmit call so that submitWithdraw
	 * sends the current input.
	 */
	String realName = "",bankName = "",bankBranch = "",bankAccount = "",alipay = "",mobile = "";
	String amount = "", note = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
		setContentView(R.layout.uc_tocash);
		AppClose.getInstance().addActivity(this);
		initViews();
		// Wired after initViews, which assigns submitButton.
		submitButton.setOnClickListener(new ToCashSubmitClickListener(this));
	}
	
	protected void validateAndSubmit(){
		realName		= realNameEdit.getText().toString();
		bankName		= bankNameEdit.getText().toString();
		bankBranch		= bankBranchEdit.getText().toString();
		bankAccount		= bankAccountEdit.getText().toString();
		alipay			= alipayEdit.getText().toString();
		mobile			= mobileEdit.getText().toString();
		amount			= amountEdit.getText().toString();
		note			= noteEdit.getText().toString();
		// The Alipay field picks the branch. Empty means a bank payout, which needs bank name,
		// branch, account and amount but not mobile. Filled means Alipay, which needs mobile and
		// amount while the bank fields may stay empty. The name is required either way; the note
		// never is.
		if(realName.equals("")){
			Toast.makeText(ToCashActivity.this, "请输入姓名", Toast.LENGTH_LONG).show();
		}else if(alipay.equals("")){
			if(bankName.equals("")){
				Toast.makeText(ToCashActivity.this, "请输入银行名称", Toast.LENGTH_LONG).show();
			}else if(bankBranch.equals("")){
				Toast.makeText(ToCashActivity.this, "请输入开户行", Toast.LENGTH_LONG).show();
			}else if(bankAccount.equals("")){
				Toast.makeText(ToCashActivity.this, "请输入银行卡号", Toast.LENGTH_LONG).show();
			}else if(amount.equals("")){
				Toast.makeText(ToCashActivity.this, "请输入提现金额", Toast.LENGTH_LONG).show();
			}else{
				submitWithdraw();
			}
		}else if(mobile.equals("")){
			Toast.makeText(ToCashActivity.this, "请输入手机号码", Toast.LENGTH_LONG).show();
		}else if(amount.equals("")){
			Toast.makeText(ToCashActivity.this, "请输入提现金额", Toast.LENGTH_LONG).show();
		}else{
			submitWithdraw();
		}
	}
	
	private void submitWithdraw(){
		// Every field is included, even empty ones from the unused payout path, so the server
		// receives "" for those.
		Map<String,String> params = new HashMap<String,String>();
		params.put("uid", userId);
		params.put("paycash", amount);
		params.put("real_name", realName);
		params.put("bank_name", bankName);
		params.put("bank_account", bankAccount);
		// The branch text is sent under the bank_area key.
		params.put("bank_area", bankBranch);
		params.put("alipay", alipay);
		params.put("mobile", mobile);
		params.put("note", note);
		JSONObject MAPjsonParam = new JSONObject(params);
		JsonObjectRequest tcRequest = new JsonObjectRequest(
				JsonObjectRequest.Method.POST,
				withdrawUrl, 
				MAPjsonParam, 
				new ToCashResponseListener(this), 
				new ToCashErrorListener(this));
		tcRequest.setTag("tocash");
		// The tocash tag lets the shared queue cancel this request by name.
		Myapplication.getRequestQueue().add(tcRequest);
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.tcbtn);
		realNameEdit		= (EditText)findViewById(R.id.uc_tocashET1);
		bankNameEdit		= (EditText)findViewById(R.id.uc_tocashET2);
		bankBranchEdit		= (EditText)findViewById(R.id.uc_tocashET3);
		bankAccountEdit		= (EditText)findViewById(R.id.uc_tocashET4);
		alipayEdit			= (EditText)findViewById(R.id.uc_tocashET5);
		mobileEdit			= (EditText)findViewById(R.id.uc_tocashET6);
		amountEdit			= (EditText)findViewById(R.id.uc_tocashET7);
		noteEdit			= (EditText)findViewById(R.id.uc_tocashET8);
		submitButton		= (Button)findViewById(R.id.uc_tocashBtn);
		prefs = getSharedPreferences("User", Context.MODE_PRIVATE);
		// Falls back to "0" when no user id is stored.
		userId = prefs.getString("user_id", "0");
		backButton.setOnClickListener(new ToCashBackClickListener(this));
	}
}
