/*
 * Reaches the gift packages of goods 1 the way a buyer does, from the home tab through the goods
 * page, and checks the package list, its footer prices and the buy button. packages() starts the
 * main app and records it in main, so the buy test can watch the tab host switch to the cart. A
 * signed-in buyer gets the chosen package as a cart row, and a signed-out one is sent to sign-in
 * with the goods id.
 */
package cn.ellavo.pdd.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import shop.server.Store;

/** Job 8: the gift packages of a goods, bought into the cart or asking to sign in. */
@RunWith(RobolectricTestRunner.class)
public class GiftBagTest {
	private Store store;
	/**
	 * Set by packages(); read after buying to see the tab switch.
	 */
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		store = TestShop.server().store;
	}

	/** The goods page of goods 1, as a home grid opens it, and its gift packages. */
	private GiftBag packages() throws Exception {
		main = Start.app();
		HomePageActivity home = (HomePageActivity) Start.tab(main);
		ClassificationGoodsCart goods = (ClassificationGoodsCart) Start.open(
				new Intent(home, ClassificationGoodsCart.class).putExtra("id", "1"));
		View giftRow = goods.findViewById(R.id.classificationGoodsCartRL3);
		// The gift row is shown only after the goods data has loaded, so the test waits before
		// tapping it.
		TestShop.waitFor(() -> giftRow.getVisibility() == View.VISIBLE);
		giftRow.performClick();
		GiftBag bag = (GiftBag) Start.next(goods);
		// packageAdapter being set marks the packages as loaded.
		TestShop.waitFor(() -> bag.packageAdapter != null);
		return bag;
	}

	@Test
	public void showsThePackagesAndBuysTheChosenOneIntoTheCart() throws Exception {
		TestShop.login("1", "test");
		GiftBag bag = packages();
		ExpandableListView list = (ExpandableListView) bag.findViewById(R.id.giftbagEV);
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
		// The footer starts on the first package: its price of 16.00 and its saving of 1.90.
		assertEquals("水果礼包:¥16.00元", footer(bag, R.id.giftbagtv5));
		assertEquals("立省¥1.90元", footer(bag, R.id.giftbagtv7));

		// Clicking a group row selects that package; its flat position is looked up from the
		// packed group position because expanded children sit between the groups.
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 1);
		assertEquals("饮品礼包:¥14.00元", footer(bag, R.id.giftbagtv5));
		bag.headerView.findViewById(R.id.giftbagtv8).performClick();
		TestShop.waitFor(() -> main.getTabHost().getCurrentTab() == 3);
		Map<String, Object> line = store.find("cart", "goods_name", "饮品礼包");
		assertEquals("1", line.get("user_id"));
		assertEquals("14.00", line.get("goods_price"));
	}

	@Test
	public void aSignedOutBuyerIsAskedToSignIn() throws Exception {
		GiftBag bag = packages();
		bag.headerView.findViewById(R.id.giftbagtv8).performClick();
		Intent login = shadowOf(bag).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// The sign-in screen receives the goods id as cartID.
		assertEquals("1", login.getStringExtra("cartID"));
	}

	private static String footer(GiftBag bag, int id) {
		return ((TextView) bag.headerView.findViewById(id)).getText().toString();
	}
}
