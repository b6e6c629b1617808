/*
 * Exercises CouponsActivity's LoadListView against the bonus table: the two seeded coupons of user
 * 1, paging at the end of the list, pull-to-refresh, adding by serial and deleting after a confirm
 * dialog. open() builds the screen and waits for an exact row count, and rows() leaves footer
 * views out of that count. bind() writes a coupon for user 1 straight into the store, so the
 * screen shows it only after a reload.
 */
package cn.ellavo.pdd.page.usercenter;

import static cn.ellavo.pdd.page.usercenter.OrderListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import cn.ellavo.pdd.page.LoadListView;
import shop.server.Store;

/** Job 3: the coupon list, its rows, paging and refresh; adding by serial; deleting. */
@RunWith(RobolectricTestRunner.class)
public class CouponsActivityTest {
	/**
	 * Store for inserting and looking up coupons; screen and list are set by open() and reused by
	 * the helpers.
	 */
	private Store store;
	private CouponsActivity screen;
	private LoadListView list;

	@Before
	public void setUp() throws Exception {
		store = TestShop.server().store;
		TestShop.login("1", "test");
	}

	/**
	 * Waits until the adapter exists and holds exactly rows coupons.
	 */
	private void open(int rows) throws Exception {
		screen = Robolectric.buildActivity(CouponsActivity.class).setup().get();
		list = (LoadListView) screen.findViewById(R.id.couponslist);
		TestShop.waitFor(() -> list.getAdapter() != null && rows() == rows);
	}

	@Test
	public void listsTheCouponsAndExpandsARow() throws Exception {
		open(2);
		View row = row(0);
		assertEquals("1000000001", text(row, R.id.coupons_sn));
		assertEquals("新人红包", text(row, R.id.coupons_name));
		assertEquals("10.00", text(row, R.id.coupons_money));
		assertEquals("未使用", text(row, R.id.coupons_status));
		assertEquals("2099-12-31", text(row, R.id.coupons_date));
		assertEquals(View.GONE, row.findViewById(R.id.couponsitemLL).getVisibility());
		row.findViewById(R.id.couponsitemDown).performClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.couponsitemLL).getVisibility());
		row.findViewById(R.id.couponsitemUP).performClick();
		assertEquals(View.GONE, row.findViewById(R.id.couponsitemLL).getVisibility());
	}

	@Test
	public void loadsTheNextPageAtTheEndOfTheList() throws Exception {
		// Binds 10 more coupons: 2 seeded plus 10 makes 12, of which the first page shows 10.
		for (int i = 0; i < 10; i++) {
			bind("40000000" + (10 + i));
		}
		open(10);
		// Calls the list's scroll callbacks directly: first visible 0 with 11 of 11 items visible
		// puts the last item on screen, and going idle then asks for the next page.
		list.onScroll(list, 0, 11, 11);
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Moves the main looper 1.5 s ahead so work the list posts with a delay runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		TestShop.waitFor(() -> rows() == 12);
		// Row 11 is the last bound serial, 4000000019, so the second page is appended after the
		// first ten.
		assertEquals("4000000019", text(row(11), R.id.coupons_sn));
	}

	@Test
	public void pullingDownReloadsTheList() throws Exception {
		open(2);
		// Bound after the first load, so only a reload raises the count from 2 to 3.
		bind("4000000001");
		// Down at y 10, moves to y 700 in 100 px steps and release there: a 690 px downward pull.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 100; y <= 700; y += 100) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
		TestShop.waitFor(() -> rows() == 3);
	}

	@Test
	public void addsACouponBySerial() throws Exception {
		open(2);
		EditText serial = (EditText) screen.findViewById(R.id.couponsEdit);
		// An empty serial is refused on the spot with a toast, so no wait is needed.
		screen.findViewById(R.id.addCoupons).performClick();
		assertEquals("请输入红包序列号", ShadowToast.getTextOfLatestToast());

		// An unknown serial goes to the server, whose error comes back as a toast.
		serial.setText("9999999999");
		screen.findViewById(R.id.addCoupons).performClick();
		TestShop.waitFor(() -> "红包序列号不存在".equals(ShadowToast.getTextOfLatestToast()));

		// This seeded serial has no owner; adding it gives it to user 1, opens the success dialog
		// and reloads the list to 3 rows.
		serial.setText("2000000001");
		screen.findViewById(R.id.addCoupons).performClick();
		TestShop.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("红包添加成功", ((TextView) dialog.getWindow().findViewById(R.id.addMsg)).getText().toString());
		assertEquals("1", store.find("bonus", "bonus_sn", "2000000001").get("user_id"));
		TestShop.waitFor(() -> rows() == 3);
		// smsbut is the dialog's close button.
		dialog.getWindow().findViewById(R.id.smsbut).performClick();
		assertTrue(!dialog.isShowing());
	}

	@Test
	public void deletesACouponAfterTheConfirmDialog() throws Exception {
		open(2);
		// Tapping row 1 asks for confirmation in an AlertDialog before anything is deleted.
		list.performItemClick(row(1), 1, 1);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("你确定删除吗？", shadowOf(confirm).getMessage().toString());
		// Confirming deletes row 1's coupon, 1000000002, from the store, and leaves 1000000001 as
		// the only row.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestShop.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows() == 1);
		assertNull(store.find("bonus", "bonus_sn", "1000000002"));
		assertEquals("1000000001", text(row(0), R.id.coupons_sn));
	}

	private void bind(String sn) {
		Map<String, Object> bonus = new HashMap<>();
		bonus.put("bonus_type_id", "2");
		bonus.put("bonus_sn", sn);
		bonus.put("user_id", "1");
		bonus.put("used_time", "");
		bonus.put("order_id", "0");
		store.insert("bonus", "bonus_id", bonus);
	}

	private int rows() {
		// -1 before any adapter, so a wait for a count cannot pass early; footer views are
		// subtracted so a loading footer does not count as a coupon.
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	private View row(int position) {
		// Lays the list out before a row is built straight from the adapter.
		shadowOf((ListView) list).populateItems();
		return list.getAdapter().getView(position, null, list);
	}

}
