/*
 * Shows a confirmation screen for a submitted order. onCreate copies price, order number, delivery
 * name and payment name from the launching Intent into text views, then shows one of three payment
 * buttons chosen by the paymentID extra. Each clickable view gets its own listener object that
 * receives this activity. The Myapplication instance supplies the title view, which is hidden
 * here, and the tab host and getRadioTab1 button, which Back resets before an ExitApp broadcast is
 * sent and the activity finishes.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.Myapplication;

public class OrderSubSuccessActivity extends BaseActivity{
	private TextView Price , orderNum ,orderDistribution,orderPay,orderIndex,orderUserCenter;
	private Button orderBtnAlipay,orderBtnShop,orderBtnBank;
	Myapplication app;
	
	private ImageButton orderbackbtn;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because window features can only be requested before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.ordersubsuccess);
		AppClose.getInstance().addActivity(this);
		
		app = ((Myapplication)getApplication());
		// Views must be looked up before the Intent values are written into them below.
		initViews();
		app.getTitleView().setVisibility(View.GONE);
		
		Intent intent = getIntent();
		final String payType = intent.getStringExtra("paymentID");
		String price = intent.getStringExtra("Price");
		String ordernum = intent.getStringExtra("orderNum");
		String orderendDirstribution = intent.getStringExtra("Sname");
		String orderPayWay = intent.getStringExtra("Pname");

		Price.setText(price);
		orderNum.setText(ordernum);
		orderDistribution.setText(orderendDirstribution);
		orderPay.setText(orderPayWay);
		
		// Compared as strings: "10" shows only the shop button, "3" only the Alipay button, and
		// any other value, such as "1", only the bank button.
		if(payType.equals("10")){//线下
		    orderBtnShop.setVisibility(View.VISIBLE);
		    orderBtnBank.setVisibility(View.GONE);
		    orderBtnAlipay.setVisibility(View.GONE);
		}else if(payType.equals("3")){//支付宝
		    orderBtnAlipay.setVisibility(View.VISIBLE);
		    orderBtnShop.setVisibility(View.GONE);
		    orderBtnBank.setVisibility(View.GONE);
		}else{
		    orderBtnShop.setVisibility(View.GONE);
		    orderBtnAlipay.setVisibility(View.GONE);
		    orderBtnBank.setVisibility(View.VISIBLE);
		}
		
		orderBtnAlipay.setOnClickListener(new OrderPayClickListener(this));
		orderBtnBank.setOnClickListener(new OrderBankInfoListener(this));
                orderBtnShop.setOnClickListener(new OrderShopInfoListener(this));
		orderIndex.setOnClickListener(new OrderContinueShoppingListener(this));
		orderUserCenter.setOnClickListener(new OrderMineTabListener(this));
                orderbackbtn.setOnClickListener(new OrderReturnHomeListener(this));

	}
	
	private void initViews(){
		Price = (TextView)findViewById(R.id.orderPrice);
		orderNum = (TextView)findViewById(R.id.orderNum);
		orderDistribution = (TextView)findViewById(R.id.orderDistribution);
		orderPay = (TextView)findViewById(R.id.orderPay);
		orderIndex = (TextView)findViewById(R.id.orderIndex);
		orderUserCenter = (TextView)findViewById(R.id.orderUserCenter);
		
		orderBtnShop = (Button)findViewById(R.id.orderBtnShop);
		orderBtnBank = (Button)findViewById(R.id.orderBtnBank);
		orderbackbtn = (ImageButton)findViewById(R.id.orderbackbtn);
		orderBtnAlipay = (Button)findViewById(R.id.orderBtnZFB);
		
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default Back handling does not run; any other
        // key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
         	app.getTabHost().setCurrentTab(0);
        	app.getRadioTab1().setChecked(true);
        	exitApp();// 退出应用程序 
        } else {
         	return super.onKeyDown(keyCode, event);
        }
        return true;
    }
    
    protected void exitApp() { 
		// The broadcast carries only the ExitApp action and no extras; the activity finishes right
		// after sending it.
		Intent intent = new Intent();  
		intent.setAction("ExitApp");  
		sendBroadcast(intent);  
		super.finish(); 
    } 

}
