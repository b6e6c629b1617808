/*
 * Checks the shop screens against the store of TestShop's server: the shop street reached from
 * home, PersonalStoreActivity, whose shop comes from the shopSid preference, CateMoreActivity for
 * one category, and screens destroyed before their replies arrive. Lists fill asynchronously, so
 * each check polls with TestShop.waitFor and then lays the list out with lay() before reading
 * children. rows() and text() come from CategoryTest.
 */
package cn.ellavo.pdd.page;

import static cn.ellavo.pdd.page.CategoryTest.rows;
import static cn.ellavo.pdd.page.CategoryTest.text;
import static cn.ellavo.pdd.page.GoodsDetailTest.lay;
import static cn.ellavo.pdd.page.Start.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import shop.server.Store;

/** The shop street, a shop's page with its best, new and per-category goods, and a category's "more". */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	private Store store;

	@Before
	public void setUp() throws Exception {
		// Keeps the Store so a test can add rows before a screen loads; user 1 is logged in for
		// every test.
		store = TestShop.server().store;
		TestShop.login("1", "test");
	}

	@Test
	public void shopStreetListsAndSearchesShopsAndOpensOne() throws Exception {
		HomePageActivity home = Start.home();
		// bt1 on the home screen starts the shop street, which Start.next builds from the recorded
		// intent.
		home.findViewById(R.id.bt1).performClick();
		Activity street = Start.next(home);
		// Waits for the 2 shops, then reads name and phone from the second row.
		ListView shops = rows(street, R.id.shoplist, 2);
		assertEquals("饮品专营店 联系电话：010-6000002", text(shops.getChildAt(1), R.id.ssName) + " "
				+ text(shops.getChildAt(1), R.id.ssPhone));

		((TextView) street.findViewById(R.id.ssActv)).setText("没有");
		// A search word that matches no shop leaves 0 rows and a toast; the next search matches
		// exactly 1 shop.
		street.findViewById(R.id.ssselect).performClick();
		rows(street, R.id.shoplist, 0);
		assertEquals("没有找到相关店铺", ShadowToast.getTextOfLatestToast());
		((TextView) street.findViewById(R.id.ssActv)).setText("鲜果");
		street.findViewById(R.id.ssselect).performClick();
		shops = rows(street, R.id.shoplist, 1);
		// Tapping a shop saves its id under shopSid before starting the shop page, which reads it
		// back from there.
		shops.performItemClick(shops.getChildAt(0), 0, 0);
		assertEquals("1", prefs().getString("shopSid", ""));
		PersonalStoreActivity shop = (PersonalStoreActivity) Start.next(street);
		// The shop's name is filled asynchronously, so it is awaited rather than asserted.
		TestShop.waitFor(() -> shop.nameText.getText().toString().equals("鲜果小铺"));
	}

	@Test
	public void shopPageShowsItsGoodsItsNewGoodsAndDialsItsPhone() throws Exception {
		// The shop page takes its shop from the shopSid preference, so an empty Intent is enough.
		prefs().edit().putString("shopSid", "1").commit();
		PersonalStoreActivity shop = Robolectric.buildActivity(PersonalStoreActivity.class, new Intent()).setup().get();
		TestShop.waitFor(() -> shop.nameText.getText().toString().equals("鲜果小铺"));
		assertEquals("0535-6000001", shop.phoneText.getText().toString());
		shop.phoneText.performClick();
		// Tapping the phone starts an intent whose data is "tel:" plus the shown number.
		assertEquals("tel:0535-6000001", shadowOf(shop).getNextStartedActivity().getData().toString());
		// The logo arrives separately from the text fields, so it is awaited on its own.
		TestShop.waitFor(() -> shop.logoBitmap != null);

		GridView best = grid(shop, R.id.psAglist1, 2);
		assertEquals("烟台苹果5斤装 ¥39.90", text(best.getChildAt(0), R.id.gridItemName) + " "
				+ text(best.getChildAt(0), R.id.gridItemShopprice));
		// Position 1 of the best-goods grid opens goods id 24, passed as a String extra.
		best.performItemClick(best.getChildAt(1), 1, 1);
		assertEquals("24", shadowOf(shop).getNextStartedActivity().getStringExtra("id"));
		grid(shop, R.id.psAglist2, 2);
		ListView categories = (ListView) shop.findViewById(R.id.psExlist);
		// The category list has 5 entries; lay() must run before getChildAt returns rows.
		assertEquals(5, categories.getAdapter().getCount());
		lay(categories);
		assertEquals("酒水", text(categories.getChildAt(0), R.id.pcatename));
		// A category's "more" button passes shop id, category id and title; for the first category
		// here that is shop 1, category 2.
		categories.getChildAt(0).findViewById(R.id.pcatemore).performClick();
		Intent more = shadowOf(shop).getNextStartedActivity();
		assertEquals("1 2 酒水", more.getStringExtra("sid") + " " + more.getStringExtra("cid") + " "
				+ more.getStringExtra("ctitle"));

		// lpsCsn switches headers: header2 becomes visible and header1 GONE, and the new-goods
		// grid fills.
		shop.findViewById(R.id.lpsCsn).performClick();
		assertEquals(View.VISIBLE, shop.header2.getVisibility());
		assertEquals(View.GONE, shop.header1.getVisibility());
		GridView fresh = grid(shop, R.id.newGridView, 2);
		assertEquals("雪花啤酒500ml", text(fresh.getChildAt(1), R.id.gridItemName));
		fresh.performItemClick(fresh.getChildAt(1), 1, 1);
		assertEquals("23", shadowOf(shop).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void moreShowsTheShopsGoodsOfTheCategory() throws Exception {
		// CateMoreActivity takes shop, category and title from intent extras, here shop 2 and
		// category 202.
		Activity more = Robolectric.buildActivity(CateMoreActivity.class,
				new Intent().putExtra("sid", "2").putExtra("cid", "202").putExtra("ctitle", "果汁")).setup().get();
		assertEquals("果汁", text(more.getWindow().getDecorView(), R.id.cmtitle));
		// That category holds 12 goods; row 2 shows name, shop price and market price.
		GridView goods = grid(more, R.id.cmGridView, 12);
		assertEquals("汇源葡萄汁1L ¥11.90 ¥16.00", text(goods.getChildAt(2), R.id.gridItemName) + " "
				+ text(goods.getChildAt(2), R.id.gridItemShopprice) + " "
				+ text(goods.getChildAt(2), R.id.gridItemMarketprice));
		goods.performItemClick(goods.getChildAt(0), 0, 0);
		assertEquals("7", shadowOf(more).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void moreLeftBeforeItsGoodsArriveTakesTheLateReply() throws Exception {
		// Only create(), with no start or resume, and then an immediate destroy, so the goods
		// request is still pending.
		ActivityController<CateMoreActivity> controller = Robolectric.buildActivity(CateMoreActivity.class,
				new Intent().putExtra("sid", "2").putExtra("cid", "202").putExtra("ctitle", "果汁")).create();
		controller.destroy();
		// goods is set once the late reply arrives after destroy; the next assert requires that
		// reply not to build an adapter.
		TestShop.waitFor(() -> controller.get().goods != null);
		assertNull(controller.get().adapter);
	}

	@Test
	public void leavingAShopWithoutCategoryGoodsReleasesItsLists() throws Exception {
		// A new supplier with empty logo and phone and no goods; Map.of is immutable, so it is
		// copied into a HashMap before insert.
		Map<String, Object> shop = new HashMap<>(Map.of("shop_name", "新店", "shop_logo", "", "service_phone", ""));
		// insert returns the new supplier_id as a String, saved as shopSid for the fragment to
		// read.
		prefs().edit().putString("shopSid", store.insert("suppliers", "supplier_id", shop)).commit();
		// PersonalStoreAllActivity is a fragment, so a plain Activity hosts it; commitNow attaches
		// it at once.
		ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
		PersonalStoreAllActivity all = new PersonalStoreAllActivity();
		host.get().getFragmentManager().beginTransaction().add(android.R.id.content, all).commitNow();
		// adapter3 arrives with 0 items because the new shop has no category goods.
		TestShop.waitFor(() -> all.adapter3 != null);
		assertEquals(0, all.adapter3.getCount());
		// Destroying the host destroys the fragment, which must then have released adapter3.
		host.destroy();
		assertNull(all.adapter3);
	}

	/**
	 * Waits until the grid's adapter holds exactly count items, then lays the grid out so
	 * getChildAt returns its cells.
	 */
	private static GridView grid(Activity screen, int id, int count) throws InterruptedException {
		GridView grid = (GridView) screen.findViewById(id);
		TestShop.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == count);
		lay(grid);
		return grid;
	}
}
