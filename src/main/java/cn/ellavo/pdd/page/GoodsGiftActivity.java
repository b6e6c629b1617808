/*
 * Lets the user tick promotional gifts for an offer and submit them. onCreate reads act_id and
 * user_id from the "User" preferences, then GETs the gift list for the user; confirm, select-all
 * and back are each handled by listener objects. GiftListAdapter renders rows and records each
 * row's tick before passing the change to GiftCheckedChangeListener. submitGift POSTs the uid,
 * act_id, giftNote and a fixed identity of "1" as JSON.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.Bean.ContactBean;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class GoodsGiftActivity extends BaseActivity {
	TextView checkAllView;
	ListView giftListView;
	private Button confirmButton;
	private ImageButton backButton;
	GiftListAdapter giftAdapter;
	List<ContactBean> giftItems;
	SharedPreferences userPrefs, loginPrefs;
	String userId = "", actId = "",giftNote = "", remark = "";
	int maxCount = 0, totalCount = 0;
	/**
	 * When true, isTicked reports every row as ticked, whatever is stored per row.
	 */
	Boolean allChecked = false;
	/**
	 * The user id is appended at request time, so the URL is complete only after userId is read.
	 */
	String labelUrl = ApiConfig.BASE_URL
			+ "index.php?c=flow&a=label_favourable&uid=";
	String addUrl = ApiConfig.BASE_URL
			+ "index.php?c=flow&a=add_favourable";
	int checkedCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.goodsgift);
		AppClose.getInstance().addActivity(this);
		loginPrefs = getSharedPreferences("User", MODE_PRIVATE);
		showLoading();
		bindViews();
		userPrefs = getSharedPreferences("User", MODE_PRIVATE);
		actId = userPrefs.getString("act_id", "");
		userId = userPrefs.getString("user_id", "");

		// Must follow the preference reads, or the URL would end in the empty default id.
		loadGiftList();

		confirmButton.setOnClickListener(new GoodsGiftConfirmClickListener(this));
		checkAllView.setOnClickListener(new GoodsGiftSelectAllClickListener(this));
		backButton.setOnClickListener(new GoodsGiftExitClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// commit writes login2 = false synchronously before the activity finishes;
		// super.onBackPressed is not called.
		SharedPreferences.Editor spedit = loginPrefs.edit();
		spedit.putBoolean("login2", false);
		spedit.commit();
		finish();
	}

	@SuppressLint("InflateParams")
	public class GiftListAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private List<ContactBean> items;
		/**
		 * Ticks are keyed by list position, not by item; get returns false for a position never
		 * toggled.
		 */
		private final SparseBooleanArray checkedStates = new SparseBooleanArray();
		final GoodsGiftActivity activity = GoodsGiftActivity.this;

		public GiftListAdapter(Context context, List<ContactBean> contacts) {

			this.mInflater = LayoutInflater.from(context);
			this.items = contacts;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GiftViewHolder holder;
			if (convertView == null) {
				holder = new GiftViewHolder();
				// Inflated without a parent; the holder stored as the tag lets recycled rows skip
				// the findViewById calls.
				convertView = mInflater.inflate(R.layout.goodsgift_item, null);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.giftName);
				holder.priceView = (TextView) convertView
						.findViewById(R.id.giftPrice);
				holder.checkBox = (CheckBox) convertView
						.findViewById(R.id.giftCBox);
				holder.numView = (TextView) convertView
						.findViewById(R.id.giftNum);
				convertView.setTag(holder);
			} else {
				holder = (GiftViewHolder) convertView.getTag();
			}
			ContactBean contact = items.get(position);
			// The gift's name, count and price are read from the phone, address and zip fields of
			// ContactBean.
			holder.nameView.setText(contact.phone);
			holder.numView.setText(contact.address);
			holder.priceView.setText(contact.zip);
			// The checked state comes from allChecked or the tick stored for this row. The old
			// listener is detached before setChecked so a recycled row does not fire it.
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setChecked(isTicked(position));
			// 绑定监听器
			final int rowPosition = position;
			// A fresh delegate is built for each bind and receives this adapter.
			final CompoundButton.OnCheckedChangeListener delegate = new GiftCheckedChangeListener(this);
			holder.checkBox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							// The tick is stored before the delegate runs, so the delegate's reads
							// through isTicked already see the new state.
							checkedStates.put(rowPosition, isChecked);
							delegate.onCheckedChanged(buttonView, isChecked);
						}
					});
			return convertView;
		}

		/** Whether the gift at this position is ticked, shown or not. */
		boolean isTicked(int position) {
			// With allChecked false and position 3 never toggled, this returns false || false, so
			// false.
			return allChecked || checkedStates.get(position);
		}

	}

	static class GiftViewHolder {
		public TextView nameView;
		public TextView priceView;
		public TextView numView;
		public CheckBox checkBox;
	}

	protected void submitGift() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", userId);
		map.put("act_id", actId);
		map.put("gift", giftNote);
		map.put("identity", "1");
		// The map becomes the JSON body; giftNote is sent as it stands at call time, "" by
		// default.
		JSONObject param = new JSONObject(map);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(
				Request.Method.POST, addUrl, param,
				new GoodsGiftFinishResponseListener(this),
				new GoodsGiftErrorListener(this));
		jsonRequest.setTag("giftTo");
		Myapplication.getRequestQueue().add(jsonRequest);

	}

	protected void loadGiftList() {
		// Prints the full request URL to standard output.
		System.out.println(labelUrl + userId);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET,
				labelUrl + userId, null, new GoodsGiftLoadResponseListener(this),
				new GoodsGiftNetworkErrorListener(this));
		jsonRequest.setTag("goodsGift");
		Myapplication.getRequestQueue().add(jsonRequest);
	}

	/**
	 * Requires giftAdapter to be assigned; it only redraws rows from the adapter's current list.
	 */
	final void refreshGiftList() {

		giftAdapter.notifyDataSetChanged();
	}

	private void bindViews() {
		backButton = (ImageButton) findViewById(R.id.giftbtn);
		giftListView = (ListView) findViewById(R.id.giftlist);
		confirmButton = (Button) findViewById(R.id.goodsgiftBtn);
		checkAllView = (TextView) findViewById(R.id.giftCheckAll);
	}

	/**
	 * Broadcasts "ExitApp" to registered receivers, then finishes this activity.
	 */
	protected void exitApp() {
		Intent intent = new Intent();
		intent.setAction("ExitApp");
		sendBroadcast(intent);
		super.finish();
	}

}
