/*
 * Runs each affiliate screen against the store seeded through TestShop, logged in as user 1 unless
 * a test logs in as user 2, who has no credited orders or withdrawals. Lists load asynchronously,
 * so each test waits for an adapter or a text and then reads rows through row(), which builds a
 * row view straight from the adapter. Clicks are checked by taking the screen's next started
 * intent; the team member's screen is built from the very intent its list produced.
 */
package cn.ellavo.pdd.page.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import shop.server.ShopServer;

/**
 * The affiliate screens the distribution menu opens (each with a plain intent), against the seed: user 1 referred
 * lily (orders 101 done, 102 under way, 104 returned), mike and team member wang, whose customer zhao placed 103.
 */
@RunWith(RobolectricTestRunner.class)
public class DistributionScreensTest {
	/**
	 * Kept for direct store access: seeding extra users and reading or renaming rows.
	 */
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = TestShop.server();
		TestShop.login("1", "test");
	}

	@Test
	public void myCustomersShowTotalsRowsAndOpenTheCustomer() throws Exception {
		// Every screen is built with an empty Intent, as the distribution menu starts them.
		Activity screen = Robolectric.buildActivity(Distribution_Customer.class, new Intent()).setup().get();
		ListView list = screen.findViewById(R.id.uc_customerList);
		TestShop.waitFor(() -> list.getAdapter() != null);
		// With a single customer row worth 69.00, the total equals that row and the count is 1, on
		// page 1 of 1.
		assertEquals("69.00", text(screen, R.id.uc_customerTV1));
		assertEquals("1", text(screen, R.id.uc_customerTV2));
		assertEquals("第1页", text(screen, R.id.uc_editTV));
		assertEquals("共1页/", text(screen, R.id.uc_editTV2));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("lily|69.00|2024-06-10 10:00",
				row(list, 0, R.id.customer_tv1, R.id.customer_tv2, R.id.customer_tv3));

		// Clicked with a null view, so the listener must rely only on the position.
		list.performItemClick(null, 0, 0);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(Distribution_CustomerItem.class.getName(), opened.getComponent().getClassName());
		assertEquals("101", opened.getStringExtra("uid"));
		// The customers tab leaves the two extra unset; the recommended tab sets it.
		assertNull(opened.getStringExtra("two"));
	}

	@Test
	public void recommendedTabPagesThroughTheReferredUsers() throws Exception {
		// Adds 10 users referred by user 1; with the 3 seeded referrals that is 13, shown 10 per
		// page, so 2 pages and 3 rows on the second.
		for (int i = 0; i < 10; i++) {
			Map<String, Object> user = new LinkedHashMap<>();
			user.put("user_name", "guest" + i);
			user.put("parent_id", "1");
			user.put("reg_time", "1717200000");
			server.store.insert("users", "user_id", user);
		}
		Activity screen = Robolectric.buildActivity(Distribution_Customer.class, new Intent()).setup().get();
		// customerTV2 switches to the recommended tab, which has its own list and page views.
		screen.findViewById(R.id.customerTV2).performClick();
		ListView list = screen.findViewById(R.id.uc_customer2List);
		TestShop.waitFor(() -> list.getAdapter() != null);
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("共2页/", text(screen, R.id.uc_customer2TV2));
		// The third column shows a fixed text when the user has no location.
		assertEquals("lily|2024-05-01 08:00|暂没有位置信息",
				row(list, 0, R.id.customer2_tv1, R.id.customer2_tv2, R.id.customer2_tv3));

		screen.findViewById(R.id.uc_customer2nextPage).performClick();
		// Page 2 holds the last 3 users; guest9, inserted last, is its final row.
		TestShop.waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("第2页", text(screen, R.id.uc_customer2TV));
		assertEquals("guest9", row(list, 2, R.id.customer2_tv1));
		// Next on the last page changes nothing and stays on page 2.
		screen.findViewById(R.id.uc_customer2nextPage).performClick();
		assertEquals("第2页", text(screen, R.id.uc_customer2TV));

		// uc_customer2Page goes back to page 1 and its 10 rows.
		screen.findViewById(R.id.uc_customer2Page).performClick();
		TestShop.waitFor(() -> list.getAdapter().getCount() == 10);
		assertEquals("第1页", text(screen, R.id.uc_customer2TV));

		// Row 1 of page 1 is user 102, opened with two set to "aa".
		list.performItemClick(null, 1, 1);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals("102", opened.getStringExtra("uid"));
		assertEquals("aa", opened.getStringExtra("two"));
	}

	@Test
	public void customerDetailShowsTheProfileAndOffersSmsAndDial() throws Exception {
		Intent intent = new Intent().putExtra("uid", "101").putExtra("two", "aa");
		Activity screen = Robolectric.buildActivity(Distribution_CustomerItem.class, intent).setup().get();
		// The first field shows the uid once the profile has loaded.
		TestShop.waitFor(() -> text(screen, R.id.coupons2_1_1_TV1).equals("101"));
		assertEquals("lily|女|lily@shop.example|中国|杭州", String.join("|", text(screen, R.id.coupons2_1_1_TV2),
				text(screen, R.id.coupons2_1_1_TV3), text(screen, R.id.coupons2_1_1_TV4),
				text(screen, R.id.coupons2_1_1_TV5), text(screen, R.id.coupons2_1_1_TV6)));

		// Tapping the row opens a popup with SMS and dial icons, found as the application's latest
		// popup.
		screen.findViewById(R.id.coupons2_1_1_Rl).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.smsIV).performClick();
		Intent sms = shadowOf(screen).getNextStartedActivity();
		// SMS uses ACTION_SENDTO with "smsto:" plus the phone; dialling uses ACTION_DIAL with
		// "tel:".
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13900000101", sms.getDataString());
		popup.getContentView().findViewById(R.id.phoneIV).performClick();
		Intent dial = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13900000101", dial.getDataString());
	}

	@Test
	public void customerWithoutPhoneHasNoPopupAndUnknownCustomerIsToasted() throws Exception {
		Activity mike = Robolectric.buildActivity(Distribution_CustomerItem.class,
				new Intent().putExtra("uid", "102")).setup().get();
		TestShop.waitFor(() -> text(mike, R.id.coupons2_1_1_TV2).equals("mike"));
		// User 102 has no phone, so the row gets no click listener and no popup.
		assertFalse(mike.findViewById(R.id.coupons2_1_1_Rl).hasOnClickListeners());

		// Unknown uid 999 yields a toast; the built screen is not checked further.
		Robolectric.buildActivity(Distribution_CustomerItem.class, new Intent().putExtra("uid", "999")).setup();
		TestShop.waitFor(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void teamListsMembersSearchesAndOpensAMember() throws Exception {
		Distribution_Team screen = Robolectric.buildActivity(Distribution_Team.class, new Intent()).setup().get();
		ListView list = screen.findViewById(R.id.uc_teamList);
		TestShop.waitFor(() -> list.getAdapter() != null);
		assertEquals("1|1", text(screen, R.id.uc_teamTV1) + "|" + text(screen, R.id.uc_teamTV2));
		assertEquals("wang|19.00|客户数量：1", row(list, 0, R.id.uc_team_tv1, R.id.uc_team_tv2, R.id.uc_team_tv3));

		// "zh" matches no team member, so the empty view teamLL shows and the scroll view
		// uc_teamsv is hidden.
		screen.searchEdit.setText("zh");
		screen.findViewById(R.id.teamIB).performClick();
		ViewGroup empty = screen.findViewById(R.id.teamLL);
		TestShop.waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, screen.findViewById(R.id.uc_teamsv).getVisibility());
		assertEquals("暂时没有下级业务人员", ((TextView) empty.getChildAt(1)).getText().toString());

		// Renames user 103 in the store only for a search with a non-Latin word, then restores the
		// name so the next search finds it again.
		server.store.find("users", "user_id", "103").put("user_name", "王强");
		screen.searchEdit.setText("王");
		screen.findViewById(R.id.teamIB).performClick();
		TestShop.waitFor(() -> screen.members.size() == 1);
		assertEquals("王强", row(list, 0, R.id.uc_team_tv1));
		server.store.find("users", "user_id", "103").put("user_name", "wang");

		screen.searchEdit.setText("wa");
		screen.findViewById(R.id.teamIB).performClick();
		// members already held 1 entry from the last search, so the wait reads row 0's name; the
		// isEmpty check avoids building a row from an empty list.
		TestShop.waitFor(() -> "wang".equals(screen.members.isEmpty() ? "" : row(list, 0, R.id.uc_team_tv1)));
		list.performItemClick(null, 0, 0);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals("103", opened.getStringExtra("uid"));

		// The member screen is built from the list's own intent, uid 103.
		Activity member = Robolectric.buildActivity(Distribution_TeamItem.class, opened).setup().get();
		TestShop.waitFor(() -> text(member, R.id.team_item_tv).equals("wang"));
		assertEquals("19.00|1|0|0.00", String.join("|", text(member, R.id.team_item_TV1),
				text(member, R.id.team_item_TV2), text(member, R.id.team_item_TV3), text(member, R.id.team_item_TV4)));
	}

	@Test
	public void orderTabsShowTheirSectionsAndOpenTheOrder() throws Exception {
		// The first tab shows the user's own orders and the team's orders in two lists that load
		// separately.
		Activity screen = Robolectric.buildActivity(Distribution_order.class, new Intent()).setup().get();
		ListView own = screen.findViewById(R.id.uc_orderLV0);
		ListView team = screen.findViewById(R.id.uc_orderLV);
		TestShop.waitFor(() -> own.getAdapter() != null && team.getAdapter() != null);
		assertEquals("lily|24.00|2024-06-01 10:00", row(own, 0, R.id.order_tv1, R.id.order_tv2, R.id.order_tv3));
		assertEquals("zhao|19.00", row(team, 0, R.id.order_tv1, R.id.order_tv2));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.uc_orderIV2).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.uc_orderIV3).getVisibility());
		// assertOpens takes the next started intent and checks its class, order id and buyer name.
		team.performItemClick(null, 0, 0);
		assertOpens(screen, "103", "zhao");

		// The in-progress list fills without a tab click.
		ListView running = screen.findViewById(R.id.uc_order2LV1);
		TestShop.waitFor(() -> running.getAdapter() != null);
		assertEquals("lily|45.00", row(running, 0, R.id.order2_tv1, R.id.order2_tv2));
		running.performItemClick(null, 0, 0);
		assertOpens(screen, "102", "lily");

		// orderTV3 shows the returns tab; its list may not exist before that, so the wait checks
		// for null first.
		screen.findViewById(R.id.orderTV3).performClick();
		TestShop.waitFor(() -> screen.findViewById(R.id.uc_order3LV0) != null
				&& ((ListView) screen.findViewById(R.id.uc_order3LV0)).getAdapter() != null);
		ListView returned = screen.findViewById(R.id.uc_order3LV0);
		assertEquals("lily|5.90", row(returned, 0, R.id.order3_tv1, R.id.order3_tv3));
		returned.performItemClick(null, 0, 0);
		assertOpens(screen, "104", "lily");
	}

	@Test
	public void orderScreenRecreatedAfterARotationShowsItsOrders() throws Exception {
		ActivityController<Distribution_order> controller = Robolectric.buildActivity(Distribution_order.class, new Intent()).setup();
		// recreate() destroys and rebuilds the activity as a rotation does; lookups go to the new
		// instance through controller.get().
		controller.recreate();
		ListView own = controller.get().findViewById(R.id.uc_orderLV0);
		// Count above 0 keeps an adapter that is set while still empty from passing the wait.
		TestShop.waitFor(() -> own.getAdapter() != null && own.getAdapter().getCount() > 0);
		assertEquals("lily|24.00|2024-06-01 10:00", row(own, 0, R.id.order_tv1, R.id.order_tv2, R.id.order_tv3));
	}

	@Test
	public void orderTabsOfAUserWithoutCreditedOrdersShowTheEmptyView() throws Exception {
		// User 2 has no credited orders, so the empty container gains a second child holding the
		// message and the scroll view is hidden.
		TestShop.login("2", "buyer");
		Activity screen = Robolectric.buildActivity(Distribution_order.class, new Intent()).setup().get();
		ViewGroup empty = screen.findViewById(R.id.uc_orderRl1);
		TestShop.waitFor(() -> empty.getChildCount() == 2);
		assertEquals("还没有订单哦", ((TextView) empty.getChildAt(1)).getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.uc_order1sv).getVisibility());
	}

	@Test
	public void orderDetailShowsTheIncomeAndTheGoods() throws Exception {
		// The detail takes the order id as goodid, and the buyer's name.
		Intent intent = new Intent().putExtra("goodid", "103").putExtra("user_name", "zhao");
		Activity screen = Robolectric.buildActivity(Distribution_orderItem.class, intent).setup().get();
		ListView goods = screen.findViewById(R.id.orderitem_list);
		TestShop.waitFor(() -> goods.getAdapter() != null);
		assertEquals("zhao|货到付款|19.00|0.95|已完成|2024-06-05 10:00|2024060510103", String.join("|",
				text(screen, R.id.orderitem_tv), text(screen, R.id.orderitem_tv1), text(screen, R.id.orderitem_tv2),
				text(screen, R.id.orderitem_tv3), text(screen, R.id.orderitem_tv4), text(screen, R.id.orderitem_tv5),
				text(screen, R.id.orderitem_tv6)));
		// Order 103 holds 2 goods; row 1 shows name, price and spec.
		assertEquals(2, goods.getAdapter().getCount());
		assertEquals("天然矿泉水|¥4.00|550ml",
				row(goods, 1, R.id.orderitem_list_tv1, R.id.orderitem_list_tv2, R.id.orderitem_list_tv3));
	}

	@Test
	public void incomeSummaryShowsTheNineAmountsAndOpensItsScreens() throws Exception {
		Activity screen = Robolectric.buildActivity(MyOrderActivity.class, new Intent()).setup().get();
		// Waits on one amount; the other eight are asserted at once, so they must be filled by the
		// time bmysale is.
		TestShop.waitFor(() -> text(screen, R.id.bmysale).equals("3.35"));
		assertEquals("1.00|2.35|69.00|2.40|5.90|19.00|0.95|0.00", String.join("|", text(screen, R.id.smyincome),
				text(screen, R.id.smysale), text(screen, R.id.wmysale), text(screen, R.id.wmyincome),
				text(screen, R.id.wmyreturn), text(screen, R.id.wteamsale), text(screen, R.id.wteamincome),
				text(screen, R.id.wteamreturn)));

		// Each button starts its screen; next() consumes each intent so checks do not mix.
		screen.findViewById(R.id.morderbtn).performClick();
		assertEquals(Distribution_order.class.getName(), next(screen));
		screen.findViewById(R.id.molist).performClick();
		assertEquals(CashListActivity.class.getName(), next(screen));
		screen.findViewById(R.id.uc_myorderBtn).performClick();
		assertEquals(ToCashActivity.class.getName(), next(screen));
	}

	@Test
	public void withdrawalIsStoredAndTheFormCleared() throws Exception {
		ToCashActivity form = Robolectric.buildActivity(ToCashActivity.class, new Intent()).setup().get();
		form.realNameEdit.setText("张三");
		form.alipayEdit.setText("test@alipay.example");
		form.mobileEdit.setText("13800000001");
		// The form's fields are public, so they are filled directly.
		form.amountEdit.setText("2.00");
		form.noteEdit.setText("第二次");
		form.findViewById(R.id.uc_tocashBtn).performClick();
		TestShop.waitFor(() -> "提现申请成功".equals(ShadowToast.getTextOfLatestToast()));
		// Success clears the form's fields.
		assertEquals("", form.realNameEdit.getText().toString());
		assertEquals("", form.amountEdit.getText().toString());
		// 2 rows: the seeded request plus this one, which is row 1.
		List<Map<String, Object>> stored = server.store.where("withdrawals", "user_id", "1");
		assertEquals(2, stored.size());
		assertEquals("2.00|test@alipay.example|13800000001|第二次", String.join("|", (String) stored.get(1).get("amount"),
				(String) stored.get(1).get("alipay"), (String) stored.get(1).get("mobile"), (String) stored.get(1).get("note")));
	}

	@Test
	public void withdrawalFormChecksItsFieldsAndTheServerTheBalance() throws Exception {
		ToCashActivity form = Robolectric.buildActivity(ToCashActivity.class, new Intent()).setup().get();
		// Each local check toasts at once and stores nothing; the toast names the first empty
		// field in check order.
		assertEquals("请输入姓名", submit(form));
		form.realNameEdit.setText("张三");
		assertEquals("请输入银行名称", submit(form));
		form.bankNameEdit.setText("工商银行");
		assertEquals("请输入开户行", submit(form));
		form.bankBranchEdit.setText("西湖支行");
		assertEquals("请输入银行卡号", submit(form));
		form.bankAccountEdit.setText("6222000011112222");
		assertEquals("请输入提现金额", submit(form));
		// Filling the alipay field changes the next toast from the amount prompt to the mobile
		// prompt; with mobile filled, the amount is asked for again.
		form.alipayEdit.setText("zs@alipay.example");
		assertEquals("请输入手机号码", submit(form));
		form.mobileEdit.setText("13800000001");
		assertEquals("请输入提现金额", submit(form));
		// Still only the seeded withdrawal, so no refused submission reached the server.
		assertEquals(1, server.store.where("withdrawals", "user_id", "1").size());

		// Alipay cleared and bank fields filled; 2.36 goes to the server, which refuses it with
		// the balance toast, leaves the amount in the field and stores nothing.
		form.alipayEdit.setText("");
		form.amountEdit.setText("2.36");
		form.findViewById(R.id.uc_tocashBtn).performClick();
		TestShop.waitFor(() -> "提现金额超出可提现余额".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("2.36", form.amountEdit.getText().toString());
		assertEquals(1, server.store.where("withdrawals", "user_id", "1").size());
	}

	@Test
	public void withdrawalsListShowsTheStoredRequests() throws Exception {
		Activity screen = Robolectric.buildActivity(CashListActivity.class, new Intent()).setup().get();
		ListView list = screen.findViewById(R.id.orderlist);
		TestShop.waitFor(() -> list.getAdapter() != null);
		assertEquals("支付宝|2024-06-06 16:00|1.00|首次提现",
				row(list, 0, R.id.clisttype, R.id.clistdate, R.id.clistcash, R.id.clistnote));
		// The page fields read 1, 1 and 1 for the single stored request.
		assertEquals("1|1|1", text(screen, R.id.clfPage) + "|" + text(screen, R.id.clNum) + "|" + text(screen, R.id.cllPage));

		// User 2 has no withdrawals: clnone shows and the list is hidden.
		TestShop.login("2", "buyer");
		Activity none = Robolectric.buildActivity(CashListActivity.class, new Intent()).setup().get();
		TestShop.waitFor(() -> none.findViewById(R.id.clnone).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, none.findViewById(R.id.orderlist).getVisibility());
	}

	/**
	 * Local checks toast synchronously, so the latest toast can be read right after the click.
	 */
	private static String submit(ToCashActivity form) {
		form.findViewById(R.id.uc_tocashBtn).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	private static void assertOpens(Activity screen, String orderId, String buyer) {
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(Distribution_orderItem.class.getName(), opened.getComponent().getClassName());
		assertEquals(orderId, opened.getStringExtra("goodid"));
		assertEquals(buyer, opened.getStringExtra("user_name"));
	}

	private static String next(Activity screen) {
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The texts of a row as its adapter makes it, joined by "|". */
	private static String row(ListView list, int position, int... ids) {
		// Rows are built straight from the adapter, so no layout is needed; every id must name a
		// TextView in the row.
		ListAdapter adapter = list.getAdapter();
		View view = adapter.getView(position, null, list);
		StringBuilder texts = new StringBuilder();
		for (int id : ids) {
			// The separator goes only between texts, never before the first.
			texts.append(texts.length() == 0 ? "" : "|").append(((TextView) view.findViewById(id)).getText());
		}
		return texts.toString();
	}
}
