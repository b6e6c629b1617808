/*
 * Shows the more_information_to layout and connects its back button to CloseMoreInfoTooListener,
 * which receives this activity. findViews must run first so that the button field is set.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;

import cn.ellavo.pdd.R;

@SuppressWarnings("deprecation")
public class MoreInformation_too extends BaseActivity {
	private ImageButton backButton;
	private EditText infoEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more_information_to);
		findViews();
		setupBackButton();
	}

	private void findViews() {
		backButton = (ImageButton) findViewById(R.id.information2_back);
		infoEdit = (EditText) findViewById(R.id.information2_edit);
	}

	private void setupBackButton() {
		backButton.setOnClickListener(new CloseMoreInfoTooListener(this));
	}
}
