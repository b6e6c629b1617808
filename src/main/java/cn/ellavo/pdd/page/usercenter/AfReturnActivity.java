/*
 * Lets the user submit a return request for one goods item of an order. initViews reads user_id
 * from the "User" preferences and the order and goods details from the launching Intent's extras,
 * shows them, and keeps goodsNum, orderId and goodsId in fields. onCreate then attaches
 * AfReturnSubmitClickListener to the submit button. submitReturn sends those fields plus the typed
 * reason as a JSON POST tagged appforreturn, and AfReturnResponseListener and
 * AfReturnErrorListener take the outcome. onDestroy cancels that tag and drops view references.
 * exitApp broadcasts ExitApp before finishing.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.AppClose;
import cn.ellavo.pdd.page.BaseActivity;
import cn.ellavo.pdd.page.util.ImageUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/***
 * 申请退货Activity
 * 用于处理用户提交退货申请，填写退货原因
 */
public class AfReturnActivity extends BaseActivity {

	// 退货申请提交接口URL
	String applyUrl = ApiConfig.BASE_URL
			+ "index.php?c=user&a=apply_return";
	
	// 用户ID，从SharedPreferences获取
	String userId="";
		
	// 页面返回按钮
	private ImageButton backButton;
	
	// 订单日期、订单编号等信息显示TextView
	private TextView dateView;
	/**
	 * Filled from the orderDate, orderSn and orderSub Intent extras in initViews.
	 */
	private TextView snView;
	private TextView subView;
	
	// 商品图片、名称、价格、数量等信息显示ImageView和TextView
	private ImageView goodsImage;
	/**
	 * Show the goods image URL, name, price and count passed in by the launching activity.
	 */
	private TextView goodsNameView;
	private TextView priceView;
	private TextView numView;

	// 退货原因输入框
	private EditText contentEdit;
	// 提交退货按钮
	private Button submitButton;
	
	// SharedPreferences用于读取用户信息
	SharedPreferences preferences;
	// 商品数量
	String goodsNum;
	// 订单ID
	String orderId;
	// 商品ID
	String goodsId;
	// Application对象
	Myapplication app;

	/**
	 * 创建Activity时调用
	 * @param savedInstanceState 保存的实例状态
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to precede setContentView, as Android refuses window features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uc_afreturn);

		// 将Activity注册到AppClose
		AppClose.getInstance().addActivity(this);

		// 获取Application对象
		app = (Myapplication) getApplication();

		// 初始化视图组件
		initViews();

		// 设置提交按钮点击监听器
		submitButton.setOnClickListener(new AfReturnSubmitClickListener(this));
	}

	/**
	 * 销毁Activity时调用
	 * 取消网络请求，释放资源，清除引用
	 */
	@Override
	protected void onDestroy() {
		// 取消标记为"appforreturn"的Volley请求
		Myapplication.getRequestQueue().cancelAll("appforreturn");
		
		// 清除视图引用
		backButton = null;
		dateView = null;
		snView = null;
		subView = null;
		goodsImage = null;
		goodsNameView = null;
		priceView = null;
		numView = null;
		
		submitButton = null;
		goodsNum = null;
		orderId = null;
		goodsId = null;
		
		// Runs after the appforreturn requests are cancelled, so a late reply is not delivered to
		// a destroyed screen; gc is only a hint to the runtime.
		System.gc();
		super.onDestroy();
	}

