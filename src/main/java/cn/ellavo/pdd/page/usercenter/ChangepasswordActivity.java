/*
 * Shows a change-password screen with fields for the old password, the new one and its
 * confirmation, plus a submit button. onCreate requests a title-less window, inflates
 * uc_changepassword, looks up these five views and attaches ChangePasswordBackListener to the back
 * button.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.BaseActivity;

public class ChangepasswordActivity extends BaseActivity {
	private ImageButton backButton;
	private EditText oldPasswordEdit,newPasswordEdit,confirmPasswordEdit;
	private Button submitButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uc_changepassword);
		backButton = (ImageButton) findViewById(R.id.uc_changepassword_back);
		oldPasswordEdit = (EditText) findViewById(R.id.uc_changepasswordET1);
		newPasswordEdit = (EditText) findViewById(R.id.uc_changepasswordET2);
		confirmPasswordEdit  = (EditText) findViewById(R.id.uc_changepasswordET3);
		submitButton = (Button) findViewById(R.id.uc_changepasswordButton);
		backButton.setOnClickListener(new ChangePasswordBackListener(this));

	}

}
