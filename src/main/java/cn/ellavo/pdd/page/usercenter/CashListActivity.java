/*
 * Lists records from the withdrawcash_list endpoint page by page. onCreate inflates the cashlist
 * layout and runs initViews, which looks up the list, empty-state and paging views and reads
 * user_id from the "User" preferences. It then passes the activity to CashListRefreshRunnable on
 * BackgroundExecutor. loadCashList GETs the URL with uid and page appended, tagged
 * CashlistActivity, handing this activity to its response and error listeners, as the constructor
 * does with CashListHandler. The paging and list fields are package-visible.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.BaseActivity;
import cn.ellavo.pdd.page.Bean.DetailBean;
import cn.ellavo.pdd.page.adapter.CashListAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

public class CashListActivity extends BaseActivity {

    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cashlist);
        initViews();
        // Queued after initViews, so userId is already read when a request URL is built.
        BackgroundExecutor.execute(new CashListRefreshRunnable(this));
    }

    protected void loadCashList() {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                listUrl + userId + "&page=" + page, null,
                new CashListResponseListener(this), new CashListErrorListener(this)
        );
        // With user_id "0" and page 1 the URL ends in withdrawcash_list&uid=0&page=1. page is read
        // at call time, so set it before calling to choose a page. The tag must match the one
        // cancelled in onDestroy.
        jsonObjectRequest.setTag("CashlistActivity");
        Myapplication.getRequestQueue().add(jsonObjectRequest);
    }

    @Override
    protected void onDestroy() {
        Myapplication.getRequestQueue().cancelAll("CashlistActivity");
        backButton = null;
        listView = null;
        noneLayout = null;
        firstPageView = null;
        pageNumEdit = null;
        lastPageView = null;
        details = null;
        adapter = null;
        System.gc();
        super.onDestroy();
    }

    ListView listView;
    List<DetailBean> details;
    RelativeLayout noneLayout;
    TextView firstPageView, lastPageView;
    EditText pageNumEdit;
    CashListAdapter adapter;
    String userId = "", listUrl = ApiConfig.BASE_URL + "index.php?c=user&a=withdrawcash_list&uid=";
    SharedPreferences preferences;
    /**
     * page starts at 1; totalPages, pageSize and pageCount are 0 until assigned.
     */
    int page = 1, totalPages, pageSize, pageCount;
    String startPage = "1", endPage = "1";
    public Handler handler;

    public CashListActivity() {
        // Created in the constructor, so it exists before onCreate queues background work.
        handler = new CashListHandler(this);
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.clbtn);
        listView = (ListView) findViewById(R.id.orderlist);
        noneLayout = (RelativeLayout) findViewById(R.id.clnone);
        firstPageView = (TextView) findViewById(R.id.clfPage);
        pageNumEdit = (EditText) findViewById(R.id.clNum);
        lastPageView = (TextView) findViewById(R.id.cllPage);

        preferences = getSharedPreferences("User", MODE_PRIVATE);
        // An absent user_id becomes "0", which is then sent as uid.
        userId = preferences.getString("user_id", "0");

        backButton.setOnClickListener(new CashListBackListener(this));
    }

}
