/*
 * Lists the user's out-of-stock registrations with paging, load-more and pull-to-refresh. onCreate
 * binds views, reads the user id and calls loadLacks directly, with no background executor. The
 * response and error go to MyLackRecordLoadListener and MyLackRecordErrorListener. parseItems
 * moves up to ten entries from lackArray into items, showItems builds or refreshes the adapter,
 * and showEmptyView adds a placeholder. onLoadMore schedules LackListUpdateTask after 1.5 seconds.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.AppClose;
import cn.ellavo.pdd.page.BaseActivity;
import cn.ellavo.pdd.page.Bean.LackGoodsItem;
import cn.ellavo.pdd.page.LoadListView;
import cn.ellavo.pdd.page.RefreshableView;
import cn.ellavo.pdd.page.adapter.LackRecordAdapter;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MyLack_record extends BaseActivity implements LoadListView.OnLoadMoreListener {

	private ImageButton backButton;
	LoadListView lackList;
	RefreshableView refreshView;
	LackRecordAdapter lackAdapter;
	private SharedPreferences prefs;
	private String userId;
	private RelativeLayout containerLayout;

	List<LackGoodsItem> items;
	int totalCount;
	int pageSize;
	int loadedCount; // 已加载数
	JSONArray lackArray;
	private RelativeLayout extraLayout;
	/**
	 * The 1-based page sent in each request; loadLacks reads it when the request is built.
	 */
	private int pageNo = 1;
	boolean allLoaded;
	private int pageIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mylack_record);

		// 添加activity, 退出所有activity
		AppClose.getInstance().addActivity(this);

		bindViews();
		// Runs after bindViews because loadLacks needs the userId read there.
		loadLacks();
	}

	private void bindViews() {
		backButton = (ImageButton) findViewById(R.id.mylack_record_back);
		lackList = (LoadListView) findViewById(R.id.mylack_recordList);
		refreshView = (RefreshableView) findViewById(R.id.mylack_recordSV);
		containerLayout = (RelativeLayout) findViewById(R.id.my_recordRl);

		prefs = getSharedPreferences("User", MODE_PRIVATE);
		userId = prefs.getString("user_id", "");
		backButton.setOnClickListener(new MyLackRecordBackClickListener(this));
		if (refreshView != null) {
			// Guarded because the layout may lack the refresh view; 0 is passed through to
			// RefreshableView unchanged.
			refreshView.setOnRefreshListener(new MyLackRecordRefreshListener(this), 0);
		}

	}

	final void loadLacks() {

		// For user 9 on page 1 the query is "?c=user&a=booking_list_new&uid=9&page=1&identity=1".
		String url = ApiConfig.baseUrl + "?c=user&a=booking_list_new&uid="
				+ userId + "&page=" + pageNo + "&identity=1";
		final JsonObjectRequest request = new JsonObjectRequest(Method.GET,
				url, null, new MyLackRecordLoadListener(this), new MyLackRecordErrorListener(this));
		request.setTag("my_recordJS");
		Myapplication.getRequestQueue().add(request);
	}

	/**
	 * Called only from showItems when the adapter is first created, so the item click listener is
	 * attached once.
	 */
	private void setListeners() {
		lackList.setOnItemClickListener(new LackItemClickListener(this));
	}

	/**
	 * The parameter hides the field of the same name, so the adapter gets the list the caller
	 * passes. The first call creates the adapter and registers this activity for load-more; later
	 * calls go through setData.
	 */
	final void showItems(List<LackGoodsItem> items) {
		if (lackAdapter == null) {
			lackList.setInterface(this);
			lackAdapter = new LackRecordAdapter(this, items);
			if (lackList != null) {
				lackList.setAdapter(null);
				lackList.setAdapter(lackAdapter);
				setListeners();
			}
		} else {
			lackAdapter.setData(items);
		}

	}

	/**
	 * Requires items, lackArray and totalCount to be set beforehand, and lackArray to hold at
	 * least totalCount entries.
	 */
	final void parseItems() {
		if (items.size() == totalCount) {
			allLoaded = true;
		} else {
			for (int i = 0; i < totalCount; i++) {
				// Appends index i only when it equals the current size, capped by loadedCount
				// below 10. Because loadedCount is not reset here, a caller must clear it before
				// each new batch. Example: 3 items, totalCount 5 and loadedCount 0 add indexes 3
				// and 4.
				if (items.size() == i && loadedCount < 10) {
					try {
						LackGoodsItem lackItem = new LackGoodsItem();
						lackItem.goodsName = lackArray.getJSONObject(i).getString("goods_name");
						lackItem.goodsId = lackArray.getJSONObject(i).getString("goods_id");
						lackItem.goodsNumber = lackArray.getJSONObject(i).getString("goods_number");
						lackItem.goodsImg = lackArray.getJSONObject(i).getString("goods_img");
						lackItem.bookingTime = lackArray.getJSONObject(i).getString("booking_time");
						lackItem.goodsDesc = lackArray.getJSONObject(i).getString("goods_desc");

						items.add(lackItem);
						loadedCount += 1;
					} catch (JSONException e) {
						e.printStackTrace();

					}
				}

			}

		}
	}

	@Override
	public void onLoadMore() {
		// The new Handler posts to the current thread's looper, so LackListUpdateTask runs there
		// after 1500 ms.
		Handler handler = new Handler();
		handler.postDelayed(new LackListUpdateTask(this), 1500);

	}

	/**
	 * Adds an image and the no-registrations caption to containerLayout. The views are never
	 * removed here, so each call adds another pair.
	 */
	void showEmptyView() {
		ImageView emptyImage = new ImageView(this);
		emptyImage.setBackgroundResource(R.drawable.un_06_2);
		RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		emptyImage.setLayoutParams(imageLayoutParams);

		TextView emptyTV = new TextView(this);
		emptyTV.setText("暂时没有缺货登记");
		emptyTV.setTextColor(Color.parseColor("#666666"));
		emptyTV.setTextSize(20f);
		emptyTV.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		textLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		textLayoutParams.setMargins(0, 0, 0, 100);
		emptyTV.setLayoutParams(textLayoutParams);

		containerLayout.addView(emptyImage);
		containerLayout.addView(emptyTV);
	}

}
