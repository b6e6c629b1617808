/*
 * Checks CollectionActivity against the collect_goods table: rows added straight to the store show
 * ten per page with a page indicator, and a favourite made on a goods page is listed when the
 * screen opens. The screen's adapter field serves as the load signal: the test nulls it before
 * paging and waits for the screen to set it again.
 */
package cn.ellavo.pdd.page.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import cn.ellavo.pdd.page.ClassificationGoodsCart;
import shop.server.Store;

/** The favourites list. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
	private Store store;

	@Before
	public void setUp() throws Exception {
		// Keeps the Store for inserting favourites; user 1 is logged in for both tests.
		store = TestShop.server().store;
		TestShop.login("1", "test");
	}

	@Test
	public void favouritesPageTenAtATimeAndOpenTheirGoods() throws Exception {
		// Adds 10 favourites of goods 6 for user 1; page 1 then shows 10 of "1/2" and page 2 shows
		// 2, so 12 in all with what user 1 already had.
		for (int i = 0; i < 10; i++) {
			Map<String, Object> rec = new LinkedHashMap<>();
			rec.put("user_id", "1");
			rec.put("goods_id", "6");
			store.insert("collect_goods", "rec_id", rec);
		}
		CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
		TestShop.waitFor(() -> favourites.adapter != null);
		assertEquals(10, favourites.listView.getAdapter().getCount());
		assertEquals("1/2", favourites.pageNumEdit.getText().toString());

		// Nulling adapter lets the next waitFor notice the reload the last-page button starts.
		favourites.adapter = null;
		favourites.lastPageView.performClick();
		TestShop.waitFor(() -> favourites.adapter != null);
		assertEquals("2/2", favourites.pageNumEdit.getText().toString());
		assertEquals(2, favourites.listView.getAdapter().getCount());
		// getView builds row 1 straight from the adapter, so no layout is needed.
		View row = favourites.listView.getAdapter().getView(1, null, favourites.listView);
		assertEquals("红富士苹果", OrderListsTest.text(row, R.id.collectionTextName));
		favourites.listView.performItemClick(row, 1, 1);
		Intent opened = shadowOf(favourites).getNextStartedActivity();
		assertEquals(ClassificationGoodsCart.class.getName(), opened.getComponent().getClassName());
		// Row 1 of page 2 opens ClassificationGoodsCart for goods id 1.
		assertEquals("1", opened.getStringExtra("id"));
	}

	@Test
	public void aGoodsCollectedOnItsPageIsListed() throws Exception {
		ClassificationGoodsCart goods = Robolectric.buildActivity(ClassificationGoodsCart.class,
				new Intent().putExtra("id", "5")).setup().get();
		// The collect box sends the request; success shows only as a toast, so that is awaited.
		goods.findViewById(R.id.collectionBox).performClick();
		TestShop.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

		CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
		TestShop.waitFor(() -> favourites.adapter != null);
		// The newly collected goods is row 0 of the list.
		View row = favourites.listView.getAdapter().getView(0, null, favourites.listView);
		assertEquals("抽纸三包装", OrderListsTest.text(row, R.id.collectionTextName));
	}
}
