/*
 * Builds the user screen: reads the stored user id, shows either the guest panel with its login
 * button or the member panel, sends every menu section and row to one shared
 * UserCenterMenuListener, and fetches user info when a name is stored. bindViews must run before
 * the panel choice because it is what loads userId; exitApp broadcasts ExitApp and finishes.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.httpdate.WholeActivity;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * 类说明：会员Activity
 */
public class UserCenterActivity extends WholeActivity {
    private LinearLayout guestPanel;
    private LinearLayout memberPanel;
    private LinearLayout section1;
    private LinearLayout section2;
    private LinearLayout section3;
    private LinearLayout section4;
    private LinearLayout section5;
    private RelativeLayout row4;
    private RelativeLayout row5;
    private RelativeLayout row6;
    private RelativeLayout row7;
    private RelativeLayout row8;
    private RelativeLayout row9;
    private RelativeLayout row10;
    private RelativeLayout row11;
    private Button quitLoginButton;
    private Button loginButton;
    Myapplication app;
    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private String cachedUserName;
    /**
     * Starts as "" and is replaced in bindViews, where a missing user_id becomes "0", the value
     * that selects the guest panel.
     */
    String userId = "";
    TextView userInfoView;
    TextView userGradeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// hide title
        this.setContentView(R.layout.usercenter_user);
        app = (Myapplication) this.getApplication();
        // Loads prefs and userId and finds the views; every line below depends on this having run.
        bindViews();
        // itemClickListener is already set here, because field initializers run when the activity
        // object is built, before onCreate.
        section1.setOnClickListener(itemClickListener);
        section2.setOnClickListener(itemClickListener);
        section3.setOnClickListener(itemClickListener);
        section4.setOnClickListener(itemClickListener);
        section5.setOnClickListener(itemClickListener);
        row4.setOnClickListener(itemClickListener);
        row5.setOnClickListener(itemClickListener);
        row6.setOnClickListener(itemClickListener);
        row7.setOnClickListener(itemClickListener);
        row8.setOnClickListener(itemClickListener);
        row9.setOnClickListener(itemClickListener);
        row10.setOnClickListener(itemClickListener);
        row11.setOnClickListener(itemClickListener);
        // Example: with no user_id stored, userId is "0" and only guestPanel shows; with "37"
        // stored, only memberPanel shows.
        if (userId.equals("0")) {
            guestPanel.setVisibility(View.VISIBLE);
            memberPanel.setVisibility(View.GONE);
        } else {
            guestPanel.setVisibility(View.GONE);
            memberPanel.setVisibility(View.VISIBLE);
        }
        // Runs whichever panel is visible; loadUserInfo checks the stored name itself.
        loadUserInfo();
        loginButton.setOnClickListener(new UserCenterLoginListener(this));
        quitLoginButton.setOnClickListener(new UserCenterLogoutListener(this));
    }

    private void bindViews() {
        prefs = this.getSharedPreferences("User", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The "0" default here differs from the "" default used for the uid in loadUserInfo's URL.
        userId = prefs.getString("user_id", "0");
        guestPanel = (LinearLayout) findViewById(R.id.ucl1);
        memberPanel = (LinearLayout) findViewById(R.id.ucl2);
        userInfoView = (TextView) findViewById(R.id.userInfo);
        userGradeView = (TextView) findViewById(R.id.userGrade);
        quitLoginButton = (Button) findViewById(R.id.uc_quitlogin);
        loginButton = (Button) findViewById(R.id.loginbtn);
        section1 = (LinearLayout) findViewById(R.id.lltext1_user);
        section2 = (LinearLayout) findViewById(R.id.lltext2_user);
        section3 = (LinearLayout) findViewById(R.id.lltext3_user);
        section4 = (LinearLayout) findViewById(R.id.lltext4_user);
        section5 = (LinearLayout) findViewById(R.id.lltext5_user);
        row4 = (RelativeLayout) findViewById(R.id.rltext4_user);
        row5 = (RelativeLayout) findViewById(R.id.rltext5_user);
        row6 = (RelativeLayout) findViewById(R.id.rltext6_user);
        row7 = (RelativeLayout) findViewById(R.id.rltext7_user);
        row8 = (RelativeLayout) findViewById(R.id.rltext8_user);
        row9 = (RelativeLayout) findViewById(R.id.rltext9_user);
        row10 = (RelativeLayout) findViewById(R.id.rltext10_user);
        row11 = (RelativeLayout) findViewById(R.id.rltext11_user);
    }

    //单击事件监听
    private View.OnClickListener itemClickListener = new UserCenterMenuListener(this);

    //加载用户信息
    private void loadUserInfo() {
        // Sends the request only when a non-empty name is stored; otherwise the info views keep
        // their layout text.
        if (!prefs.getString("name", "").equals("")) {
            String url = ApiConfig.baseUrl + "index.php?c=user&a=userinfo&uid="
                    + prefs.getString("user_id", "");
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Method.GET, url, null,
                    new UserCenterInfoListener(this), new UserCenterErrorListener(this));
            // The tag lets queued requests carrying it be cancelled as a group through the request
            // queue.
            jsonRequest.setTag("ddaa");
            Myapplication.getRequestQueue().add(jsonRequest);
        }
    }

    protected void exitApp() {
        //发送退出BroadcastReceiver消息
        Intent intent = new Intent();
        // Receivers registered for the ExitApp action get this broadcast, and this activity then
        // finishes itself.
        intent.setAction("ExitApp");
        sendBroadcast(intent);
        super.finish();
    }
}
