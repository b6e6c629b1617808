/*
 * Shows a bank information page with two text links and a back button, each handled by a listener
 * class that receives this activity. The hardware back key is intercepted to return the app to its
 * first tab rather than just closing this screen.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.Myapplication;

public class BankInfoActivity extends BaseActivity {
	
	private TextView goOneView;
	private TextView goTwoView;
	private ImageButton backButton;
	Myapplication app;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.bankinfo);
		AppClose.getInstance().addActivity(this);
		
		// Cast to Myapplication to reach the shared tab host and radio button.
		app = (Myapplication) getApplication();
		
		initViews();
		
		goOneView.setOnClickListener(new BankInfoBackClickListener(this));
		goTwoView.setOnClickListener(new BankInfoHomeClickListener(this));
	}
	
	private void initViews(){  
    	goOneView = (TextView) findViewById(R.id.goone);
		goTwoView = (TextView) findViewById(R.id.gotwo);
		backButton = (ImageButton) findViewById(R.id.bankbackbtn);
		backButton.setOnClickListener(new BankInfoExitClickListener(this));
	}
	
	protected void exitApp(){
		final Intent intent = new Intent();
        intent.setAction("ExitApp");          
        sendBroadcast(intent);
        super.finish();
	}
	
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {   
		// Selects tab 0 and checks its radio button so the tab and the button stay in step. It
		// then closes all registered screens except the home one. Returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TabHost tabhost = app.getTabHost();
			tabhost.setCurrentTab(0); 
			RadioButton radio = app.getRadioTab1();
			radio.setChecked(true);     
			AppClose.getInstance().finishAllExceptHome();
            return true;
        } else {
        	return super.onKeyDown(keyCode, event);  
        }
    } 

}
