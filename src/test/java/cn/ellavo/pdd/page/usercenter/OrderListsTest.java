/*
 * Robolectric tests of the user centre's order lists (unpaid, awaiting receipt, all orders), the
 * returns list and the user's out-of-stock records, against the shared test shop server with user
 * 1 logged in. The lists load asynchronously, so each test waits on a field the activity sets once
 * data arrives. The order and returns lists are LoadListViews whose adapters end in a footer row,
 * which is why counts subtract one. The static row and text helpers inflate rows straight from an
 * adapter and are shared with the other user centre tests.
 */
package cn.ellavo.pdd.page.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import cn.ellavo.pdd.page.ClassificationGoodsCart;
import cn.ellavo.pdd.page.LoadListView;
import cn.ellavo.pdd.page.RefreshableView;
import shop.server.Store;

/** The order lists (unpaid, awaiting receipt, all) and the returns list. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {
	/**
	 * Server tables; tests add or remove rows before opening a list to control what it loads.
	 */
	private Store store;

	@Before
	public void setUp() throws Exception {
		store = TestShop.server().store;
		TestShop.login("1", "test");
	}

	@Test
	public void eachListShowsItsOrdersAndOpensTheTappedOne() throws Exception {
		TobepaidActivity unpaid = Robolectric.buildActivity(TobepaidActivity.class).setup().get();
		TestShop.waitFor(() -> unpaid.orders != null);
		// Orders 2 and 1, newest first; the extra adapter item is the footer.
		assertEquals(2, unpaid.listView.getAdapter().getCount() - 1);
		View row = row(unpaid.listView, 0);
		assertEquals("2026120200002", text(row, R.id.tbpsn));
		assertEquals("2026-12-02 16:26", text(row, R.id.tbptime));
		assertEquals("¥10.00元", text(row, R.id.tbptotal));
		assertEquals("已确认", text(row, R.id.tbpstatus));
		assertEquals("2026120100001", text(row(unpaid.listView, 1), R.id.tbpsn));
		// The opened order follows the position argument, not the view: row 0 shows order 2, but
		// position 1 opens order "1".
		unpaid.listView.performItemClick(row, 1, 1);
		Intent opened = shadowOf(unpaid).getNextStartedActivity();
		assertEquals(PaidInfoActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("1", opened.getStringExtra("orderId"));

		TobeharvestedActivity toReceive = Robolectric.buildActivity(TobeharvestedActivity.class).setup().get();
		TestShop.waitFor(() -> toReceive.orders != null);
		assertEquals(1, toReceive.listView.getAdapter().getCount() - 1);
		assertEquals("2026120300003", text(row(toReceive.listView, 0), R.id.tbpsn));
		toReceive.listView.performItemClick(row(toReceive.listView, 0), 0, 0);
		assertEquals("3", shadowOf(toReceive).getNextStartedActivity().getStringExtra("orderId"));

		// All six of user 1's orders; position 2 opens order 4.
		MoreordersActivity all = Robolectric.buildActivity(MoreordersActivity.class).setup().get();
		TestShop.waitFor(() -> all.orderAdapter != null);
		assertEquals(6, all.orderList.getAdapter().getCount() - 1);
		assertEquals("退货成功", text(row(all.orderList, 0), R.id.tbpstatus));
		assertEquals("已取消", text(row(all.orderList, 1), R.id.tbpstatus));
		all.orderList.performItemClick(row(all.orderList, 2), 2, 2);
		assertEquals("4", shadowOf(all).getNextStartedActivity().getStringExtra("orderId"));
	}

	@Test
	public void allOrdersPageTenAtATimeAndRefresh() throws Exception {
		// Eight copies of order 1 plus the six existing make 14: a first page of ten, then four on
		// the next load.
		for (int i = 0; i < 8; i++) {
			addOrder("1");
		}
		MoreordersActivity all = Robolectric.buildActivity(MoreordersActivity.class).setup().get();
		TestShop.waitFor(() -> all.orderAdapter != null);
		assertEquals(10, all.orderList.getAdapter().getCount() - 1);

		scrollToEnd(all.orderList);
		assertEquals(14, all.orderList.getAdapter().getCount() - 1);
		// The last row, position 13, is the oldest order, order 1.
		all.orderList.performItemClick(row(all.orderList, 13), 13, 13);
		assertEquals("1", shadowOf(all).getNextStartedActivity().getStringExtra("orderId"));
		View footer = footer(all.orderList);
		assertEquals(View.GONE, footer.findViewById(R.id.load_layout).getVisibility());

		// A further scroll finds nothing more and sets allLoaded instead of growing the list.
		scrollToEnd(all.orderList);
		assertEquals(14, all.orderList.getAdapter().getCount() - 1);
		assertTrue(all.allLoaded);

		// A pull to refresh loads the list again from the server.
		store.table("orders").remove(store.find("orders", "order_id", "1"));
		RefreshableView.RefreshListener refresh = ReflectionHelpers.getField(all.refreshView, "listener");
		refresh.onRefresh();
		assertFalse(all.allLoaded);
		TestShop.waitFor(() -> all.orders.size() == 10);
		assertEquals(13, all.totalCount);
	}

	@Test
	public void emptyListsShowTheirEmptyViews() throws Exception {
		// User 2 has no unpaid or awaiting orders; all orders needs theirs deleted to be empty.
		TestShop.login("2", "buyer");
		TobepaidActivity unpaid = Robolectric.buildActivity(TobepaidActivity.class).setup().get();
		TestShop.waitFor(() -> unpaid.emptyView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, unpaid.refreshView.getVisibility());

		TobeharvestedActivity toReceive = Robolectric.buildActivity(TobeharvestedActivity.class).setup().get();
		TestShop.waitFor(() -> toReceive.emptyView.getVisibility() == View.VISIBLE);

		store.table("orders").removeIf(order -> order.get("user_id").equals("2"));
		MoreordersActivity all = Robolectric.buildActivity(MoreordersActivity.class).setup().get();
		TestShop.waitFor(() -> all.emptyLayout.getVisibility() == View.VISIBLE);

		ReturngoodsActivity returns = Robolectric.buildActivity(ReturngoodsActivity.class).setup().get();
		TestShop.waitFor(() -> returns.refreshView.getVisibility() == View.GONE);
		ViewGroup empty = returns.findViewById(R.id.uc_returngoodsRL);
		// The returns screen has no empty-view field, so its message is read from the last child
		// of its layout.
		assertEquals("还没有此类订单哦", ((TextView) empty.getChildAt(empty.getChildCount() - 1)).getText().toString());
	}

	@Test
	public void returnsListShowsTheRequestsAndOpensTheirOrders() throws Exception {
		ReturngoodsActivity returns = Robolectric.buildActivity(ReturngoodsActivity.class).setup().get();
		TestShop.waitFor(() -> returns.returnAdapter != null);
		View row = row(returns.returnList, 0);
		assertEquals("红富士苹果", text(row, R.id.uc_returngoods_tv1));
		assertEquals("苹果有磕碰", text(row, R.id.uc_returngoods_tv2));
		assertEquals("1", text(row, R.id.uc_returngoods_tv3));
		assertEquals("退货成功", text(row, R.id.uc_returngoods_tv5));
		// Return 1 belongs to order 6, which the click opens.
		returns.returnList.performItemClick(row, 0, 0);
		Intent opened = shadowOf(returns).getNextStartedActivity();
		assertEquals(PaidInfoActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("6", opened.getStringExtra("orderId"));
	}

	@Test
	public void returnsPastTheFirstTenStillOpenTheirOrders() throws Exception {
		// Eleven copies of return 1, the first pointing at order 4: with the original that is 12
		// rows, newest first, so the first copy lands at position 10 on the second page.
		for (int i = 0; i < 11; i++) {
			Map<String, Object> back = new LinkedHashMap<>(store.find("returns", "return_id", "1"));
			back.put("order_id", i == 0 ? "4" : "6");
			store.insert("returns", "return_id", back);
		}
		ReturngoodsActivity returns = Robolectric.buildActivity(ReturngoodsActivity.class).setup().get();
		TestShop.waitFor(() -> returns.returnAdapter != null);
		assertEquals(10, returns.returnList.getAdapter().getCount() - 1);
		scrollToEnd(returns.returnList);
		assertEquals(12, returns.returnList.getAdapter().getCount() - 1);
		returns.returnList.performItemClick(row(returns.returnList, 10), 10, 10);
		assertEquals("4", shadowOf(returns).getNextStartedActivity().getStringExtra("orderId"));
	}

	@Test
	public void myOutOfStockRecordsOpenTheirGoods() throws Exception {
		// The user's out-of-stock record for goods 4 opens that goods screen, passing its id as
		// "id".
		MyLack_record records = Robolectric.buildActivity(MyLack_record.class).setup().get();
		TestShop.waitFor(() -> records.lackAdapter != null);
		View row = row(records.lackList, 0);
		assertEquals("青岛啤酒", text(row, R.id.mylack_record_tv1));
		records.lackList.performItemClick(row, 0, 0);
		Intent opened = shadowOf(records).getNextStartedActivity();
		assertEquals(ClassificationGoodsCart.class.getName(), opened.getComponent().getClassName());
		assertEquals("4", opened.getStringExtra("id"));
	}

	/** A further order of the user, unpaid. */
	private void addOrder(String userId) {
		// Copies order 1 and inserts it under the order_id key, changing only its owner.
		Map<String, Object> order = new LinkedHashMap<>(store.find("orders", "order_id", "1"));
		order.put("user_id", userId);
		store.insert("orders", "order_id", order);
	}

	/** The list scrolled to its end and left idle: the next page shows after the app's delay. */
	private static void scrollToEnd(LoadListView list) {
		// onScroll with first visible 0 and visible equal to total marks the last row as visible;
		// the idle state then triggers the load, and 1500 ms of main looper time lets its delay
		// run out.
		int count = list.getAdapter().getCount();
		list.onScroll(list, 0, count, count);
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
	}

	/**
	 * The footer is the adapter's last item.
	 */
	private static View footer(ListView list) {
		return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	/**
	 * A null convertView makes the adapter inflate a fresh row, so no layout of the ListView is
	 * needed.
	 */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
