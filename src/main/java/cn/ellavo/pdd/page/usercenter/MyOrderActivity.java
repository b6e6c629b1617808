/*
 * Shows the user's distribution income summary for the week and the total, covering both personal
 * and team figures. onCreate binds the summary TextViews and buttons, reads the user id, queues
 * MyOrderLoadTask on BackgroundExecutor, and sets the order, cash-out and cash-list click
 * listeners. loadOrders issues a Volley GET to dist_bills whose response goes to
 * IncomeSummaryListener. The view fields and handler are package or public so the listener and
 * task classes in this package can reach them.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.BaseActivity;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

public class MyOrderActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView orderButton;
	private TextView listButton;
	private Button actionButton;
	SharedPreferences prefs;
	/**
	 * For user 3 the full request is baseUrl + "index.php?c=user&a=dist_bills&uid=3".
	 */
	String loadUrl = ApiConfig.baseUrl
			+ "index.php?c=user&a=dist_bills&uid=";
	String userId = "";
	TextView bigMySaleView;
	TextView weekMySaleView;
	TextView smallMySaleView;
	TextView weekMyIncomeView;
	TextView weekMyReturnView;
	TextView weekTeamIncomeView;
	TextView weekTeamSaleView;
	TextView weekTeamReturnView;
	TextView smallMyIncomeView;

	public Handler handler = new MyOrderHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uc_myorder);

		// Must come first: it assigns the buttons whose listeners are set below and the userId
		// that loadOrders appends.
		bindViews();

		BackgroundExecutor.execute(new MyOrderLoadTask(this));
		orderButton
				.setOnClickListener(new DistributionOrderClickListener(this));
		// actionButton opens the cash-out flow and listButton the cash list, each through its own
		// listener class given this activity.
		actionButton.setOnClickListener(new ToCashClickListener(this));
		listButton.setOnClickListener(new CashListClickListener(this));

	}

	final void loadOrders() {
		final JsonObjectRequest orderRequest = new JsonObjectRequest(
				Method.GET, loadUrl + userId, null,
				new IncomeSummaryListener(this),
				new IncomeSummaryErrorListener(this));
		// The tag lets this request be removed from the shared queue with
		// cancelAll("myorderlist").
		orderRequest.setTag("myorderlist");
		Myapplication.getRequestQueue().add(orderRequest);

	}

	private void bindViews() {
		backButton = (ImageButton) findViewById(R.id.mobtn);
		orderButton = (TextView) findViewById(R.id.morderbtn);
		bigMySaleView = (TextView) findViewById(R.id.bmysale);
		smallMyIncomeView = (TextView) findViewById(R.id.smyincome);
		smallMySaleView = (TextView) findViewById(R.id.smysale);

		weekMyIncomeView = (TextView) findViewById(R.id.wmyincome);
		weekMySaleView = (TextView) findViewById(R.id.wmysale);
		weekMyReturnView = (TextView) findViewById(R.id.wmyreturn);
		weekTeamIncomeView = (TextView) findViewById(R.id.wteamincome);
		weekTeamSaleView = (TextView) findViewById(R.id.wteamsale);
		weekTeamReturnView = (TextView) findViewById(R.id.wteamreturn);
		listButton = (TextView) findViewById(R.id.molist);
		actionButton = (Button) findViewById(R.id.uc_myorderBtn);

		prefs = getSharedPreferences("User", MODE_PRIVATE);
		// Defaults to "0" when no user is stored, so the URL always ends in a uid value.
		userId = prefs.getString("user_id", "0");

		backButton.setOnClickListener(new MyOrderBackClickListener(this));
	}

}
