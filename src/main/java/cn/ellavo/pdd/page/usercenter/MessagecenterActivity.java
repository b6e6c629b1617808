/*
 * Lists the user's messages one page at a time. onCreate registers the activity with AppClose,
 * starts the push agent and binds the views, which also reads the user id. It then runs
 * MessageCenterRefreshRunnable on BackgroundExecutor and sets the item click listener.
 * loadMessages builds a Volley GET from messageListUrl, userId and pageNo and hands this activity
 * to its load and error listeners. handler, the page fields and the list fields are shared with
 * those helper classes through package or public access.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.AppClose;
import cn.ellavo.pdd.page.BaseActivity;
import cn.ellavo.pdd.page.Bean.MessageBean;
import cn.ellavo.pdd.page.adapter.MessageCenterAdapter;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.umeng.message.PushAgent;

import java.util.List;

public class MessagecenterActivity extends BaseActivity {

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	String userId = "";
	private ImageButton backButton;
	String emptyText = "";
	String extraText = "";

	LinearLayout emptyLayout; // 暂无消息布局

	int pageCount;
	int pageIndex;
	int currentPage;
	EditText pageInput;
	TextView firstPageView;
	TextView lastPageView;

	List<MessageBean> messages;
	MessageCenterAdapter messageAdapter;
	ListView messageList;

	/**
	 * The 1-based page number appended to each request; loadMessages reads its current value, so
	 * it must be changed before calling loadMessages to fetch another page.
	 */
	int pageNo = 1;
	String pageCountText = "1";
	String currentPageText = "1";
	/**
	 * Unlike the other screens, this URL adds "index.php" before the query. For user 7 on page 2
	 * the full request is baseUrl + "index.php?c=user&a=msg_list&uid=7&page=2".
	 */
	String messageListUrl = ApiConfig.baseUrl + "index.php?c=user&a=msg_list&uid=";

	public Handler handler = new MessageCenterHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uc_messagecenter);

		// 添加activity, 退出所有activity
		AppClose.getInstance().addActivity(this);
		PushAgent.getInstance(this).onAppStart();

		// Must run before the refresh runnable is queued and before the click listener is set,
		// because it assigns messageList and userId, which loadMessages reads.
		bindViews();

		BackgroundExecutor.execute(new MessageCenterRefreshRunnable(this));

		messageList.setOnItemClickListener(new MessageCenterItemClickListener(this));
	}

	final void loadMessages()
	{
		// The request is built at call time, so it uses whatever userId and pageNo hold at that
		// moment.
		final JsonObjectRequest messageRequest=new JsonObjectRequest(Method.GET, messageListUrl+userId+("&page=")+pageNo, null, new MessageCenterLoadListener(this),new MessageCenterErrorListener(this));
		messageRequest.setTag("messageResultq");
		Myapplication.getRequestQueue().add(messageRequest);
	}
	
	private void bindViews() {
		backButton = (ImageButton) findViewById(R.id.ucmcback);
		emptyLayout = (LinearLayout) findViewById(R.id.mcNone);
		messageList = (ListView) findViewById(R.id.mclist);
		firstPageView = (TextView) findViewById(R.id.mcfPage);
		pageInput = (EditText) findViewById(R.id.mcNum);
		lastPageView = (TextView) findViewById(R.id.mclPage);

		prefs = getSharedPreferences("User", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// Falls back to "0", not the empty string, when no user is stored, so the request still
		// carries a uid value.
		userId = prefs.getString("user_id", "0");

		backButton.setOnClickListener(new MessageCenterBackClickListener(this));
	}

}
