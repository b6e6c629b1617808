/*
 * Lists shops for the user's city. onCreate registers with AppClose, reads the saved city id and
 * preference objects, queues a background refresh task and wires the search button. requestStores
 * sends a Volley GET to the given base URL plus the city id, with response and error listeners
 * that hold this activity, as the handler field also does. The back key either just closes the
 * screen or, when an sx flag is saved, clears the flag, resets the main tabs and broadcasts
 * ExitApp.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.Bean.ShopItemBean;
import cn.ellavo.pdd.page.adapter.ShopStreetAdapter;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

public class ShopStreetActivity extends BaseActivity {
    private ImageButton backButton;
    /**
     * Stays 0 when no CityId is saved in the UserInfo preferences.
     */
    String cityId = "0";
    Myapplication myApplication;
    private ImageButton selectButton;
    SharedPreferences ss;
    SharedPreferences.Editor sse;
    SharedPreferences sst;
    ShopStreetAdapter storeAdapter;
    /**
     * Ends with cityid= so requestStores can append the city id directly.
     */
    String storeListUrl = String.valueOf(ApiConfig.baseUrl) + "index.php?c=store&a=store_list&cityid=";
    List<ShopItemBean> storeList;
    ListView storeListView;
    public Handler handler = new ShopStreetHandler(this);
    String searchKeyword = "";
    String searchStoreUrl = String.valueOf(ApiConfig.baseUrl) + "index.php?c=store&a=search_store&info=";
    AutoCompleteTextView searchAuto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.shopstreet);
        AppClose.getInstance().addActivity(this);
        this.myApplication = (Myapplication) getApplication();
        initViews();
        // initViews runs before the task is queued, so cityId and the preference objects are
        // already set when the task can first run.
        BackgroundExecutor.execute(new ShopStreetRefreshTask(this));
        this.selectButton.setOnClickListener(new ShopStreetSearchClickListener(this));
    }

    protected void requestStores(String url) {
        // Method 0 is Volley's GET; with cityId 12 and storeListUrl, the request goes to
        // ...store_list&cityid=12&identity=1.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(0, String.valueOf(url) + this.cityId + "&identity=1", null, new ShopListResponseListener(this), new ShopListErrorListener(this));
        // The shopstreet tag lets these requests be cancelled as a group through the shared queue.
        jsonRequest.setTag("shopstreet");
        Myapplication.getRequestQueue().add(jsonRequest);
    }

    protected void bindItemClick() {
        this.storeListView.setOnItemClickListener(new ShopItemClickListener(this));
    }

    private void initViews() {
        this.backButton = (ImageButton) findViewById(R.id.ssbackbtn);
        this.searchAuto = (AutoCompleteTextView) findViewById(R.id.ssActv);
        this.selectButton = (ImageButton) findViewById(R.id.ssselect);
        this.storeListView = (ListView) findViewById(R.id.shoplist);
        this.sst = getSharedPreferences("UserInfo", MODE_PRIVATE);
        this.cityId = this.sst.getString("CityId", "0");
        this.ss = getSharedPreferences("User", MODE_PRIVATE);
        this.sse = this.ss.edit();
        this.backButton.setOnClickListener(new ShopStreetBackClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            // A missing or empty sx value means a plain finish; any other value is removed and
            // committed, and the app is reset to its first tab before exiting.
            if (this.ss.getString("sx", "").equals("")) {
                finish();
            } else {
                this.sse.remove("sx");
                this.sse.commit();
                this.myApplication.getTabHost().setCurrentTab(0);
                this.myApplication.getRadioTab1().setChecked(true);
                exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void exitApp() {
        Intent intent = new Intent();
        intent.setAction("ExitApp");
        sendBroadcast(intent);
        ShopStreetActivity.super.finish();
    }

    @Override
    protected void onDestroy() {
        this.backButton = null;
        this.searchAuto = null;
        this.selectButton = null;
        this.storeListView = null;
        this.storeAdapter = null;
        this.storeList = null;
        super.onDestroy();
    }
}