	/***
	 * 提交退货申请
	 * 获取用户输入的退货原因，组装请求参数，发送退货申请到服务器
	 */
	final void submitReturn() {
		// 获取退货原因输入框内容
		String content = contentEdit.getText().toString();
		
		// 构建请求参数
		Map<String, String> params1 = new HashMap<String, String>();
		// All values are strings. uid comes from preferences (default "0"), and oid, gid and
		// number come from the Intent extras read in initViews, null if an extra was missing.
		// content is the edit box text and may be empty.
		params1.put("uid", userId);// 用户ID
		params1.put("oid", orderId);// 订单ID
		params1.put("gid", goodsId);// 商品ID
		params1.put("number", goodsNum);// 商品数量
		params1.put("content", content);// 退货原因

		// 创建JSON请求对象
		JSONObject jsonObject = new JSONObject(params1);
		
		// 创建退货申请POST请求
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
				applyUrl, jsonObject, 
				new AfReturnResponseListener(this), new AfReturnErrorListener(this)
				)
				;
		// The map is sent as a JSON object body, not as form fields. The tag matches the cancelAll
		// in onDestroy, so a reply arriving after the activity is destroyed is dropped.
		jsonObjectRequest.setTag("appforreturn");// 设置请求标签，便于管理
		Myapplication.getRequestQueue().add(jsonObjectRequest);
	}

	/**
	 * 初始化视图组件
	 * 注册控件、加载用户信息、设置界面数据、设置监听器
	 */
	private void initViews() {
		// 找到布局中的各个视图组件
		backButton=(ImageButton)findViewById(R.id.afrbtn);

		dateView=(TextView)findViewById(R.id.uc_afreturn_tx1);
		snView=(TextView)findViewById(R.id.uc_afreturn_tx2);
		subView=(TextView)findViewById(R.id.uc_afreturn_tx3);
		
		goodsImage= (ImageView) findViewById(R.id.afrImg);
		goodsNameView= (TextView) findViewById(R.id.afrname);
		priceView= (TextView) findViewById(R.id.afrprice);
		numView =(TextView) findViewById(R.id.afrnum);
		
		contentEdit = (EditText) findViewById(R.id.afrEdit);
		submitButton = (Button) findViewById(R.id.afreturnbtn);
		
		// 获取SharedPreferences，读取用户信息
		preferences=getSharedPreferences("User", MODE_PRIVATE);
		// Falls back to "0" when no user_id is stored, and that value is then sent as uid.
		userId=preferences.getString("user_id" ,"0");

		// 获取前一个Activity传递过来的订单信息
		Intent intent=getIntent();
		// getStringExtra returns null for any extra the caller did not supply, and setText then
		// shows an empty view.
		String strOrderDate = intent.getStringExtra("orderDate");// 订单日期
		String strOrderSn=intent.getStringExtra("orderSn");// 订单编号
		String strOrderSub=intent.getStringExtra("orderSub");
		
		String strGoodsImage=intent.getStringExtra("goodsImg");// 商品图片
		String strGoodsName=intent.getStringExtra("goodsName");// 商品名称
		String strGoodsPrice=intent.getStringExtra("goodsP");// 商品价格
		
		// Kept in fields rather than locals because submitReturn sends them later as number, oid
		// and gid.
		goodsNum=intent.getStringExtra("goodsNum");// 商品数量
		orderId=intent.getStringExtra("orderId");// 订单ID
		goodsId=intent.getStringExtra("goodsId");// 商品ID
		
		// 设置界面数据，展示订单和商品信息
		dateView.setText(strOrderDate);
		snView.setText(strOrderSn);
		subView.setText(strOrderSub);

		// 加载商品图片
		goodsImage.setImageResource(R.drawable.ic_launcher);
		// The launcher icon stands in until loading finishes, and the URL is stored as the view's
		// tag before ImageUtils.loadImage gets the same URL.
		goodsImage.setTag(strGoodsImage);
		ImageUtils.loadImage(this, goodsImage, strGoodsImage, R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);

		goodsNameView.setText(strGoodsName);
		priceView.setText(strGoodsPrice);
		// The count shown is the same string later sent as number, so the user sees exactly what
		// is submitted.
		numView.setText(goodsNum);
			
		// 设置返回按钮点击监听
		backButton.setOnClickListener(new AfReturnBackClickListener(this));
	}

	/**
	 * 退出应用程序
	 * 发送ExitApp广播并结束当前Activity
	 */
	protected void exitApp() {
		// 创建ExitApp广播
		Intent intent = new Intent();
		// Receivers registered for the "ExitApp" action get this broadcast, and the activity then
		// finishes itself through super.finish.
		intent.setAction("ExitApp");
		sendBroadcast(intent);
		super.finish();
	}
}
