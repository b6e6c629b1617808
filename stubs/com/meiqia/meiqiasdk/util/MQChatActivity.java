/* Stand-in for the Meiqia live chat SDK (not served by any registry): a plain screen, built in code, showing "客服", the client info (name / tel) and id it was given, and a note that live chat is not available here. */
package com.meiqia.meiqiasdk.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.Map;

public class MQChatActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		layout.setPadding(pad, pad, pad, pad);

		TextView title = new TextView(this);
		title.setText("客服");
		title.setTextSize(20);
		layout.addView(title);

		Serializable extra = getIntent().getSerializableExtra(MQIntentBuilder.EXTRA_CLIENT_INFO);
		String name = "";
		String tel = "";
		if (extra instanceof Map) {
			Map<?, ?> info = (Map<?, ?>) extra;
			name = info.get("name") == null ? "" : String.valueOf(info.get("name"));
			tel = info.get("tel") == null ? "" : String.valueOf(info.get("tel"));
		}
		String id = getIntent().getStringExtra(MQIntentBuilder.EXTRA_CUSTOMIZED_ID);
		addLine(layout, "名称：" + name);
		addLine(layout, "电话：" + tel);
		addLine(layout, "ID：" + (id == null ? "" : id));
		addLine(layout, "在线客服在此不可用（live chat is not available here）");
		setContentView(layout);
	}

	private void addLine(LinearLayout layout, String text) {
		TextView line = new TextView(this);
		line.setText(text);
		layout.addView(line);
	}
}
