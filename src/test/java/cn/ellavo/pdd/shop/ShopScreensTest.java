/*
 * Drives the shop screens for user 1 against TestShop's server and its store. Most tests tap a
 * view, take the started intent through next, then build ShopOrder from that intent through list
 * and wait until its ListView holds an exact number of rows. row renders one row so that its text
 * views can be read. ShopOrder serves the order list, the goods list and the work-order list, each
 * opened with its own intent.
 */
package cn.ellavo.pdd.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.page.usercenter.MoreordersActivity;
import cn.ellavo.pdd.page.usercenter.MyLack_record;
import cn.ellavo.pdd.page.usercenter.ReturngoodsActivity;
import cn.ellavo.pdd.page.usercenter.TobeharvestedActivity;
import cn.ellavo.pdd.page.usercenter.TobepaidActivity;
import shop.server.Store;

/** Jobs 1-4: the shop's figures, its order and goods lists; a user without a shop; the bought-goods menu. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {
	/**
	 * The server's data store; one test stamps order rows in it before the screen loads them.
	 */
	private Store store;

	@Before
	public void setUp() throws Exception {
		store = TestShop.server().store;
		TestShop.login("1", "test");
	}

	@Test
	public void showsTheShopsFiguresOfTodayAndItsIconsOpenTheLists() throws Exception {
		// The title shows this stored shop name, so it has to be written before the screen starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE).edit()
				.putString("shopName", "鲜果小铺").commit();
		// Orders 201 and 202 get the current time in Unix seconds, so they count as today's. The
		// order count of 2 checked below matches these two orders.
		String now = String.valueOf(System.currentTimeMillis() / 1000);
		store.find("orders", "order_id", "201").put("add_time", now);
		store.find("orders", "order_id", "202").put("add_time", now);
		ShopManagement screen = Robolectric.buildActivity(ShopManagement.class).setup().get();
		// The figures arrive after setup; the test waits on the last one before reading the
		// others.
		TestShop.waitFor(() -> text(screen, R.id.shopWOnul).length() > 0);
		assertEquals("鲜果小铺", text(screen, R.id.shopTitle));
		assertEquals("48.00元", text(screen, R.id.shopIn));
		assertEquals("83.00元", text(screen, R.id.shopInM));
		assertEquals("2", text(screen, R.id.shopOnul));
		assertEquals("1", text(screen, R.id.shopWOnul));

		// Icons 4 and 6 both open ShopOrder with the supplier_order URL, which differs only in
		// info (4 or 6). The order extra is order for one and wantOrder for the other.
		Intent orders = next(screen, R.id.shopbt4, ShopOrder.class);
		assertEquals(ApiConfig.baseUrl + "?c=user&a=supplier_order&uid=1&info=4", orders.getStringExtra("url"));
		assertEquals("order", orders.getStringExtra("order"));
		Intent bookings = next(screen, R.id.shopbt6, ShopOrder.class);
		assertEquals(ApiConfig.baseUrl + "?c=user&a=supplier_order&uid=1&info=6", bookings.getStringExtra("url"));
		assertEquals("wantOrder", bookings.getStringExtra("order"));
		// The goods icon hands the logged-in user's id on to ShopGoodsNum as uid.
		assertEquals("1", next(screen, R.id.shopgoods, ShopGoodsNum.class).getStringExtra("uid"));
	}

	@Test
	public void theOrderListShowsTheShopsOrdersOfThatState() throws Exception {
		ShopManagement screen = Robolectric.buildActivity(ShopManagement.class).setup().get();
		// Icon 5's list must hold exactly one row, and its first row is read field by field.
		ListView list = list(next(screen, R.id.shopbt5, ShopOrder.class), 1);
		View row = row(list, 0);
		assertEquals("2026120800203", text(row, R.id.shopOorder_sn));
		assertEquals("已发货", text(row, R.id.shopOshipping_status));
		assertEquals("已付款", text(row, R.id.shopOpay_status));
		assertEquals("已确认", text(row, R.id.shopOorder_status));
		assertEquals("shopper", text(row, R.id.shopOorder_user));
		assertEquals("赵六", text(row, R.id.shopOconsignee));
		assertEquals("20.00元", text(row, R.id.shopOtotal_amount));
		// For icon 1 only the row count of six is checked, through the wait inside list.
		list(next(screen, R.id.shopbt1, ShopOrder.class), 6);
	}

	@Test
	public void theGoodsRowsOpenTheShopsGoodsOfThatKind() throws Exception {
		// ShopGoodsNum is started here with the same uid extra that ShopManagement passes, so it
		// can be tested on its own.
		ShopGoodsNum screen = Robolectric.buildActivity(ShopGoodsNum.class,
				new Intent().putExtra("uid", "1")).setup().get();
		Intent intent = next(screen, R.id.goodNumB3, ShopOrder.class);
		assertEquals(ApiConfig.baseUrl + "?c=user&a=supplier_good&uid=1&info=3", intent.getStringExtra("url"));
		// The info=3 goods list must hold one row, an item with a stock of 0 and the 缺货 label.
		View row = row(list(intent, 1), 0);
		assertEquals("青岛啤酒", text(row, R.id.shop_name));
		assertEquals("ECS000004", text(row, R.id.shop_sn));
		assertEquals("8.00", text(row, R.id.shop_Price));
		assertEquals("0", text(row, R.id.shop_number));
		assertEquals("缺货", text(row, R.id.shop_no));
		// The back view must finish the goods screen.
		screen.findViewById(R.id.goodNumIB).performClick();
		assertEquals(true, screen.isFinishing());
	}

	@Test
	public void theWorkOrdersAreTheBookingsOfTheShopsGoods() throws Exception {
		ShopManagement screen = Robolectric.buildActivity(ShopManagement.class).setup().get();
		// Icon 6 opens the booking list; its single row shows the goods, quantity, handling state,
		// contact, phone and note.
		View row = row(list(next(screen, R.id.shopbt6, ShopOrder.class), 1), 0);
		assertEquals("青岛啤酒", text(row, R.id.shopwo_name));
		assertEquals("12", text(row, R.id.shopwo_num));
		assertEquals("未处理", text(row, R.id.shopwo_dispose));
		assertEquals("张三", text(row, R.id.shopwo_pesson));
		assertEquals("13800000001", text(row, R.id.shopwo_tel));
		assertEquals("整箱需要", text(row, R.id.shopwo_note));
	}

	@Test
	public void aUserWithoutAShopSeesNoFiguresAndEmptyLists() throws Exception {
		// Logs in again as user 2, replacing setUp's user 1, so the screens run for a user without
		// a shop.
		TestShop.login("2", "buyer");
		ShopManagement screen = Robolectric.buildActivity(ShopManagement.class).setup().get();
		Intent intent = next(screen, R.id.shopbt1, ShopOrder.class);
		// ShopOrder is built directly rather than through list, since list would wait for rows
		// that never come.
		ShopOrder orders = Robolectric.buildActivity(ShopOrder.class, intent).setup().get();
		RelativeLayout empty = (RelativeLayout) orders.findViewById(R.id.shop_orderRl);
		// The empty view gets its children later, so the test waits for them. It then checks that
		// this view is shown, that the scroll view is gone, and that the second child holds the
		// message.
		TestShop.waitFor(() -> empty.getChildCount() > 0);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(View.GONE, orders.findViewById(R.id.shop_orderSV).getVisibility());
		assertEquals("暂时没有商品订单", ((TextView) empty.getChildAt(1)).getText().toString());
		orders.findViewById(R.id.shopOback).performClick();
		assertEquals(true, orders.isFinishing());
	}

	@Test
	public void theBoughtGoodsRowsOpenTheOrderScreens() throws Exception {
		// The five rows map by index to the five target screens, so both arrays must keep the same
		// order.
		MyBuyGoods screen = Robolectric.buildActivity(MyBuyGoods.class).setup().get();
		int[] rows = { R.id.mybuy_bution1, R.id.mybuy_bution2, R.id.mybuy_bution3, R.id.mybuy_bution4, R.id.mybuy_bution5 };
		Class<?>[] targets = { TobepaidActivity.class, TobeharvestedActivity.class, MoreordersActivity.class,
				ReturngoodsActivity.class, MyLack_record.class };
		for (int i = 0; i < rows.length; i++) {
			Intent intent = next(screen, rows[i], targets[i]);
			// Each target is also built from the intent it was given, so a screen that cannot
			// start from that intent fails the test here.
			Robolectric.buildActivity(targets[i].asSubclass(Activity.class), intent).setup();
		}
		screen.findViewById(R.id.mybuyIB).performClick();
		assertEquals(true, screen.isFinishing());
	}

	/** Taps the view and returns the intent it started, which must open the screen. */
	private static Intent next(Activity screen, int id, Class<?> target) {
		// Robolectric's getNextStartedActivity removes the intent it returns, so an earlier tap's
		// start is never seen twice. If nothing was started it gives null, and getComponent then
		// throws.
		screen.findViewById(id).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(target.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Opens ShopOrder from the intent and waits for its list to hold the rows. */
	private static ListView list(Intent intent, int rows) throws Exception {
		// Each call builds a fresh ShopOrder from the intent, leaving the calling screen
		// untouched.
		ShopOrder screen = Robolectric.buildActivity(ShopOrder.class, intent).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.shoplistview);
		TestShop.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	/**
	 * populateItems lays out the list's children first. getView with a null view to reuse then
	 * makes the adapter build a new row for that position.
	 */
	private static View row(ListView list, int position) {
		shadowOf(list).populateItems();
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
