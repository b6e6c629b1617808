/*
 * A distribution description page with a register button and two text links. Each of them is
 * handled by a listener class that receives this activity. When opened with distitle "db", the
 * page becomes a plain description screen.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.BaseActivity;

public class Distribution extends BaseActivity{
	private ImageButton backButton;
	private TextView titleView,text1,text2;
	private Button actionButton;
	private LinearLayout noneLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.distribution);
		initViews();
		actionButton.setOnClickListener(new DistributionRegisterClickListener(this));
		text1.setOnClickListener(new DistributionLoginClickListener(this));
		text2.setOnClickListener(new DistributionProtocolClickListener(this));
	}
	private void initViews(){
		backButton = (ImageButton)findViewById(R.id.distribution_back);
		actionButton = (Button)findViewById(R.id.distribution_bu);
		text1 = (TextView)findViewById(R.id.distribution_TV1);
		text2 = (TextView)findViewById(R.id.distribution_TV2);
		titleView = (TextView)findViewById(R.id.distribution_tt);
		noneLayout = (LinearLayout)findViewById(R.id.isnone);
		
		// The distitle extra must be present, since equals is called on it. "db", which
		// DistributionActivity's info link sends, retitles the page and hides the register button
		// and the isnone layout.
		if (getIntent().getStringExtra("distitle").equals("db")) {
			titleView.setText("推广管理说明");
			actionButton.setVisibility(View.GONE);
			noneLayout.setVisibility(View.GONE);
		}
		backButton.setOnClickListener(new DistributionBackClickListener(this));
	}
}
