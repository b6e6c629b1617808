/*
 * Sets up the account registration screen: it drops the title bar, inflates the form, finds its
 * seven text fields and its buttons, masks the password, and gives each clickable view a listener
 * object built with this activity. Those listener objects receive the activity itself, so the
 * package-private fields here are the state they can read and change. On destroy, queued Volley
 * requests tagged VerificationCode are cancelled and the view references are cleared.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.Myapplication;

public class RegisteredActivity extends BaseActivity {
    /**
     * Not assigned anywhere in this class; this field, verificationPhone and pendingText are left
     * for the listener objects that hold this activity.
     */
    CountDownTimer codeCountDownTimer;
    EditText confirmPasswordField;
    Button registerButton;
    private ImageButton backButton;
    EditText verifyCodeField;
    EditText nameField;
    EditText phoneField;
    private Button submitButton;
    String verificationPhone;
    EditText accountField;
    EditText inviteCodeField;
    private TextView registerLink;
    CheckBox showPasswordCheckBox;
    EditText passwordField;
    String pendingText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView,
        // which is why it comes first.
        requestWindowFeature(1);
        setContentView(R.layout.uc_registered);
        // bindViews must run before the three setup calls, because each of them dereferences
        // fields that only bindViews assigns; reordering them would throw a NullPointerException.
        bindViews();
        setupPasswordAndCheckBox();
        setRegisterListener();
        setSubmitListener();
    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag stops delivery of any pending VerificationCode response once the
        // screen is gone.
        Myapplication.getRequestQueue().cancelAll("VerificationCode");
        this.phoneField = null;
        this.passwordField = null;
        this.inviteCodeField = null;
        this.confirmPasswordField = null;
        this.nameField = null;
        this.verifyCodeField = null;
        this.backButton = null;
        this.registerLink = null;
        System.gc();
        super.onDestroy();
    }

    private void setRegisterListener() {
        this.registerButton.setOnClickListener(new SendCodeClickListener(this));
    }

    private void setSubmitListener() {
        this.submitButton.setOnClickListener(new RegisterClickListener(this));
    }

    private void setupPasswordAndCheckBox() {
        // The password starts masked whatever the layout says; switching its visibility is left to
        // the check box listener.
        this.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        this.showPasswordCheckBox.setOnClickListener(new PasswordVisibilityToggleListener(this));
    }

    private void bindViews() {
        this.registerLink = (TextView) findViewById(R.id.uc_registerlink);
        this.backButton = (ImageButton) findViewById(R.id.uc_registerbackbtn);
        this.registerButton = (Button) findViewById(R.id.uc_registerbt1);
        this.showPasswordCheckBox = (CheckBox) findViewById(R.id.uc_registerbt2);
        this.submitButton = (Button) findViewById(R.id.uc_registerbt3);
        this.accountField = (EditText) findViewById(R.id.uc_registertext1);
        this.verifyCodeField = (EditText) findViewById(R.id.uc_registertext2);
        this.nameField = (EditText) findViewById(R.id.uc_registertext3);
        this.confirmPasswordField = (EditText) findViewById(R.id.uc_registertext4);
        this.inviteCodeField = (EditText) findViewById(R.id.uc_registertext5);
        this.passwordField = (EditText) findViewById(R.id.uc_registertext6);
        this.phoneField = (EditText) findViewById(R.id.uc_registertext7);
        this.backButton.setOnClickListener(new ActivityCloseClickListener(this));
        this.registerLink.setOnClickListener(new UserAgreementClickListener(this));
    }
}
