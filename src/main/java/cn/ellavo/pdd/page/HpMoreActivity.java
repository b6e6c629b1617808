/*
 * Shows a grid of goods for one type passed in by intent. initViews reads the request URL, title,
 * type key and user id from the extras, and a runnable handed to BackgroundExecutor starts the
 * refresh. loadGoods sends a Volley GET to that URL, with results handled by HpMoreDataListener
 * and HpMoreErrorListener. The back key either just finishes or, when the User preference sx is
 * set, clears it and returns to the first tab of the application's tab host.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.Bean.GoodsPreferentialBean;
import cn.ellavo.pdd.page.adapter.PromotionGridAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

public class HpMoreActivity extends BaseActivity {

	List<GoodsPreferentialBean> goodsList;
	private TextView titleText;
	private ImageButton backButton;
	GridView goodsGrid;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	PromotionGridAdapter goodsAdapter;
	Myapplication app;
	/**
	 * Filled from the extras tyurl, typet, type and tyuid; each becomes null when its extra is
	 * absent.
	 */
	String requestUrl = "", typeTitle = "", typeKey = "", userId = "";

	public Handler handler = new HpMoreHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hpmoregoods);
		AppClose.getInstance().addActivity(this);
		app = (Myapplication) getApplication();
		initViews();
		// initViews runs first, so requestUrl and goodsGrid are set before the refresh starts and
		// before the item listener is attached.
		BackgroundExecutor.execute(new HpMoreRefreshRunnable(this));
		// 内容点击
		goodsGrid.setOnItemClickListener(new HpMoreItemClickListener(this));
	}

	protected void loadGoods() {
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
				requestUrl, null, new HpMoreDataListener(HpMoreActivity.this),
				new HpMoreErrorListener(HpMoreActivity.this));
		// The tag hpmoregoods lets the shared queue cancel this request by tag.
		request.setTag("hpmoregoods");
		Myapplication.getRequestQueue().add(request);
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.hpmtitle);
		backButton = (ImageButton) findViewById(R.id.hpmbackbtn);
		goodsGrid = (GridView) findViewById(R.id.hpmGridView);
		Intent intent = getIntent();
		requestUrl = intent.getStringExtra("tyurl");
		typeTitle = intent.getStringExtra("typet");
		typeKey = intent.getStringExtra("type");
		userId = intent.getStringExtra("tyuid");
		prefs = getSharedPreferences("User", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// 活动名称重设
		titleText.setText(typeTitle);
		// 返回键
		backButton.setOnClickListener(new HomeExitClickListener(HpMoreActivity.this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled here; other keys go to the default handling and its result
		// is returned.
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// An empty or missing sx just finishes this screen. Otherwise the flag is removed and
			// committed, tab 0 and radio tab 1 are selected, and the other registered activities
			// are closed.
			if (prefs.getString("sx", "").equals("")) {
				finish();
			} else {
				prefsEditor.remove("sx");
				prefsEditor.commit();
				app.getTabHost().setCurrentTab(0);
				app.getRadioTab1().setChecked(true);
				AppClose.getInstance().finishAllExceptHome();
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	// 退出方法
	protected void exitApp() {
		// Sends an ExitApp broadcast for any registered receiver, then finishes through
		// super.finish.
		Intent it = new Intent();
		it.setAction("ExitApp");
		sendBroadcast(it);
		super.finish();
	}
}
