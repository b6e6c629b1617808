/*
 * Checks the pay screen against the PayClient stub. The order number and amount come from the
 * "User" preferences, which are written before the screen starts. The result text follows
 * PayClient.pay: unpaid by default, and paid after setPaid(true).
 */
package cn.ellavo.pdd.page.zfbpay;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.alipay.PayClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ellavo.pdd.R;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

	/**
	 * PayClient keeps its answer in a static field, so it is reset after each test; otherwise a
	 * paid answer would carry into later tests.
	 */
	@After
	public void tearDown() {
		PayClient.setPaid(false);
	}

	@Test
	public void showsTheStoredOrderAndWhatAlipayAnswered() {
		// Written before buildActivity, because the fields are checked right after setup with no
		// wait.
		RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE).edit()
				.putString("payname", "2026121500001").putString("payprice", "¥85.00元").commit();
		PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
		assertEquals("2026121500001", text(pay, R.id.pay_order_sn));
		assertEquals("¥85.00元", text(pay, R.id.pay_amount));

		pay.findViewById(R.id.pay_button).performClick();
		// With the stub's default unpaid answer, the click shows the not-completed message rather
		// than success.
		assertEquals("支付未完成，订单尚未付款", text(pay, R.id.pay_result));

		PayClient.setPaid(true);
		pay.findViewById(R.id.pay_button).performClick();
		assertEquals("支付成功", text(pay, R.id.pay_result));
	}

	private static String text(PayActivity pay, int id) {
		return ((TextView) pay.findViewById(id)).getText().toString();
	}
}
