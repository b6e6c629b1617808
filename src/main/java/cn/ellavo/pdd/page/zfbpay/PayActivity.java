/*
 * Shows the stored order number and amount and wires up the pay and back buttons. The pay listener
 * reads orderSn, amount and resultView from this activity, so all three are set in onCreate before
 * any click can arrive.
 */
package cn.ellavo.pdd.page.zfbpay;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.BaseActivity;

/**
 * Alipay payment of an order: the order number ("payname") and amount ("payprice") come from the
 * "User" preferences that the screen before stored; the payment goes to Alipay, and its answer shows.
 */
public class PayActivity extends BaseActivity {
	String orderSn;
	String amount;
	TextView resultView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pay);
		SharedPreferences prefs = getSharedPreferences("User", MODE_PRIVATE);
		// A missing key gives "", so the screen shows an empty value and the payment is made with
		// an empty value.
		orderSn = prefs.getString("payname", "");
		amount = prefs.getString("payprice", "");
		((TextView) findViewById(R.id.pay_order_sn)).setText(orderSn);
		((TextView) findViewById(R.id.pay_amount)).setText(amount);
		resultView = (TextView) findViewById(R.id.pay_result);
		((Button) findViewById(R.id.pay_button)).setOnClickListener(new PayButtonClickListener(this));
		((ImageButton) findViewById(R.id.pay_back)).setOnClickListener(new PayBackClickListener(this));
	}
}
