/*
 * Shows one team member's details. onCreate finds the name, phone, registration time and level
 * fields and reads the member id from the "uid" intent extra. It then queues a team_detail request
 * whose listeners receive this activity.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.BaseActivity;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

public class Distribution_TeamItem extends BaseActivity {

    TextView tvName;
    TextView tvPhone;
    TextView tvLevel;
    private String uid;
    private ImageButton backButton;
    private String detailUrl;
    TextView tvTitle;
    TextView tvRegisterTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // no title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.team_item);
        initViews();
        // Must follow initViews, because uid is only read there.
        loadDetail();
    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.team_item_tv);
        tvName = (TextView) findViewById(R.id.team_item_TV1);
        tvPhone = (TextView) findViewById(R.id.team_item_TV2);
        tvRegisterTime = (TextView) findViewById(R.id.team_item_TV3);
        tvLevel = (TextView) findViewById(R.id.team_item_TV4);
        backButton = (ImageButton) findViewById(R.id.team_item_back);

        // Without a "uid" extra this is null, and string concatenation then puts the text "null"
        // into the request URL.
        uid = getIntent().getStringExtra("uid");
        backButton.setOnClickListener(new TeamItemBackClickListener(this));
    }

    /**
     * 加载团队详情
     */
    private void loadDetail() {
        // For uid "15" the query becomes "?c=user&a=team_detail&id=15" after ApiConfig.baseUrl.
        detailUrl = ApiConfig.baseUrl + "?c=user&a=team_detail&id=" + uid;

        JsonObjectRequest myrequest = new JsonObjectRequest(Method.GET,
                detailUrl, null, new DistributionTeamInfoListener(this),
                new DistributionTeamErrorListener(this));
        // Cancellable through cancelAll("team_item") on the shared queue.
        myrequest.setTag("team_item");

        Myapplication.getRequestQueue().add(myrequest);

    }
}
