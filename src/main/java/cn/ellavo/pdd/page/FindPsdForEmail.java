/*
 * Hosts the email path of password recovery: it hides the title bar, inflates the layout,
 * registers with AppClose and wires its two buttons and a text link to listener objects built
 * around this activity.
 */
package cn.ellavo.pdd.page;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.ellavo.pdd.R;

public class FindPsdForEmail extends BaseActivity{
	
	private Button loginButton,submitButton;
	private TextView switchView;
	/**
	 * The inputs are package-private, so same-package classes, such as the listeners given this
	 * activity, can read them.
	 */
	EditText emailInput,codeInput;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call has
		// to stay first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 		
		setContentView(R.layout.uc_findpsdforemail);
		AppClose.getInstance().addActivity(this);
		loginButton =(Button) findViewById(R.id.uc_findemaillogin);
		submitButton = (Button) findViewById(R.id.uc_findemailbt);
		emailInput = (EditText) findViewById(R.id.uc_findemailtext1);
		codeInput = (EditText)findViewById(R.id.uc_findemailtext2);
		switchView = (TextView)findViewById(R.id.uc_findemailtext);
		loginButton.setOnClickListener(new FindPsdEmailLoginClickListener(this));
		switchView.setOnClickListener(new FindPsdEmailSmsClickListener(this)) ;
		
		submitButton.setOnClickListener(new FindPsdEmailNextClickListener(this));

		
		
	}

}
