/*
 * Provides the search screen: three tab labels share one click listener, and an auto-complete box
 * offers past searches read from the network_url preferences. Pressing the search button first
 * records the typed text in that history, then, for non-empty text, clears any brand values from
 * the User preferences, stores the text as searchName and opens Classificationgoods. History is
 * one comma-joined string with the newest entry first.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.WholeActivity;

public class SearchActivity extends WholeActivity {
    SharedPreferences.Editor prefsEditor;
    AutoCompleteTextView searchAuto;
    TextView searchTV1;
    TextView searchTV2;
    TextView searchTV3;
    /**
     * Created during field initialisation with this activity, so one instance serves all three tab
     * labels.
     */
    View.OnClickListener searchTVListener = new SearchTabClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        this.prefsEditor = getSharedPreferences("User", MODE_PRIVATE).edit();
        this.searchAuto = (AutoCompleteTextView) findViewById(R.id.searchAuto2);
        this.searchTV1 = (TextView) findViewById(R.id.searchTV1);
        this.searchTV2 = (TextView) findViewById(R.id.searchTV2);
        this.searchTV3 = (TextView) findViewById(R.id.searchTV3);
        this.searchTV1.setOnClickListener(this.searchTVListener);
        this.searchTV2.setOnClickListener(this.searchTVListener);
        this.searchTV3.setOnClickListener(this.searchTVListener);
        loadHistory("history", this.searchAuto);
        Button searchButton = (Button) findViewById(R.id.searchButton2);
        searchButton.setOnClickListener(new SearchButtonListener());
    }

    /**
     * Prepends the text with a trailing comma unless that text plus comma already occurs; with
     * stored hat,nothing and input shoe the result is shoe,hat,nothing, while input hat leaves it
     * unchanged. The write uses commit, so it finishes before the listener goes on.
     */
    private void saveHistory(String field, AutoCompleteTextView view) {
        String inputText = view.getText().toString();
        SharedPreferences userInfo = getSharedPreferences("network_url", MODE_PRIVATE);
        String searchHistory = userInfo.getString(field, "nothing");
        if (!searchHistory.contains(String.valueOf(inputText) + ",")) {
            StringBuilder sb = new StringBuilder(searchHistory);
            sb.insert(0, String.valueOf(inputText) + ",");
            userInfo.edit().putString("history", sb.toString()).commit();
        }
    }

    private void loadHistory(String field, AutoCompleteTextView view) {
        SharedPreferences userInfo = getSharedPreferences("network_url", MODE_PRIVATE);
        // With nothing saved yet, the default string becomes the single suggestion nothing.
        String history = userInfo.getString("history", "nothing");
        String[] hisArrays = history.split(",");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, hisArrays);
        // More than six entries are cut to the first five, while exactly six are all shown; seven
        // saved searches, for example, give five suggestions.
        if (hisArrays.length > 6) {
            String[] newArrays = new String[5];
            System.arraycopy(hisArrays, 0, newArrays, 0, 5);
            ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, newArrays);
            view.setAdapter(arrayAdapter2);
            return;
        }
        view.setAdapter(arrayAdapter);
    }

    private final class SearchButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SearchActivity.this.saveHistory("history", SearchActivity.this.searchAuto);
            // Empty text stops here, so no preferences change and no screen opens.
            if (!SearchActivity.this.searchAuto.getText().toString().equals("")) {
                SharedPreferences.Editor editor = SearchActivity.this.getSharedPreferences("User", MODE_PRIVATE).edit();
                // The brand keys are removed and searchName is set in one commit, so the User
                // preferences hold the new text without earlier brand values when the next screen
                // starts.
                editor.remove("brand_id");
                editor.remove("brand_name");
                editor.putString("searchName", SearchActivity.this.searchAuto.getText().toString());
                editor.commit();
                Intent intent = new Intent();
                intent.setClass(SearchActivity.this, Classificationgoods.class);
                SearchActivity.this.startActivity(intent);
            }
        }
    }
}
