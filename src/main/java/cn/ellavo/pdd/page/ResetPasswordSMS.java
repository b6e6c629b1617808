/*
 * Builds the password reset screen without a title bar, looks up the back button, two password
 * fields and two buttons, then attaches a listener object built with this activity to each of
 * them. The three bind calls come after the lookups because they dereference those fields.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import cn.ellavo.pdd.R;

public class ResetPasswordSMS extends BaseActivity {
    EditText confirmPasswordField;
    private Button resetLoginButton;
    EditText passwordField;
    /**
     * Never assigned here, so it stays 0 unless a listener holding this activity sets it.
     */
    int pendingSeconds;
    Button loginButton;
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.reset_pw);
        this.backButton = (ImageButton) findViewById(R.id.reset_backbtn);
        this.passwordField = (EditText) findViewById(R.id.reset_pw);
        this.confirmPasswordField = (EditText) findViewById(R.id.reset_pass);
        this.resetLoginButton = (Button) findViewById(R.id.reset_login);
        this.loginButton = (Button) findViewById(R.id.uc_loginloginbtn);
        bindBackListener();
        bindResetListener();
        bindEditListeners();
    }

    private void bindEditListeners() {
        this.passwordField.setOnFocusChangeListener(new PhoneFocusLostListener(this));
        // The first password field reacts to focus changes, while the confirmation field reacts to
        // every edit.
        this.confirmPasswordField.addTextChangedListener(new ButtonStateTextWatcher(this));
        this.loginButton.setOnClickListener(new ResetPasswordClickListener(this));
    }

    private void bindResetListener() {
        this.resetLoginButton.setOnClickListener(new LoginNavigationClickListener(this));
    }

    private void bindBackListener() {
        this.backButton.setOnClickListener(new ResetPasswordCloseClickListener(this));
    }
}
