/*
 * Robolectric tests of the order detail screen (PaidInfoActivity), the return request screen and
 * the out-of-stock registration, all against the shared test shop server. User 1 is logged in for
 * every test. Orders 1 to 6 sit in different states, and order 7 belongs to another user. The main
 * action button's label and effect follow that state, and confirmed actions finish the screen and
 * check the user centre tab registered in setUp. Helpers open a detail and wait for its goods
 * list, confirm the main action through its dialog, and read or type into fields by id.
 */
package cn.ellavo.pdd.page.usercenter;

import static cn.ellavo.pdd.page.usercenter.OrderListsTest.row;
import static cn.ellavo.pdd.page.usercenter.OrderListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.BankInfoActivity;
import cn.ellavo.pdd.page.zfbpay.PayActivity;
import shop.server.Store;

/** The order detail, its actions by the order's state, and the return of a goods line. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
	/**
	 * Server tables, read to check results and edited to put an order into a state before its
	 * screen opens.
	 */
	private Store store;
	/**
	 * Checked by the screens after a confirmed action finishes them, so the tests assert it to see
	 * that the app returned to the user centre.
	 */
	private RadioButton userCentreTab;

	@Before
	public void setUp() throws Exception {
		store = TestShop.server().store;
		TestShop.login("1", "test");
		// What MainActivity registers: the tab host and the user centre's tab button.
		Myapplication app = (Myapplication) RuntimeEnvironment.getApplication();
		// The screens look these up on the application, so they must be set before any activity is
		// built.
		app.setTabHost(new TabHost(app));
		userCentreTab = new RadioButton(app);
		app.setRadioTab5(userCentreTab);
	}

	@Test
	public void detailShowsTheOrderAndPaysItWithAlipay() throws Exception {
		// Order 1 is unpaid with Alipay chosen: the pay button is shown, and the goods line has no
		// return button because the order is not received.
		PaidInfoActivity detail = open("1");
		assertEquals("未确认", detail.txPaidInfo1.getText().toString());
		assertEquals("¥24.00元", detail.txPaidInfo2.getText().toString());
		assertEquals("¥0.0元", detail.txPaidInfo3.getText().toString());
		assertEquals("¥29.00元", detail.txPaidInfo4.getText().toString());
		assertEquals("2026-12-01 12:40", detail.txPaidInfo5.getText().toString());
		assertEquals("2026120100001", detail.txPaidInfo6.getText().toString());
		assertEquals("张三 13800000001", detail.txPaidInfo7.getText().toString());
		assertEquals("未发货", detail.txPaidInfo9.getText().toString());
		assertEquals("未付款", detail.txPaidInfo12.getText().toString());
		assertEquals("支付宝", detail.txPaidInfo13.getText().toString());
		assertEquals("¥29.00元", detail.priceView.getText().toString());
		View goods = row(detail.orderItemList, 0);
		assertEquals("红富士苹果", text(goods, R.id.piname));
		assertEquals("¥12.00元", text(goods, R.id.piprice));
		assertEquals("2", text(goods, R.id.pinum));
		assertEquals("¥24.00元", text(goods, R.id.pisub));
		assertEquals(View.GONE, goods.findViewById(R.id.pireturn).getVisibility());

		// The pay screen reads the order number and amount that the detail stored.
		SharedPreferences prefs = detail.getSharedPreferences("User", Context.MODE_PRIVATE);
		assertEquals("2026120100001", prefs.getString("payname", ""));
		assertEquals("¥29.00元", prefs.getString("payprice", ""));
		assertEquals("1", prefs.getString("payOid", ""));
		assertEquals(View.VISIBLE, detail.payButton.getVisibility());
		detail.payButton.performClick();
		assertEquals(PayActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void buttonsFollowTheOrdersState() throws Exception {
		// One button, cancelOrderButton, carries the action for every state: order 1 cancel, 2 pay
		// now, 3 confirm receipt, 5 delete, 4 a plain received label.
		PaidInfoActivity unpaid = open("1");
		assertEquals("取消订单", unpaid.cancelOrderButton.getText().toString());

		PaidInfoActivity confirmed = open("2");
		assertEquals("立即付款", confirmed.cancelOrderButton.getText().toString());
		assertEquals(View.GONE, confirmed.payButton.getVisibility());
		// Paying a confirmed order starts BankInfoActivity at once, without the confirm dialog the
		// other actions show.
		confirmed.cancelOrderButton.performClick();
		assertEquals(BankInfoActivity.class.getName(),
				shadowOf(confirmed).getNextStartedActivity().getComponent().getClassName());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		assertEquals("确认收货", open("3").cancelOrderButton.getText().toString());
		assertEquals("删除订单", open("5").cancelOrderButton.getText().toString());

		PaidInfoActivity received = open("4");
		assertEquals("已收货", received.cancelOrderButton.getText().toString());
		// On a received order the button does nothing, neither starting a screen nor asking, while
		// every goods line offers a return.
		received.cancelOrderButton.performClick();
		assertNull(shadowOf(received).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(View.VISIBLE, row(received.orderItemList, 0).findViewById(R.id.pireturn).getVisibility());
		assertEquals(View.VISIBLE, row(received.orderItemList, 1).findViewById(R.id.pireturn).getVisibility());

		// A returned order hides both action buttons and the goods line's return button.
		PaidInfoActivity returned = open("6");
		assertEquals("退货成功", returned.txPaidInfo1.getText().toString());
		assertEquals(View.GONE, returned.cancelOrderButton.getVisibility());
		assertEquals(View.GONE, returned.payButton.getVisibility());
		assertEquals(View.GONE, row(returned.orderItemList, 0).findViewById(R.id.pireturn).getVisibility());

		// Another user's order is not shown.
		PaidInfoActivity other = Robolectric.buildActivity(PaidInfoActivity.class,
				new Intent().putExtra("orderId", "7")).setup().get();
		TestShop.waitFor(() -> other.items != null);
		assertNull(other.orderItemList.getAdapter());
	}

	@Test
	public void actionsRunAfterTheConfirmDialog() throws Exception {
		// Cancel dismisses the dialog; the main looper is idled so the dismissal is processed
		// before isShowing is checked.
		PaidInfoActivity unpaid = open("1");
		unpaid.cancelOrderButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("你确定执行此操作吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		unpaid.cancelOrderButton.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming cancels: the server sets order_status to "2" and the screen finishes.
		TestShop.waitFor(unpaid::isFinishing);
		assertEquals("2", order("1").get("order_status"));
		assertTrue(userCentreTab.isChecked());

		// Reopened, the cancelled order offers deletion, and confirming removes the order from the
		// store.
		PaidInfoActivity cancelled = open("1");
		assertEquals("删除订单", cancelled.cancelOrderButton.getText().toString());
		confirm(cancelled);
		TestShop.waitFor(cancelled::isFinishing);
		assertNull(order("1"));

		// Confirming receipt of shipped order 3 sets its shipping_status to "2".
		PaidInfoActivity shipped = open("3");
		confirm(shipped);
		TestShop.waitFor(shipped::isFinishing);
		assertEquals("2", order("3").get("shipping_status"));

		// The server refuses what the order no longer allows: its message shows and the screen stays.
		order("2").put("shipping_status", "1");
		PaidInfoActivity stale = open("2");
		order("2").put("shipping_status", "2");
		confirm(stale);
		TestShop.waitFor(() -> "该订单不能确认收货".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(stale.isFinishing());
	}

	@Test
	public void aGoodsLineOfAReceivedOrderIsReturned() throws Exception {
		PaidInfoActivity received = open("4");
		row(received.orderItemList, 0).findViewById(R.id.pireturn).performClick();
		Intent intent = shadowOf(received).getNextStartedActivity();
		assertEquals(AfReturnActivity.class.getName(), intent.getComponent().getClassName());

		AfReturnActivity apply = Robolectric.buildActivity(AfReturnActivity.class, intent).setup().get();
		assertEquals("2026-12-05 00:00", shown(apply, R.id.uc_afreturn_tx1));
		assertEquals("2026120400004", shown(apply, R.id.uc_afreturn_tx2));
		assertEquals("¥17.70元", shown(apply, R.id.uc_afreturn_tx3));
		assertEquals("海南香蕉", shown(apply, R.id.afrname));
		assertEquals("¥5.90元", shown(apply, R.id.afrprice));
		assertEquals("3", shown(apply, R.id.afrnum));

		// The reason is required.
		apply.findViewById(R.id.afreturnbtn).performClick();
		TestShop.waitFor(() -> "请填写退货原因".equals(ShadowToast.getTextOfLatestToast()));
		// The one existing return row stays alone, so nothing was sent with an empty reason.
		assertEquals(1, store.table("returns").size());
		assertFalse(apply.isFinishing());

		((EditText) apply.findViewById(R.id.afrEdit)).setText("香蕉坏了");
		apply.findViewById(R.id.afreturnbtn).performClick();
		// A filled reason sends the request; the stored row carries the line's goods id and its
		// whole quantity of three.
		TestShop.waitFor(apply::isFinishing);
		assertTrue(userCentreTab.isChecked());
		Map<String, Object> back = store.find("returns", "order_id", "4");
		assertEquals("2", back.get("goods_id"));
		assertEquals("3", back.get("goods_number"));
		assertEquals("香蕉坏了", back.get("return_content"));

		// The reopened order now shows the return as in progress, and row 1 no longer offers a
		// return.
		PaidInfoActivity after = open("4");
		assertEquals("退货处理中", after.txPaidInfo1.getText().toString());
		assertEquals(View.GONE, row(after.orderItemList, 1).findViewById(R.id.pireturn).getVisibility());
	}

	@Test
	public void outOfStockRegistrationChecksItsFieldsAndIsStored() throws Exception {
		// goodsid and goods_name come from the goods screen; the name only fills the title field.
		Intent intent = new Intent().putExtra("goodsid", "4").putExtra("goods_name", "青岛啤酒");
		Lack_record booking = Robolectric.buildActivity(Lack_record.class, intent).setup().get();
		assertEquals("青岛啤酒", shown(booking, R.id.lack_recordTV1));
		type(booking, R.id.lack_recordTV2, "张三");
		type(booking, R.id.lack_recordTV3, "13800000001");
		type(booking, R.id.lack_recordTV4, "test@shop.example");
		type(booking, R.id.lack_recordTV5, "整箱");
		// Field 6 is still empty, so the check fails on the screen itself: the toast is there
		// without waiting and nothing is sent.
		booking.findViewById(R.id.lack_recordBT).performClick();
		assertEquals("信息填写不完整！", ShadowToast.getTextOfLatestToast());

		type(booking, R.id.lack_recordTV6, "24");
		booking.findViewById(R.id.lack_recordBT).performClick();
		TestShop.waitFor(booking::isFinishing);
		assertEquals("缺货登记成功", ShadowToast.getTextOfLatestToast());
		// rec_id 2 is the row this registration added; user_id comes from the login, not from a
		// field.
		Map<String, Object> row = store.find("bookings", "rec_id", "2");
		assertEquals("1", row.get("user_id"));
		assertEquals("4", row.get("goods_id"));
		assertEquals("24", row.get("goods_number"));
		assertEquals("整箱", row.get("goods_desc"));
		assertEquals("张三", row.get("link_man"));
		assertEquals("13800000001", row.get("tel"));
		assertEquals("test@shop.example", row.get("email"));

		// Signed out, the server refuses it and the screen stays.
		TestShop.login("", "");
		Lack_record signedOut = Robolectric.buildActivity(Lack_record.class, intent).setup().get();
		for (int id : new int[] { R.id.lack_recordTV2, R.id.lack_recordTV3, R.id.lack_recordTV4, R.id.lack_recordTV5, R.id.lack_recordTV6 }) {
			type(signedOut, id, "1");
		}
		signedOut.findViewById(R.id.lack_recordBT).performClick();
		TestShop.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(signedOut.isFinishing());
		// Still only the two booking rows, so the refused request stored nothing.
		assertEquals(2, store.table("bookings").size());
	}

	/**
	 * Setup starts an asynchronous load; waiting for the goods adapter ensures all detail fields
	 * are filled before asserting.
	 */
	private PaidInfoActivity open(String orderId) throws InterruptedException {
		PaidInfoActivity detail = Robolectric.buildActivity(PaidInfoActivity.class,
				new Intent().putExtra("orderId", orderId)).setup().get();
		TestShop.waitFor(() -> detail.orderItemList.getAdapter() != null);
		return detail;
	}

	/**
	 * Clicks the main button and accepts the dialog it opens; only for states whose action asks
	 * first.
	 */
	private static void confirm(PaidInfoActivity detail) {
		detail.cancelOrderButton.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/**
	 * The stored order row, or null once deleted.
	 */
	private Map<String, Object> order(String orderId) {
		return store.find("orders", "order_id", orderId);
	}

	/**
	 * Text of a TextView on the activity, by id.
	 */
	private static String shown(android.app.Activity activity, int id) {
		return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Sets an EditText's text as if typed.
	 */
	private static void type(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
