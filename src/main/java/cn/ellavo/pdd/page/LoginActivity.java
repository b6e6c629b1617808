/*
 * Builds the sign-in screen from the uc_login layout and hands each user action to its own
 * listener object, which receives this activity: back, register, forgot password, password
 * visibility, username focus, password text changes and the login button. The remember check box
 * is restored from the boolean "login" in the private "User" preferences, which MainActivity reads
 * too. The password field starts masked. showLoading is static, so any activity can show the
 * shared loading dialog, and the dialog's reference stays in loadingDialog2 so it can be dismissed
 * later.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.Myapplication;

@SuppressWarnings("deprecation")
public class LoginActivity extends BaseActivity {
	private ImageButton backButton;
	EditText usernameEdit;
	EditText passwordEdit;
	String savedUser = "";
	String savedPassword = "";
	int savedCode;
	String token = "";
	String account = "";
	String nickname = "";
	private Button loginButton;
	private Button registerButton;
	private TextView forgotText;
	SharedPreferences.Editor prefsEditor;
	SharedPreferences userPrefs;
	/**
	 * Holds the dialog from the latest showLoading call; each call overwrites it, so only the
	 * newest dialog can be reached through this field.
	 */
	public static Dialog loadingDialog2;
	String savedCode2;
	String savedText;
	Boolean loginState;
	CheckBox rememberBox, showPasswordBox;
	Intent loginIntent, nextIntent;
	Myapplication app;

	Context context;

	/**
	 * Built when the activity is constructed, with this activity passed in; onDestroy sets it to
	 * null.
	 */
	Handler handler = new LoginHandler(this);

	@SuppressLint("WorldReadableFiles")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uc_login);

		AppClose.getInstance().addActivity(this);

		app = (Myapplication) getApplication();
		loginButton = (Button) findViewById(R.id.uc_loginloginbtn);
		showPasswordBox = (CheckBox) findViewById(R.id.uc_loginswitch);
		passwordEdit = (EditText) findViewById(R.id.uc_loginpsd);
		usernameEdit = (EditText) findViewById(R.id.uc_loginusername);
		registerButton = (Button) findViewById(R.id.uc_freeregistration);
		forgotText = (TextView) findViewById(R.id.uc_findpassword);
		backButton = (ImageButton) findViewById(R.id.uc_backbtn);
		rememberBox = (CheckBox) findViewById(R.id.uc_loginrmb);

		context = loginButton.getContext();
		userPrefs = getSharedPreferences("User",
				MODE_PRIVATE);
		prefsEditor = userPrefs.edit();

		// The remember box starts checked only when the last sign-in was remembered ("login").
		if (!userPrefs.getBoolean("login", false)) {
			rememberBox.setChecked(false);
		} else {
			rememberBox.setChecked(true);
		}
		backButton.setOnClickListener(new CloseLoginListener(this));

		registerButton.setOnClickListener(registerListener);
		forgotText.setOnClickListener(new ForgotPasswordListener(this));

		initPasswordField();// 密码可见/隐身

		bindListeners();
	}

	@Override
	protected void onDestroy() {
		// Drops view and handler references before the superclass teardown; System.gc only asks
		// the runtime to collect and does not force it.
		prefsEditor = null;
		registerButton = null;
		forgotText = null;
		usernameEdit = null;
		passwordEdit = null;
		passwordEdit = null;
		loginButton = null;
		backButton = null;
		handler = null;
		System.gc();
		super.onDestroy();
	}

	/**
	 * The context must be an Activity because of the cast below, or a ClassCastException is
	 * thrown. Back cannot cancel this dialog, so the caller has to dismiss loadingDialog2 itself.
	 */
	public static void showLoading(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loading, null);// 得到加载view
		loadingDialog2 = new Dialog(context, R.style.MyLoading);// 创建自定义样式dialog
		loadingDialog2.setContentView(v);
		loadingDialog2.setCancelable(false);// 不可以用“返回键”取消

		DisplayMetrics dm = new DisplayMetrics();

		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		int widthPixels = dm.widthPixels;
		WindowManager.LayoutParams params = loadingDialog2.getWindow()
				.getAttributes();

		// Both sides come from the screen width, so the dialog is square: on a 1080-pixel-wide
		// screen each side is 1080 / 3 = 360 pixels.
		params.width = widthPixels / 3; // 宽度

		params.height = widthPixels / 3; // 高度

		loadingDialog2.getWindow().setAttributes(params);

		loadingDialog2.show();
	}

	/**
	 * Instance field initializers run before onCreate, so this listener already exists when
	 * onCreate attaches it to the register button.
	 */
	private View.OnClickListener registerListener = new OpenRegisterListener(
			this);

	private void bindListeners() {
		usernameEdit.setOnFocusChangeListener(new UsernameFocusListener(this));
		passwordEdit.addTextChangedListener(new TextCaptureWatcher(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
	}

	private void initPasswordField() {
		// Masked at start; the listener on the visibility check box handles switching it.
		passwordEdit.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
		showPasswordBox.setOnClickListener(new PasswordVisibilityListener(this));
	}

	/**
	 * Sends a broadcast with the action "ExitApp" to any receivers registered for it, then
	 * finishes only this activity.
	 */
	protected void exitApp() {
		Intent intent = new Intent();
		intent.setAction("ExitApp");
		sendBroadcast(intent);
		super.finish();
	}
}
