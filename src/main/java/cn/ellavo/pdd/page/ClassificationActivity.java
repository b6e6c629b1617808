/*
 * Search screen that offers autocomplete from past queries and opens Classificationgoods with the
 * typed query. History is kept as one comma-joined string under "history" in the "network_url"
 * preferences, while the query itself goes to the "User" preferences through an editor created in
 * onCreate. A click saves history first, then navigates only for non-empty text.
 */
package cn.ellavo.pdd.page;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import cn.ellavo.pdd.R;

public class ClassificationActivity extends Activity {
	/**
	 * Editor on the "User" preferences, created in onCreate before the click listener can use it.
	 */
	private SharedPreferences.Editor prefsEditor;
	private AutoCompleteTextView searchInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.classification);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		SharedPreferences sp = getSharedPreferences("User", MODE_PRIVATE);
		prefsEditor = sp.edit();
		searchInput = ((AutoCompleteTextView) this.findViewById(R.id.searchAuto));
		loadHistory("history", searchInput);
		Button searchButton = ((Button) this.findViewById(R.id.searchButton));
		searchButton.setOnClickListener(new SearchClickListener());
	}

	// 保存搜索历史记录
	private void saveHistory(String spKey, AutoCompleteTextView autoCompleteTv) {
		String name = autoCompleteTv.getText().toString();
		SharedPreferences sp = getSharedPreferences("network_url", MODE_PRIVATE);
		String spSearch = sp.getString(spKey, "nothing");
		if (!spSearch.contains(name + ",")) {
			StringBuilder builder = new StringBuilder(spSearch);
			builder.insert(0, name + "" + ",");
			sp.edit().putString("history", builder.toString()).commit();
		}
	}

	// 加载搜索历史记录
	private void loadHistory(String spKey, AutoCompleteTextView autoCompleteTv) {
		SharedPreferences sp = getSharedPreferences("network_url", MODE_PRIVATE);
		String spSearch = sp.getString("history", "nothing");
		String[] valuesArray = spSearch.split(",");
		ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(this, R.layout.simple_dropdown_item, valuesArray);
		if (valuesArray.length > 6) {
			String[] str = new String[5];
			System.arraycopy(valuesArray, 0, str, 0, 5);
			autoAdapter = new ArrayAdapter<String>(this, R.layout.simple_dropdown_item, str);
		}
		autoCompleteTv.setAdapter(autoAdapter);
	}

	private final class SearchClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			saveHistory("history", searchInput);
			if (!searchInput.getText().toString().equals("")) {
				// Clears any stored brand selection and records the query before opening the
				// results screen.
				prefsEditor.remove("brand_id");
				prefsEditor.remove("brand_name");
				prefsEditor.putString("searchName", searchInput.getText().toString());
				prefsEditor.commit();
				Intent intent = new Intent();
				intent.setClass(ClassificationActivity.this, Classificationgoods.class);
				startActivity(intent);
			}
		}
	}
}
