/*
 * Lists the sub-salespeople on the user's team and lets the user search them. onCreate sets up the
 * views and reads user_id. It starts a background runnable holding this activity and wires the
 * search button. searchTeam swaps the empty-state container for the list's scroll view and queues
 * a Volley GET whose listeners receive this activity. The public handler, also built with this
 * activity, is the object other threads can post messages to.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.BaseActivity;
import cn.ellavo.pdd.page.SpAccountListview;
import cn.ellavo.pdd.page.Bean.NoticeBean;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

public class Distribution_Team extends BaseActivity {

    SpAccountListview teamList;
    RelativeLayout teamContainer;
    private ImageButton searchButton;
    ScrollView scrollView;
    private ImageButton backButton;
    EditText searchEdit;
    TextView tvTitle;
    TextView tvSubtitle;
    String userId;
    private SharedPreferences prefs;
    List<NoticeBean> members;
    /**
     * Starts as an empty string rather than null, so it can be concatenated or compared without a
     * null check.
     */
    String searchKeyword = "";
    /**
     * The URL ends with "uid=", so the user id and any further parameters must be appended before
     * use.
     */
    String teamUrl = ApiConfig.baseUrl + "?c=user&a=team_list&uid=";
    String emptyText = "";

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // no title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.uc_team);
        // Must come before the two following lines, because searchButton is only assigned inside
        // initViews and would be null otherwise.
        initViews();
        BackgroundExecutor.execute(new TeamRequestRunnable(this));
        searchButton.setOnClickListener(new TeamSearchClickListener(
                this));
    }

    @SuppressWarnings("deprecation")
    private void initViews() {
        teamList = (SpAccountListview) findViewById(R.id.uc_teamList);
        scrollView = (ScrollView) findViewById(R.id.uc_teamsv);
        tvTitle = (TextView) findViewById(R.id.uc_teamTV1);
        tvSubtitle = (TextView) findViewById(R.id.uc_teamTV2);
        teamContainer = (RelativeLayout) findViewById(R.id.teamLL);
        backButton = (ImageButton) findViewById(R.id.team_back);
        searchEdit = (EditText) this.findViewById(R.id.team_edit);
        searchButton = (ImageButton) this.findViewById(R.id.teamIB);

        prefs = getSharedPreferences("User", Context.MODE_PRIVATE);
        userId = prefs.getString("user_id", "");

        backButton.setOnClickListener(new TeamBackClickListener(this));
    }

    /**
     * 搜索团队成员
     */
    final void searchTeam(String url) {
        // Hides the empty-state container and shows the list area before the request, so a new
        // search clears an earlier empty message from view.
        teamContainer.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Method.GET,
                url, null, new TeamMembersResponseListener(this),
                new TeamMembersErrorListener(this));
        // The tag allows cancelAll("searchJson23") on the shared queue.
        jsonObjectRequest.setTag("searchJson23");
        Myapplication.getRequestQueue().add(jsonObjectRequest);

    }

    /**
     * 绑定列表点击事件
     */
    final void bindItemClick() {
        // Requires teamList from initViews. Calling again replaces the previous listener.
        teamList.setOnItemClickListener(new TeamMemberItemClickListener(this));
    }

    /**
     * 显示空提示页面
     */
    final void showEmptyView() {
        // Each call appends another image and label to teamContainer without removing older ones.
        ImageView emptyImage = new ImageView(this);
        emptyImage.setBackgroundResource(R.drawable.emptyuser);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyImage.setLayoutParams(params);

        TextView emptyText = new TextView(this);
        emptyText.setText("暂时没有下级业务人员");
        emptyText.setTextColor(Color.parseColor("#666666"));
        emptyText.setTextSize(20);
        emptyText.setGravity(Gravity.CENTER_VERTICAL);

        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        l.addRule(RelativeLayout.CENTER_IN_PARENT);
        l.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The 250-pixel bottom margin sits slightly higher than the customer pages' 200.
        l.setMargins(0, 0, 0, 250);
        emptyText.setLayoutParams(l);
        teamContainer.addView(emptyImage);
        teamContainer.addView(emptyText);
    }

    /**
     * As a field initializer, this runs when the activity object is constructed, before onCreate.
     * The handler therefore exists before the background runnable starts.
     */
    public Handler handler = new TeamHandler(this);
}
