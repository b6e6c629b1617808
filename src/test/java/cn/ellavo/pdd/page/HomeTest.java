/*
 * Drives the home screen under Robolectric against the test shop server, and works out each
 * expected count, price and coupon row from that server's Store instead of hard-coding it. Every
 * test starts from loadedHome, so no assertion runs before both goods grids and the banner board
 * are filled. The theme and follow helpers reach the theme web page through the banner and
 * simulate a link tap: they fetch the HTML of the URL the WebView last loaded, find a matching
 * href, and hand it to the page's own WebViewClient. Sign-in state comes from TestShop.login and
 * the preferences that Start.prefs returns.
 */
package cn.ellavo.pdd.page;

import static cn.ellavo.pdd.page.CategoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import cn.ellavo.pdd.page.usercenter.DistributionActivity;
import shop.server.Store;

/** Job 3: the home tab's banner, grids, lists, city picker, buttons and theme page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Store behind the test server, fetched again before each test and read for expected goods,
	 * banners and bonus rows.
	 */
	private Store store;

	@Before
	public void setUp() throws Exception {
		store = TestShop.server().store;
	}

	/**
	 * Returns the home screen only after the best and new grids both have adapters and the
	 * advertise board holds exactly one child, so later calls never see a null adapter or an empty
	 * board.
	 */
	private static HomePageActivity loadedHome() throws Exception {
		HomePageActivity home = Start.home();
		TestShop.waitFor(() -> home.bestGrid.getAdapter() != null && home.newGrid.getAdapter() != null
				&& home.llAdvertiseBoard.getChildCount() == 1);
		return home;
	}

	@Test
	public void showsTheBannerAndTheGridsWithPricesOnlyForASignedInUser() throws Exception {
		HomePageActivity home = loadedHome();
		ViewPager banner = (ViewPager) home.llAdvertiseBoard.findViewById(R.id.vpAdvertise);
		// One pager page per row of the banners table; the two grids hold the goods whose is_best
		// or is_new column is "1".
		assertEquals(store.table("banners").size(), banner.getAdapter().getCount());
		assertEquals(store.where("goods", "is_best", "1").size(), home.bestGrid.getAdapter().getCount());
		assertEquals(store.where("goods", "is_new", "1").size(), home.newGrid.getAdapter().getCount());
		View cell = cell(home.bestGrid, 0);
		assertEquals(home.preferentialList.get(0).name, text(cell, R.id.gridItemName));
		// While signed out, a grid cell shows the login prompt view and hides the shop price.
		assertEquals(View.VISIBLE, cell.findViewById(R.id.gridItemlogin).getVisibility());
		assertEquals(View.GONE, cell.findViewById(R.id.gridItemShopprice).getVisibility());

		// After signing in, the test calls isNetworkAvailable and then waits for cell 0 to drop
		// the login prompt, so that call is what must refresh the grids with prices.
		TestShop.login("1", "test");
		home.isNetworkAvailable();
		// cell asks the adapter for a fresh view each time, so the condition sees the new data and
		// not the view built before sign-in.
		TestShop.waitFor(() -> cell(home.bestGrid, 0).findViewById(R.id.gridItemlogin).getVisibility() == View.GONE);
		// The expected text is the store's shop_price for the first best good with a yuan sign in
		// front; for example, a shop_price of 12.50 must show as ¥12.50.
		String price = store.find("goods", "goods_id", home.preferentialList.get(0).id).get("shop_price").toString();
		assertEquals("¥" + price, text(cell(home.bestGrid, 0), R.id.gridItemShopprice));

		// Position 1 of the new grid must open the goods detail screen with productList entry 1's
		// id, which ties the new grid to productList and the best grid to preferentialList.
		home.newGrid.performItemClick(cell(home.newGrid, 1), 1, 1);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(ClassificationGoodsCart.class.getName(), detail.getComponent().getClassName());
		assertEquals(home.productList.get(1).id, detail.getStringExtra("id"));
	}

	@Test
	public void moreAndTheCategoryTilesOpenTheirGoodsLists() throws Exception {
		HomePageActivity home = loadedHome();
		home.findViewById(R.id.hpTim1).performClick();
		HpMoreActivity best = (HpMoreActivity) Start.next(home);
		TestShop.waitFor(() -> best.goodsGrid.getAdapter() != null);
		assertEquals("特惠商品", ((TextView) best.findViewById(R.id.hpmtitle)).getText().toString());
		// The best section's more button opens HpMoreActivity under its fixed title, listing as
		// many goods as the store flags is_best.
		assertEquals(store.where("goods", "is_best", "1").size(), best.goodsGrid.getAdapter().getCount());

		// 休闲食品 (136) holds its goods only in 饼干 (208), a sub-category of 饼干糕点 (106).
		home.findViewById(R.id.hpil5).performClick();
		HpMoreActivity snacks = (HpMoreActivity) Start.next(home);
		TestShop.waitFor(() -> snacks.goodsGrid.getAdapter() != null);
		assertEquals("休闲食品专区", ((TextView) snacks.findViewById(R.id.hpmtitle)).getText().toString());
		assertEquals(store.where("goods", "cat_id", "208").size(), snacks.goodsGrid.getAdapter().getCount());
		// A null view is enough for the click; the started intent must carry the id of goodsList
		// entry 0, and the back button must finish the list.
		snacks.goodsGrid.performItemClick(null, 0, 0);
		assertEquals(snacks.goodsList.get(0).id, shadowOf(snacks).getNextStartedActivity().getStringExtra("id"));
		snacks.findViewById(R.id.hpmbackbtn).performClick();
		assertTrue(snacks.isFinishing());
	}

	@Test
	public void aConfirmedCityIsKeptAndReloadsTheHome() throws Exception {
		HomePageActivity home = loadedHome();
		home.findViewById(R.id.titiletextView1).performClick();
		assertTrue(home.cityPopup.isShowing());
		// Choosing a province by its index in provinceNames resets defaultCity to that province's
		// first city, here 济南.
		home.provinceWheel.setCurrentItem(java.util.Arrays.asList(home.provinceNames).indexOf("山东"));
		assertEquals("济南", home.defaultCity);
		home.cityPopup.getContentView().findViewById(R.id.btn_confirm).performClick();
		// With the district wheel left as it was, confirm is refused with a toast and the popup
		// stays open.
		assertEquals("提示：请选择详细地理位置！", ShadowToast.getTextOfLatestToast());

		// Once district 1 is picked, confirm closes the popup, shows that district's name and
		// stores CityId 1255 both in the UserInfo preferences and in the cityId field.
		home.districtWheel.setCurrentItem(1);
		home.cityPopup.getContentView().findViewById(R.id.btn_confirm).performClick();
		assertFalse(home.cityPopup.isShowing());
		assertEquals("历下区", home.textPicker.getText().toString());
		assertEquals("1255", home.getSharedPreferences("UserInfo", 0).getString("CityId", ""));
		assertEquals("1255", home.cityId);
		// The new city must reload the home, which shows again as a single child on the advertise
		// board.
		TestShop.waitFor(() -> home.llAdvertiseBoard.getChildCount() == 1);
	}

	@Test
	public void theFourButtonsGoWhereTheCodeRoutesThem() throws Exception {
		HomePageActivity home = loadedHome();
		// bt1 opens the shop street; bt2 only toasts for a user without a shop and starts nothing;
		// bt3 goes to login while signed out and to distribution once signed in; bt4 opens more
		// information.
		home.findViewById(R.id.bt1).performClick();
		assertEquals(ShopStreetActivity.class.getName(), Start.started(home));
		home.findViewById(R.id.bt2).performClick();
		assertEquals("您还没有店铺", ShadowToast.getTextOfLatestToast());
		assertNull(Start.started(home));
		home.findViewById(R.id.bt3).performClick();
		assertEquals(LoginActivity.class.getName(), Start.started(home));
		TestShop.login("1", "test");
		home.findViewById(R.id.bt3).performClick();
		assertEquals(DistributionActivity.class.getName(), Start.started(home));
		home.findViewById(R.id.bt4).performClick();
		assertEquals(MoreInformation.class.getName(), Start.started(home));
	}

	@Test
	public void theMessageIconOpensAPageOfTheUsersMessagesAndReplies() throws Exception {
		TestShop.login("1", "test");
		HomePageActivity home = loadedHome();
		home.findViewById(R.id.title_search2).performClick();
		Intent messages = shadowOf(home).getNextStartedActivity();
		assertEquals(UserWeb.class.getName(), messages.getComponent().getClassName());
		// The webId page is fetched over the network and must contain the messages and replies
		// stored for user 1.
		String page = read(messages.getStringExtra("webId"));
		for (String text : new String[] { "配送时间", "请问周末配送吗？", "周末照常配送。", "希望增加更多水果品种。" }) {
			assertTrue(page, page.contains(text));
		}
	}

	@Test
	public void theThemeBannerOpensAPageWhoseCouponLinkTakesACouponOrAsksToSignIn() throws Exception {
		TestShop.login("2", "buyer");
		HomePageActivity home = loadedHome();
		ThemeWeb theme = theme(home);
		// The theme page URL must end with topic id 3 and the uid of the signed-in user 2.
		assertTrue(theme.getIntent().getStringExtra("webIdT").endsWith("c=topic&id=3&uid=2"));
		int coupons = store.where("bonus", "user_id", "2").size();
		// The first goto:1/<digits> link takes a coupon: a success dialog appears and user 2 gains
		// one bonus row. The same link a second time only toasts that it was already taken.
		follow(theme, "goto:1/\\d+");
		TestShop.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("领取成功：新人红包", shadowOf(dialog).getMessage().toString());
		assertEquals(coupons + 1, store.where("bonus", "user_id", "2").size());
		follow(theme, "goto:1/\\d+");
		TestShop.waitFor(() -> "您已经领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
		// A plain goto:<digits> link opens the goods detail screen.
		follow(theme, "goto:\\d+");
		assertEquals(ClassificationGoodsCart.class.getName(), Start.started(theme));

		// Removing user_id signs the user out; a fresh theme page then offers a goto:0/ link that
		// must open login with the extra theme set to "theme".
		Start.prefs().edit().remove("user_id").commit();
		ThemeWeb guest = theme(home);
		follow(guest, "goto:0/\\d+");
		Intent login = shadowOf(guest).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("theme", login.getStringExtra("theme"));
	}

	/** Taps the banner's theme page. */
	private static ThemeWeb theme(HomePageActivity home) {
		// Clicks each advertise image whose tag ends with banners/2.png and returns the screen
		// that click started.
		ViewGroup pager = (ViewGroup) home.llAdvertiseBoard.findViewById(R.id.vpAdvertise);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View image = pager.getChildAt(i).findViewById(R.id.ivAdvertise);
			if (image.getTag().toString().endsWith("banners/2.png")) {
				image.performClick();
			}
		}
		return (ThemeWeb) Start.next(home);
	}

	/** Reads the page the theme screen loaded and follows its first link that matches. */
	private static void follow(ThemeWeb theme, String link) throws Exception {
		WebView web = (WebView) theme.findViewById(R.id.mythemeWebView);
		// The link pattern is wrapped as href="(...)", so group 1 is the bare link; for example,
		// goto:1/\d+ on href="goto:1/5" gives goto:1/5. The page text becomes the failure message
		// when nothing matches.
		String page = read(shadowOf(web).getLastLoadedUrl());
		Matcher found = Pattern.compile("href=\"(" + link + ")\"").matcher(page);
		assertTrue(page, found.find());
		// Passing the link to the client's shouldOverrideUrlLoading runs the screen's own link
		// handling, just as a tap would.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, found.group(1));
	}

	private static String read(String url) throws Exception {
		// The stream is closed by try-with-resources, and the bytes are decoded as UTF-8 so the
		// Chinese text compares correctly.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static View cell(GridView grid, int position) {
		// No convertView is passed, so each call builds a new view from the adapter's current
		// data.
		return grid.getAdapter().getView(position, null, grid);
	}
}
