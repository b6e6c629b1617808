/*
 * Shows the goods in a gift package in an expandable list. onCreate reads the "cartID" extra and
 * sends a Volley GET for that package; GiftBagListListener and GiftBagErrorListener handle the
 * reply. bindHeader fills a separately inflated header with the price strings, and bindListeners
 * wires child, group-expand and group-click handling. Both are public and are not called from
 * onCreate.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.adapter.CategoryGoodsAdapter;
import cn.ellavo.pdd.page.vo.CategoryGroupBean;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

public class GiftBag extends BaseActivity {
	private ImageView backButton;
	ExpandableListView giftList;
	List<CategoryGroupBean> packageGoods;
	CategoryGoodsAdapter packageAdapter;
	SharedPreferences userPrefs;
	View headerView;
	private TextView priceLabelView,originalPriceView,savedView,buyView;
	String cartId,priceLabel,goodsPrice,originalPrice,savedAmount,goodsName;

	Myapplication app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.giftbag);
		AppClose.getInstance().addActivity(this);
		app = (Myapplication)getApplication(); 
		giftList = (ExpandableListView) findViewById(R.id.giftbagEV);
		// Inflated with no parent, so the header is not attached here; bindHeader looks up its
		// labels from this view.
		headerView =getLayoutInflater().inflate(R.layout.giftbaglist2, null);
		userPrefs = getSharedPreferences("User", MODE_PRIVATE);
		backButton = (ImageView) findViewById(R.id.giftbagIB);
		backButton.setOnClickListener(new GiftBagBackClickListener(this));
		// The cart id is appended to the request URL as is; a missing extra becomes the text
		// "null" in the query.
		cartId = getIntent().getStringExtra("cartID");
		requestPackageGoods();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
		// After onStop these references are null, so any later code that touches them must not run
		// after the activity stops.
		backButton = null;
		giftList = null;
	}

	
	private void requestPackageGoods() {
		String searchUrl = ApiConfig.BASE_URL
				+ "index.php?c=goods&a=packagegoods&id="
				+ cartId;
		JsonObjectRequest jsonRequest = new JsonObjectRequest(
				Request.Method.GET, searchUrl, null,
				new GiftBagListListener(this),
				new GiftBagErrorListener(this));
		// The "goodsPromote" tag lets the shared queue cancel this request as a group.
		jsonRequest.setTag("goodsPromote");
		Myapplication.getRequestQueue().add(jsonRequest);
	}

	/**
	 * Reads priceLabel, goodsPrice, originalPrice and savedAmount as they stand; concatenation
	 * turns a null into "null" on screen.
	 */
	public void bindHeader() {
		priceLabelView = (TextView) headerView.findViewById(R.id.giftbagtv5);
		originalPriceView = (TextView) headerView.findViewById(R.id.giftbagtv6);
		savedView = (TextView) headerView.findViewById(R.id.giftbagtv7);
		buyView = (TextView) headerView.findViewById(R.id.giftbagtv8);
		priceLabelView.setText(priceLabel+":"+goodsPrice);
		originalPriceView.setText(originalPrice);
		TextPaint tp = originalPriceView.getPaint();
		// setFlags replaces the paint's flags, leaving strike-through drawn across the original
		// price.
		tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		savedView.setText("立省"+savedAmount);
		buyView.setOnClickListener(new GiftBagAddClickListener(this));
		
	}

	
	public void bindListeners() {
		giftList.setOnChildClickListener(new GiftBagChildClickListener(this));
		giftList.setOnGroupExpandListener(new GiftBagGroupExpandListener(this));
		giftList.setOnGroupClickListener(new GiftBagGroupClickListener(this));
		
		
	}
	
	/**
	 * Broadcasts the "ExitApp" action for any registered receivers, then finishes this activity.
	 */
	protected void exitApp() {
		Intent intent = new Intent();
		intent.setAction("ExitApp");
		sendBroadcast(intent);
		super.finish();
	}
	
	

}
