/*
 * Covers browsing: the category tab's top list drives its group list and banner, and a tile opens
 * Classificationgoods for a category id stored as classId. That goods list sorts by sales or
 * price, filters by brand through a separate brand screen and pages ten rows at a time through
 * LoadListView's footer. A pull calls its refresh listener to reload. Both search boxes open the
 * same goods list by keyword, ignoring a brand stored earlier. Start.next picks up each screen an
 * action opens, and rows waits for a list's data before reading its row views.
 */
package cn.ellavo.pdd.page;

import static cn.ellavo.pdd.page.Start.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import shop.server.Store;

/** The category tab, the goods list with its sorting, brand filter and paging, and the search tab. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
	private Store store;

	@Before
	public void setUp() throws Exception {
		store = TestShop.server().store;
		TestShop.login("1", "test");
	}

	@Test
	public void categoryTabShowsTopCategoriesTheirGroupsAndATileOpensItsGoodsAndTheirDetail() throws Exception {
		Activity tab = Start.tab(Start.app(), R.id.classification);
		// The seed has six top categories, and the first one's two groups show at once.
		ListView tops = rows(tab, R.id.classificationlableList, 6);
		assertEquals("饮品", text(tops.getChildAt(0), R.id.classificationlableTv));
		ListView groups = rows(tab, R.id.listClass, 2);
		assertEquals("饮用水", text(groups.getChildAt(0), R.id.class_title));

		// Picking the second top category swaps both the banner and the groups.
		tops.performItemClick(tops.getChildAt(1), 1, 1);
		groups = rows(tab, R.id.listClass, 1);
		assertEquals(R.drawable.banner684,
				shadowOf(((ImageView) tab.findViewById(R.id.banner_img)).getDrawable()).getCreatedFromResId());
		assertEquals("水果", text(groups.getChildAt(0), R.id.class_title));
		GridView tiles = (GridView) groups.getChildAt(0).findViewById(R.id.class_grid);
		assertEquals("香蕉", text(tiles.getChildAt(1), R.id.clagrid_text));
		tiles.performItemClick(tiles.getChildAt(0), 0, 0);

		Activity goods = Start.next(tab);
		ListView rows = rows(goods, R.id.goods_Lv, 1);
		assertEquals("烟台苹果5斤装", text(rows.getChildAt(0), R.id.classificationgoodsTV1));
		assertEquals("¥39.90元", text(rows.getChildAt(0), R.id.classificationgoodsTV2));
		// The tile's category id is stored for the goods list.
		assertEquals("204", prefs().getString("classId", ""));
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		ClassificationGoodsCart detail = (ClassificationGoodsCart) Start.next(goods);
		TestShop.waitFor(() -> detail.classificationGoodsCartTV1.getText().toString().equals("烟台苹果5斤装"));
	}

	@Test
	public void goodsListSortsBySalesAndPriceTogglingTheOrder() throws Exception {
		Classificationgoods goods = juices();
		goods.findViewById(R.id.classificationgoods_sales).performClick();
		TestShop.waitFor(() -> first(goods).equals("统一鲜橙多450ml"));
		goods.findViewById(R.id.classificationgoods_price).performClick();
		// size() > 1 keeps get(1) from throwing before the sorted list arrives; the first price
		// click sorts ascending.
		TestShop.waitFor(() -> goods.goodsList.size() > 1 && goods.goodsList.get(1).name.equals("统一蜜桃多450ml"));
		goods.findViewById(R.id.classificationgoods_price).performClick();
		// A second click on the same column reverses the order, so the dearest juice comes first.
		TestShop.waitFor(() -> first(goods).equals("汇源橙汁礼盒"));
		assertEquals("shop_price DESC", goods.sortField + " " + goods.sortOrder);
	}

	@Test
	public void goodsListShowsTenRowsThenTheRestAtTheEndThenNoMoreAndReloadsOnAPull() throws Exception {
		Classificationgoods goods = juices();
		LoadListView list = goods.goodsListView;
		View footer = list.footerView.findViewById(R.id.load_layout);
		// The last row is visible and scrolling has stopped, so the list shows its footer and
		// starts loading.
		scrollToEnd(list);
		assertEquals(View.VISIBLE, footer.getVisibility());
		// Runs messages posted within the next 1.5 s of looper time, which is when the next page
		// is appended.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// The adapter's count includes the footer; 10 + 2 = 12 juices.
		assertEquals(12, list.getAdapter().getCount() - 1);
		assertEquals(View.GONE, footer.getVisibility());

		scrollToEnd(list);
		// With every juice loaded, a further scroll shows the no-more text and loads nothing.
		assertEquals(View.VISIBLE, list.loadNText.getVisibility());
		assertEquals(View.GONE, list.loadYText.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(12, list.getAdapter().getCount() - 1);

		// a pull to refresh asks the server again
		store.table("goods").remove(store.find("goods", "goods_id", "18"));
		// The listener is private to RefreshableView, so it is read by reflection and called as a
		// pull would call it.
		RefreshableView.RefreshListener refresh = ReflectionHelpers.getField(goods.refreshView, "listener");
		refresh.onRefresh();
		assertFalse(goods.loadComplete);
		TestShop.waitFor(() -> goods.totalCount == 11);
		// The total comes back as 11, and the first page again holds 10.
		assertEquals(10, goods.goodsList.size());
	}

	@Test
	public void brandFilterListsTheCategorysBrandsAndNarrowsTheList() throws Exception {
		Classificationgoods goods = juices();
		goods.findViewById(R.id.classificationgoods_screening).performClick();
		// The goods list closes and the brand list replaces it.
		assertTrue(goods.isFinishing());
		Activity brands = Start.next(goods);
		// The brand screen shows 全部 above the category's three brands.
		assertEquals("全部", text(brands.getWindow().getDecorView(), R.id.classificationgoods_tv));
		ListView list = rows(brands, R.id.brandeLV, 3);
		assertEquals("统一", text(list.getChildAt(1), R.id.classificationgoods_brandTv));
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertTrue(brands.isFinishing());

		Activity filtered = Start.next(brands);
		// Picking 统一 opens a new goods list holding only that brand's four juices, and stores the
		// brand.
		ListView rows = rows(filtered, R.id.goods_Lv, 4);
		assertEquals("统一鲜橙多450ml", text(rows.getChildAt(0), R.id.classificationgoodsTV1));
		assertEquals("统一", prefs().getString("brand_name", ""));
	}

	@Test
	public void searchTabSearchesAHotWordAndKeepsItInTheHistory() throws Exception {
		pickedBrandEarlier();
		MainActivity main = Start.app();
		Activity search = Start.tab(main, R.id.search);
		// Tapping the hot word and then the button searches it.
		search.findViewById(R.id.searchTV2).performClick();
		search.findViewById(R.id.searchButton2).performClick();
		Activity goods = Start.next(search);
		ListView rows = rows(goods, R.id.goods_Lv, 1);
		// The stored 统一 brand does not narrow this search, so the water still shows.
		assertEquals("天然矿泉水", text(rows.getChildAt(0), R.id.classificationgoodsTV1));

		// the goods list's own box searches again; a word with no goods says so
		((TextView) goods.findViewById(R.id.classificationgoods_Auto)).setText("没有的东西");
		goods.findViewById(R.id.classificationgoods_Button).performClick();
		// The goods list's own box searches again; a keyword with no goods gives zero rows and a
		// toast.
		rows(goods, R.id.goods_Lv, 0);
		assertEquals("无此内容", ShadowToast.getTextOfLatestToast());

		Activity again = Start.tab(main);
		ListAdapter history = ((AutoCompleteTextView) again.findViewById(R.id.searchAuto2)).getAdapter();
		// The hot word searched before heads the search history.
		assertEquals("矿泉水", history.getItem(0));
	}

	@Test
	public void categoryTabSearchBoxSearchesTheTypedWord() throws Exception {
		pickedBrandEarlier();
		Activity tab = Robolectric.buildActivity(ClassificationActivity.class, new Intent()).setup().get();
		((TextView) tab.findViewById(R.id.searchAuto)).setText("苹果");
		tab.findViewById(R.id.searchButton).performClick();
		Activity goods = Start.next(tab);
		// Three apple goods match, although the stored brand is 统一.
		ListView rows = rows(goods, R.id.goods_Lv, 3);
		assertEquals("红富士苹果", text(rows.getChildAt(0), R.id.classificationgoodsTV1));
	}

	/** The brand filter an earlier goods list left stored (统一); a new search is not narrowed by it. */
	private static void pickedBrandEarlier() {
		prefs().edit().putString("brand_id", "7").putString("brand_name", "统一").commit();
	}

	/** The goods list of the juice tile (12 goods), as a tile tap opens it. */
	private static Classificationgoods juices() throws InterruptedException {
		// Stores classId as a tile tap would, alongside the id extra the list reads.
		prefs().edit().putString("classId", "202").commit();
		Classificationgoods goods = Robolectric.buildActivity(Classificationgoods.class,
				new Intent().putExtra("id", "202")).setup().get();
		// The first page holds 10 of the 12 juices.
		rows(goods, R.id.goods_Lv, 10);
		return goods;
	}

	private static String first(Classificationgoods goods) {
		// Returns "" while the list is empty, so polling callers can compare without throwing.
		return goods.goodsList.isEmpty() ? "" : goods.goodsList.get(0).name;
	}

	private static void scrollToEnd(LoadListView list) {
		int count = list.getAdapter().getCount();
		// The list's own scroll callbacks are called with the last row visible: first 0, visible
		// count and total both count.
		list.onScroll(list, 0, count, count);
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Waits until the list holds count rows (footers aside) and lays them out. */
	static ListView rows(Activity screen, int id, int count) throws InterruptedException {
		ListView list = (ListView) screen.findViewById(id);
		// LoadListView's footer is counted by the adapter, so footers are subtracted.
		TestShop.waitFor(() -> list.getAdapter() != null
				&& list.getAdapter().getCount() - list.getFooterViewsCount() == count);
		shadowOf(list).populateItems();
		return list;
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
