/*
 * Drives the checkout screen, the gift chooser and the order-success screen under Robolectric
 * against the in-process test shop. Each test checks both what the views show and what lands in
 * the shop's store tables and in the "User" preferences. setUp signs in user 1, seeds the
 * preferences the cart's checkout button would leave, and gives the application a five-tab host
 * with radio buttons, so screens that switch tabs have something to switch. Each test opens the
 * checkout through open, which blocks until goods, address, shipping, payment, coupon and gift
 * lists have arrived. Many effects reach the server or the screen asynchronously, so tests poll
 * with TestShop.waitFor rather than asserting at once.
 */
package cn.ellavo.pdd.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cn.ellavo.pdd.page.AddressTest.rows;
import static cn.ellavo.pdd.page.AddressTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.zfbpay.PayActivity;
import shop.server.Store;

/** Checkout: the order's goods, address, shipping, payment, coupons and gifts; placing the order; its success screen. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
	/**
	 * The test shop's shared store; tests read tables such as cart, orders, bonus and flow_choices
	 * from it to see what the screens sent.
	 */
	private Store store;
	private Myapplication app;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		store = TestShop.server().store;
		TestShop.login("1", "test");
		app = (Myapplication) RuntimeEnvironment.getApplication();
		// The checkout's picks (spID, pID, bID and their titles) and the order's results are read
		// back from these preferences.
		prefs = app.getSharedPreferences("User", Context.MODE_PRIVATE);
		// What the cart's checkout button stores for the seeded cart of user 1 (apples 2 x 12.00, rice 45.00).
		prefs.edit().putString("oneNum", "2").putString("twoAmount", "69.00").putString("threetPrice", "¥69.00元")
				.putString("fourPrice", "0.00").commit();
		// What MainActivity registers: the five tabs, their radio buttons and the cart badge.
		TabHost host = new TabHost(app);
		// TabHost.setup looks up a TabWidget with id android.R.id.tabs and a FrameLayout with id
		// android.R.id.tabcontent inside the host, so both ids and this nesting are required.
		LinearLayout box = new LinearLayout(app);
		TabWidget widget = new TabWidget(app);
		widget.setId(android.R.id.tabs);
		FrameLayout content = new FrameLayout(app);
		content.setId(android.R.id.tabcontent);
		box.addView(widget);
		box.addView(content);
		host.addView(box);
		// setup has to run before addTab, which relies on the widget and content it found.
		host.setup();
		for (int i = 0; i < 5; i++) {
			// Each tab gets a throwaway view, so switching tabs only moves getCurrentTab, which
			// the tests assert: 4 and 0 from the success screen, 3 after going back from checkout.
			host.addTab(host.newTabSpec("tab" + i).setIndicator("tab" + i).setContent(tag -> new View(app)));
		}
		// Screens reach the tab host, the radio buttons and the title view through the
		// application, and the tests later inspect these same objects.
		app.setTabHost(host);
		app.setRadioTab1(new RadioButton(app));
		app.setRadioTab4(new RadioButton(app));
		app.setRadioTab5(new RadioButton(app));
		app.setTitleView(new TextView(app));
	}

	@Test
	public void checkoutShowsTheGoodsTheDefaultAddressTheChoicesCouponsAndGiftOffers() throws Exception {
		AccountActivity checkout = open().get();
		// The first field holds the consignee's name and the third the street address.
		assertEquals("张三 13800000001 天河路100号华景大厦3楼", checkout.adrIdText.getText() + " " + checkout.adrPhoneText.getText()
				+ " " + checkout.adrNameText.getText());
		// Two cart lines: apples at 2 x 12.00 = 24.00, then rice.
		ListView goods = rows(checkout, R.id.spAccountList, 2);
		assertEquals("红富士苹果 ¥12.00元 2 ¥24.00元", text(goods.getChildAt(0), R.id.spaclTextName, R.id.spaclTextPrice,
				R.id.spacladdNum, R.id.spaclTextPriceAll));
		assertEquals("2", ((TextView) checkout.findViewById(R.id.spTextListNum)).getText().toString());
		// grid builds each cell through the adapter directly, so cells are checked without the
		// grid having been laid out.
		assertEquals("快递配送 不支持货到付款", text(grid(checkout.distributionGrid, 2, 0), R.id.spAccItemBtn, R.id.support_cod));
		assertEquals("送货上门", text(grid(checkout.distributionGrid, 2, 1), R.id.spAccItemBtn));
		assertEquals("支付宝 货到付款 银行转账 到店付款", names(checkout.payGrid, 4));
		assertEquals("新人红包 满减券 不使用优惠券", names(checkout.couponsGrid, 3));
		assertEquals(View.VISIBLE, checkout.couponsGrid.getVisibility());
		ListView offers = rows(checkout, R.id.giftcartList, 2);
		assertEquals("满50元送赠品（限选1件）", text(offers.getChildAt(0), R.id.giftcartTV));
		// The payable total starts at the seeded 69.00, since no shipping or coupon is chosen yet.
		assertEquals("¥69.00元", checkout.priceDText.getText().toString());
	}

	@Test
	public void shippingPaymentAndCouponPicksAreStoredAndTheTotalFollows() throws Exception {
		AccountActivity checkout = open().get();
		// Position 1 is home delivery, id 266; the pick reaches preferences at once, the new total
		// only after the server answers.
		pick(checkout.distributionGrid, 1);
		assertEquals("266 送货上门", prefs.getString("spID", "") + " " + prefs.getString("spT", ""));
		assertEquals("送货上门", checkout.chooseButton.getText().toString());
		// Shipping 266 costs 5.00: the server keeps the choice and answers the totals with it.
		TestShop.waitFor(() -> checkout.priceDText.getText().toString().equals("¥74.0元"));
		assertEquals("266", store.find("flow_choices", "user_id", "1").get("shipping_id"));
		// priceMText keeps the goods amount, which shipping does not change.
		assertEquals("¥69.00元", checkout.priceMText.getText().toString());

		pick(checkout.couponsGrid, 0);
		// The 10.00 coupon is taken off right after the click, with no wait: 74.0 - 10.0 = 64.0.
		assertEquals("¥64.0元", checkout.priceDText.getText().toString());
		assertEquals("新人红包", checkout.couponsPriceText.getText().toString());
		assertEquals("1", prefs.getString("bID", ""));

		// Express (265) costs 10.00; the coupon stays taken off.
		pick(checkout.distributionGrid, 0);
		// Express adds 10.00 in place of 5.00: 69 + 10 - 10 = 69.0.
		TestShop.waitFor(() -> checkout.priceDText.getText().toString().equals("¥69.0元"));
		assertEquals("快递配送", checkout.chooseButton.getText().toString());
		// A second pick replaces the stored one.
		assertEquals("265 快递配送", prefs.getString("spID", "") + " " + prefs.getString("spT", ""));

		pick(checkout.payGrid, 0);
		assertEquals("3 支付宝", prefs.getString("pID", "") + " " + prefs.getString("pT", ""));
		assertEquals("支付宝", checkout.payChooseButton.getText().toString());
		// Saving the payment must not clear the stored shipping, so shipping_id is checked to
		// still be 265.
		TestShop.waitFor(() -> "3".equals(store.find("flow_choices", "user_id", "1").get("pay_id")));
		assertEquals("265", store.find("flow_choices", "user_id", "1").get("shipping_id"));
		pick(checkout.payGrid, 2);
		assertEquals("9 银行转账", prefs.getString("pID", "") + " " + prefs.getString("pT", ""));
		TestShop.waitFor(() -> "9".equals(store.find("flow_choices", "user_id", "1").get("pay_id")));

		pick(checkout.couponsGrid, 2);
		// Without the coupon: 69 + 10 shipping = 79.0.
		assertEquals("¥79.0元", checkout.priceDText.getText().toString());
		assertEquals("不使用优惠券", checkout.couponsPriceText.getText().toString());
		assertEquals("不使用优惠券", prefs.getString("bT", ""));
	}

	@Test
	public void addressRowOpensTheChooserAndTheChosenDefaultShowsOnReturn() throws Exception {
		ActivityController<AccountActivity> controller = open();
		AccountActivity checkout = controller.get();
		checkout.findViewById(R.id.lladdress).performClick();
		Intent opened = shadowOf(checkout).getNextStartedActivity();
		assertEquals(AddressListActivity.class.getName(), opened.getComponent().getClassName());
		// The checkout is paused and stopped while the chooser is in front, so the later restart
		// runs its return path.
		controller.pause().stop();

		AddressListActivity chooser = Robolectric.buildActivity(AddressListActivity.class, opened).setup().get();
		ListView list = rows(chooser, R.id.addresslistID, 3);
		// Row 2 is address 3; confirming with the button finishes the chooser.
		list.performItemClick(list.getChildAt(2), 2, 2);
		chooser.findViewById(R.id.addAddressBtn).performClick();
		TestShop.waitFor(chooser::isFinishing);

		// Back in front, the checkout shows the newly chosen default address 3.
		controller.restart().start().resume();
		TestShop.waitFor(() -> checkout.adrIdText.getText().toString().equals("王五"));
		assertEquals("3", checkout.addressId);
		assertEquals("望京街道10号院2号楼501", checkout.adrNameText.getText().toString());
	}

	@Test
	public void withoutADefaultAddressTheChooserOpensAndSubmitAsksForAnAddress() throws Exception {
		// User 2 has no default address, so the checkout opens the chooser by itself.
		TestShop.login("2", "buyer");
		AccountActivity checkout = Robolectric.buildActivity(AccountActivity.class, new Intent()).setup().get();
		TestShop.waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
		assertEquals(AddressListActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
		submit(checkout, "请选择收货地址");
	}

	@Test
	public void submitChecksShippingAndPaymentAndTheirPairsThenShowsTheServersRefusal() throws Exception {
		AccountActivity checkout = open().get();
		// Kept so the test can prove that no order was created.
		int orders = store.table("orders").size();
		// Shipping is checked before payment, so each submit reports only the first missing
		// choice.
		submit(checkout, "请选择配送方式");
		pick(checkout.distributionGrid, 0);
		submit(checkout, "请选择支付方式");
		// Express (265) does not take cash on delivery (6): the payment is dropped again.
		pick(checkout.payGrid, 1);
		assertEquals("不支持货到付款，请选择其他付款方式", ShadowToast.getTextOfLatestToast());
		assertEquals("选择支付方式", checkout.payChooseButton.getText().toString());
		submit(checkout, "请选择支付方式");
		// Home delivery (266) does not take paying in the shop (10).
		pick(checkout.distributionGrid, 1);
		pick(checkout.payGrid, 3);
		assertEquals("不支持到店付款，请选择其他付款方式", ShadowToast.getTextOfLatestToast());

		// Alipay (3) suits home delivery; emptying the cart under the store's lock leaves only the
		// server's own refusal.
		pick(checkout.payGrid, 0);
		synchronized (store) {
			store.table("cart").clear();
		}
		submit(checkout, "您的购物车中没有商品");
		assertFalse(checkout.isFinishing());
		assertEquals(orders, store.table("orders").size());
	}

	@Test
	public void giftRowOpensTheGiftsAndConfirmedGiftsShowInTheCheckout() throws Exception {
		ActivityController<AccountActivity> controller = open();
		AccountActivity checkout = controller.get();
		ListView offers = rows(checkout, R.id.giftcartList, 2);
		// The note is typed before the gift screen opens; the test expects it saved in preferences
		// with act_id so it outlives leaving the screen.
		checkout.postscriptEdit.setText("请下午送");
		// Offer row 1 is activity 2.
		offers.performItemClick(offers.getChildAt(1), 1, 1);
		assertEquals("2 请下午送", prefs.getString("act_id", "") + " " + prefs.getString("postscript", ""));
		Intent opened = shadowOf(checkout).getNextStartedActivity();
		assertEquals(GoodsGiftActivity.class.getName(), opened.getComponent().getClassName());
		controller.pause().stop();

		GoodsGiftActivity gifts = Robolectric.buildActivity(GoodsGiftActivity.class, opened).setup().get();
		ListView list = rows(gifts, R.id.giftlist, 2);
		assertEquals("海南香蕉 1 ¥1.00元", text(list.getChildAt(0), R.id.giftName, R.id.giftNum, R.id.giftPrice));
		gifts.checkAllView.performClick();
		// populateItems rebuilds the rows so the check boxes show the state after select-all.
		shadowOf(list).populateItems();
		assertEquals("取消", gifts.checkAllView.getText().toString());
		assertTrue(box(list, 0).isChecked() && box(list, 1).isChecked());
		gifts.findViewById(R.id.goodsgiftBtn).performClick();
		TestShop.waitFor(gifts::isFinishing);
		// Both gifts of activity 2 land in the cart with is_gift "2".
		assertEquals(2, store.where("cart", "is_gift", "2").size());

		controller.restart().start().resume();
		// Back in the checkout, the two gift lines follow the two cart lines, each priced 0.00.
		ListView goods = rows(checkout, R.id.spAccountList, 4);
		assertEquals("天然矿泉水 ¥0.00元 2", text(goods.getChildAt(3), R.id.spaclTextName, R.id.spaclTextPrice, R.id.spacladdNum));
	}

	@Test
	public void giftsAreLimitedAsTheActivitySays() throws Exception {
		// Activity 1 allows one gift only.
		prefs.edit().putString("act_id", "1").commit();
		GoodsGiftActivity gifts = Robolectric.buildActivity(GoodsGiftActivity.class, new Intent()).setup().get();
		ListView list = rows(gifts, R.id.giftlist, 2);
		gifts.checkAllView.performClick();
		assertEquals("抱歉，您最多只能选择1个赠品", ShadowToast.getTextOfLatestToast());
		assertEquals("全选", gifts.checkAllView.getText().toString());

		box(list, 0).setChecked(true);
		ShadowToast.reset();
		// Ticking a second box by hand is refused with the same toast.
		box(list, 1).setChecked(true);
		assertEquals("抱歉，您最多只能选择1个赠品", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// Two boxes are still ticked, so the confirm is refused and nothing reaches the cart.
		gifts.findViewById(R.id.goodsgiftBtn).performClick();
		TestShop.waitFor(() -> "抱歉，您最多只能选择1个赠品".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(gifts.isFinishing());
		assertTrue(store.where("cart", "is_gift", "1").isEmpty());

		// A second confirm sends only what is ticked now, also when the ticked row is out of sight.
		box(list, 0).setChecked(false);
		// Shrinking the list to one row's height leaves only row 0 on screen while the ticked row
		// 1 has no view; the confirm must still send it.
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getChildAt(0).getHeight());
		assertEquals(1, list.getChildCount());
		gifts.findViewById(R.id.goodsgiftBtn).performClick();
		TestShop.waitFor(gifts::isFinishing);
		List<Map<String, Object>> added = store.where("cart", "is_gift", "1");
		// Only the second gift, the one still ticked, is added.
		assertEquals("1 抽纸三包装", added.size() + " " + added.get(0).get("goods_name"));
	}

	@Test
	public void giftButtonsTappedBeforeTheGiftsHaveLoadedDoNothingYet() throws Exception {
		// create alone does not load the gifts, so both buttons are tapped before any list exists.
		GoodsGiftActivity gifts = Robolectric.buildActivity(GoodsGiftActivity.class, new Intent()).create().get();
		gifts.checkAllView.performClick();
		assertEquals("全选", gifts.checkAllView.getText().toString());
		gifts.findViewById(R.id.goodsgiftBtn).performClick();
		// giftNote staying empty shows the confirm did nothing.
		assertEquals("", gifts.giftNote);
	}

	@Test
	public void submitPlacesTheOrderOfTheCartAndOpensTheSuccessScreen() throws Exception {
		AccountActivity checkout = open().get();
		pick(checkout.distributionGrid, 0);
		// The express total, 69 + 10 = 79.0, is awaited before the next picks.
		TestShop.waitFor(() -> checkout.priceDText.getText().toString().equals("¥79.0元"));
		pick(checkout.payGrid, 0);
		// The coupon brings the total to 79 - 10 = 69.
		pick(checkout.couponsGrid, 0);
		checkout.postscriptEdit.setText("请下午送");
		// spAccountMsg is the submit button; the checkout finishes once the order is placed.
		checkout.findViewById(R.id.spAccountMsg).performClick();
		TestShop.waitFor(checkout::isFinishing);

		Intent opened = shadowOf(checkout).getNextStartedActivity();
		assertEquals(OrderSubSuccessActivity.class.getName(), opened.getComponent().getClassName());
		Map<String, Object> order = store.find("orders", "order_sn", opened.getStringExtra("orderNum"));
		// order_amount 69.00 = goods 69.00 + shipping 10.00 - bonus 10.00.
		assertEquals("69.00 10.00 10.00 69.00 快递配送 支付宝 张三 请下午送", order.get("goods_amount") + " " + order.get("shipping_fee") + " "
				+ order.get("bonus") + " " + order.get("order_amount") + " " + order.get("shipping_name") + " "
				+ order.get("pay_name") + " " + order.get("consignee") + " " + order.get("postscript"));
		assertEquals(2, ((List<?>) order.get("goods")).size());
		// Placing the order empties user 1's cart.
		assertTrue(store.where("cart", "user_id", "1").isEmpty());
		// The used coupon is bound to the new order.
		assertEquals(order.get("order_id"), store.find("bonus", "bonus_id", "1").get("order_id"));

		// The order number and price are kept for payment, while the shipping pick is removed.
		assertEquals("" + order.get("order_sn"), prefs.getString("payname", ""));
		assertEquals("¥69.0元", prefs.getString("payprice", ""));
		assertNull(prefs.getString("spID", null));
		OrderSubSuccessActivity success = Robolectric.buildActivity(OrderSubSuccessActivity.class, opened).setup().get();
		assertEquals("¥69.0元 " + order.get("order_sn") + " 快递配送 支付宝", text(success.getWindow().getDecorView(),
				R.id.orderPrice, R.id.orderNum, R.id.orderDistribution, R.id.orderPay));
		// The success screen hides the shared title view.
		assertEquals(View.GONE, app.getTitleView().getVisibility());
	}

	@Test
	public void successScreenOpensThePaymentOfItsKindAndSwitchesTabs() throws Exception {
		// Payment id and the screen its button opens: 3 Alipay, 10 shop, 9 bank.
		String[][] kinds = { { "3", PayActivity.class.getName() }, { "10", ShopInfoActivity.class.getName() },
				{ "9", BankInfoActivity.class.getName() } };
		int[] buttons = { R.id.orderBtnZFB, R.id.orderBtnShop, R.id.orderBtnBank };
		for (int k = 0; k < kinds.length; k++) {
			OrderSubSuccessActivity success = success(kinds[k][0]);
			for (int b = 0; b < buttons.length; b++) {
				// Only the button matching the payment id is visible.
				assertEquals(b == k ? View.VISIBLE : View.GONE, success.findViewById(buttons[b]).getVisibility());
			}
			success.findViewById(buttons[k]).performClick();
			assertEquals(kinds[k][1], shadowOf(success).getNextStartedActivity().getComponent().getClassName());
		}

		OrderSubSuccessActivity success = success("3");
		success.findViewById(R.id.orderUserCenter).performClick();
		// The user-centre button selects tab 4 and radio button 5, then closes the success screen.
		assertEquals(4, app.getTabHost().getCurrentTab());
		assertTrue(app.getRadioTab5().isChecked() && success.isFinishing());
		success = success("3");
		success.findViewById(R.id.orderIndex).performClick();
		assertEquals(0, app.getTabHost().getCurrentTab());
		assertTrue(app.getRadioTab1().isChecked() && success.isFinishing());
	}

	@Test
	public void backDropsTheGiftLinesClearsTheChoicesAndShowsTheCart() throws Exception {
		Map<String, Object> apples = store.find("cart", "rec_id", "1");
		// A gift line of activity 2 is added beside the two seeded lines, giving three rows.
		store.insert("cart", "rec_id", new java.util.LinkedHashMap<>(Map.of("user_id", "1", "goods_id", "3", "goods_name", "天然矿泉水",
				"goods_price", "0.00", "market_price", "3.00", "goods_number", "2", "goods_attr", "", "goods_img", "goods/3.png", "is_gift", "2")));
		AccountActivity checkout = open(3).get();
		pick(checkout.distributionGrid, 1);
		assertEquals("266", prefs.getString("spID", ""));

		checkout.findViewById(R.id.accountbackbtn).performClick();
		// Going back deletes only the gift lines; the two seeded lines, apples among them, stay.
		TestShop.waitFor(() -> store.where("cart", "is_gift", "2").isEmpty());
		assertEquals(2, store.where("cart", "user_id", "1").size());
		assertTrue(store.table("cart").contains(apples));
		assertNull(prefs.getString("spID", null));
		assertNull(prefs.getString("spT", null));
		// The cart is tab 3, whose radio button is tab 4's.
		assertEquals(3, app.getTabHost().getCurrentTab());
		assertTrue(app.getRadioTab4().isChecked() && checkout.isFinishing());
	}

	/** The checkout as the cart's checkout button opens it, once its goods have loaded. */
	private ActivityController<AccountActivity> open() throws InterruptedException {
		return open(2);
	}

	private ActivityController<AccountActivity> open(int lines) throws InterruptedException {
		// setup runs create, start and resume, so the checkout starts loading at once.
		ActivityController<AccountActivity> controller = Robolectric.buildActivity(AccountActivity.class, new Intent()).setup();
		AccountActivity checkout = controller.get();
		rows(checkout, R.id.spAccountList, lines);
		// A non-empty addressId means the default address arrived; a null adapter means that list
		// has not loaded yet.
		TestShop.waitFor(() -> !checkout.addressId.isEmpty() && checkout.couponsGrid.getAdapter() != null
				&& checkout.payGrid.getAdapter() != null && checkout.distributionGrid.getAdapter() != null
				&& checkout.giftCartList.getAdapter() != null);
		return controller;
	}

	private OrderSubSuccessActivity success(String paymentId) {
		// Only paymentID varies between calls; price, order number and names are fixed.
		Intent intent = new Intent().putExtra("paymentID", paymentId).putExtra("Price", "¥69.0元").putExtra("orderNum", "2026121500001")
				.putExtra("Sname", "快递配送").putExtra("Pname", "支付宝");
		return Robolectric.buildActivity(OrderSubSuccessActivity.class, intent).setup().get();
	}

	private static void pick(AdapterView<?> grid, int position) {
		// No row view is passed, so the grid's listener gets only the position and id.
		grid.performItemClick(null, position, position);
	}

	/** Submit (the check runs through the handler) and the toast it shows. */
	private static void submit(AccountActivity checkout, String toast) throws InterruptedException {
		// Resetting first keeps an earlier toast with the same text from satisfying the wait.
		ShadowToast.reset();
		checkout.findViewById(R.id.spAccountMsg).performClick();
		TestShop.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static View grid(AdapterView<?> grid, int count, int position) {
		// The count is asserted on every call, so a wrong number of choices fails before any cell
		// is read.
		assertEquals(count, grid.getAdapter().getCount());
		return grid.getAdapter().getView(position, null, grid);
	}

	private static String names(AdapterView<?> grid, int count) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < count; i++) {
			names.append(i == 0 ? "" : " ").append(text(grid(grid, count, i), R.id.spAccItemBtn));
		}
		return names.toString();
	}

	private static CheckBox box(ListView list, int row) {
		return (CheckBox) list.getChildAt(row).findViewById(R.id.giftCBox);
	}
}
