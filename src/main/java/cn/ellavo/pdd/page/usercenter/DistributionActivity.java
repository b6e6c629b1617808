/*
 * A menu of five rows, each opening its own screen through one shared click listener that switches
 * on the view id. The info text opens Distribution in its description mode by passing distitle
 * "db", and the back button finishes.
 */
package cn.ellavo.pdd.page.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.BaseActivity;

public class DistributionActivity extends BaseActivity{
	private RelativeLayout layout1,layout2,layout3,layout4,layout5;
	private ImageButton backButton;
	private TextView infoView;
	String userId="";
	private SharedPreferences prefs;
	/**
	 * Rows one to five open QRcodeActivaty, Distribution_Customer, Distribution_Team,
	 * Distribution_order and MyOrderActivity in that order. Ids that match no case do nothing.
	 */
	private OnClickListener itemClickListener=new OnClickListener(){
		@Override
		public void onClick(View view){
			Intent intent=null;
			switch(view.getId()){
			case R.id.rltext1_distribution:
				intent=new Intent(DistributionActivity.this,QRcodeActivaty.class);
				startActivity(intent);
				break;
			case R.id.rltext2_distribution:
				intent=new Intent(DistributionActivity.this,Distribution_Customer.class);
				startActivity(intent);
				break;
			case R.id.rltext3_distribution:
				intent=new Intent(DistributionActivity.this,Distribution_Team.class);
				startActivity(intent);
				break;
			case R.id.rltext4_distribution:
				intent=new Intent(DistributionActivity.this,Distribution_order.class);
				startActivity(intent);
				break;
			case R.id.rltext5_distribution:
				intent=new Intent(DistributionActivity.this,MyOrderActivity.class);
				startActivity(intent);
				break;
			}
		}
		
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uc_distribution);

		initViews();
		prefs = getSharedPreferences("User", Activity.MODE_PRIVATE); 
		// The default here is an empty string, whereas the other screens default to "0".
		userId=prefs.getString("user_id", "");
		layout1.setOnClickListener(itemClickListener);
		layout2.setOnClickListener(itemClickListener);
		layout3.setOnClickListener(itemClickListener);
		layout4.setOnClickListener(itemClickListener);
		layout5.setOnClickListener(itemClickListener);	
		backButton.setOnClickListener(new OnClickListener() 
		{
		        @Override
		        public void onClick(View v) 
		        {
		                finish();
		        }
		});
		infoView.setOnClickListener(new OnClickListener()
		{
		        @Override
		        public void onClick(View v) 
		        {
		                Intent info=new Intent(DistributionActivity.this,Distribution.class);
		                // "db" makes Distribution hide its register button and the isnone layout.
		                info.putExtra("distitle", "db");
		                startActivity(info);
		        }
		});
	}
	private void initViews(){
		layout1=(RelativeLayout)findViewById(R.id.rltext1_distribution);
		layout2=(RelativeLayout)findViewById(R.id.rltext2_distribution);
		layout3=(RelativeLayout)findViewById(R.id.rltext3_distribution);
		layout4=(RelativeLayout)findViewById(R.id.rltext4_distribution);
		layout5=(RelativeLayout)findViewById(R.id.rltext5_distribution);
		backButton = (ImageButton)findViewById(R.id.distributionbtn);
		infoView = (TextView)findViewById(R.id.distext);
	}
}
