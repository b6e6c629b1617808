/*
 * Shows the more_information screen with nine clickable rows, all sent to one shared
 * MoreInfoClickListener, and a back button handled by CloseMoreInfoListener. onCreate must call
 * findViews before the other two setup methods, because they dereference the fields it fills;
 * calling them earlier would throw a NullPointerException.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.ellavo.pdd.R;

@SuppressWarnings("deprecation")
public class MoreInformation extends BaseActivity {
	private ImageButton backButton;
	private EditText infoEdit;
	private RelativeLayout infoItem1;
	private RelativeLayout infoItem2;
	private RelativeLayout infoItem3;
	private RelativeLayout infoItem4;
	private RelativeLayout infoItem5;
	private RelativeLayout infoItem6;
	private RelativeLayout infoItem7;
	private RelativeLayout infoItem8;
	private RelativeLayout infoItem9;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more_information);
		findViews();
		setupBackButton();
		bindItemListeners();
	}

	/**
	 * A field initializer runs before onCreate, so this single listener exists when
	 * bindItemListeners attaches it. onClick receives the clicked row, which lets one object serve
	 * all nine.
	 */
	private View.OnClickListener itemClickListener = new MoreInfoClickListener(
			this);

	private void bindItemListeners() {
		infoItem1.setOnClickListener(itemClickListener);
		infoItem2.setOnClickListener(itemClickListener);
		infoItem3.setOnClickListener(itemClickListener);
		infoItem4.setOnClickListener(itemClickListener);
		infoItem5.setOnClickListener(itemClickListener);
		infoItem6.setOnClickListener(itemClickListener);
		infoItem7.setOnClickListener(itemClickListener);
		infoItem8.setOnClickListener(itemClickListener);
		infoItem9.setOnClickListener(itemClickListener);
	}

	private void findViews() {
		// Each id has to exist in more_information; otherwise the matching field stays null and
		// the binding step fails.
		backButton = (ImageButton) findViewById(R.id.information_back);
		infoEdit = (EditText) findViewById(R.id.information_edit);
		infoItem1 = (RelativeLayout) findViewById(R.id.moreinfo1);
		infoItem2 = (RelativeLayout) findViewById(R.id.moreinfo2);
		infoItem3 = (RelativeLayout) findViewById(R.id.moreinfo3);
		infoItem4 = (RelativeLayout) findViewById(R.id.moreinfo4);
		infoItem5 = (RelativeLayout) findViewById(R.id.moreinfo5);
		infoItem6 = (RelativeLayout) findViewById(R.id.moreinfo6);
		infoItem7 = (RelativeLayout) findViewById(R.id.moreinfo7);
		infoItem8 = (RelativeLayout) findViewById(R.id.moreinfo8);
		infoItem9 = (RelativeLayout) findViewById(R.id.moreinfo9);
	}

	private void setupBackButton() {
		// The listener receives this activity.
		backButton.setOnClickListener(new CloseMoreInfoListener(this));
	}
}
