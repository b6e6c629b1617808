/*
 * Hosts the SMS path of password recovery, or a change-password screen when opened from the login
 * page. onCreate binds the views, then the next, focus, text and send-code listeners, each of
 * which gets this activity. onDestroy cancels pending requests tagged "VerificationCode" and drops
 * the view references.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.Myapplication;

public class FindPsdForSMS extends BaseActivity {

	private ImageButton backButton;
	EditText phoneInput, codeInput;
	Button nextButton;
	private Button sendCodeButton;
	private TextView titleView;
	String userEmail;
	int countdownSeconds;
	String fromPage = "";
	String cachedPhone = "";
	String phoneNumber, verifyCode;
	CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uc_findpsdforsms);
		AppClose.getInstance().addActivity(this);
		// initViews has to run first, because both bind methods dereference the views it looks up.
		initViews();
		bindNextButton();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		// Cancelling by tag keeps Volley from delivering a queued response to callbacks of this
		// destroyed activity.
		Myapplication.getRequestQueue().cancelAll("VerificationCode");
		backButton = null;
		phoneInput = null;
		codeInput = null;
		nextButton = null;
		sendCodeButton = null;
		titleView = null;
		System.gc();
		super.onDestroy();
	}

	private void bindListeners() {
		phoneInput.setOnFocusChangeListener(new FindPsdSmsFocusListener(this));
		
		codeInput.addTextChangedListener(new FindPsdSmsTextWatcher(this));
		
		

		sendCodeButton.setOnClickListener(new FindPsdSmsSubmitClickListener(this));
	}

	private void bindNextButton() {
		nextButton.setOnClickListener(new FindPsdSmsCodeClickListener(this));
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.uc_findsmsbackbtn);
		nextButton = (Button) findViewById(R.id.uc_findsmsbt1);
		sendCodeButton = (Button) findViewById(R.id.uc_findsmsbt2);
		phoneInput = (EditText) findViewById(R.id.uc_findsmstext1);
		codeInput = (EditText) findViewById(R.id.uc_findsmstext2);
		titleView = (TextView) findViewById(R.id.uc_registertitle);
		// The "from" extra picks the title: only "UserCenterActivity_Login" swaps in the
		// change-password text below; any other value leaves the layout's title in place.
		fromPage = getIntent().getStringExtra("from");
		if (fromPage.equals("UserCenterActivity_Login")) {
			titleView.setText("修改密码");
		}

		backButton.setOnClickListener(new FindPsdSmsBackClickListener(this));
	}
}
