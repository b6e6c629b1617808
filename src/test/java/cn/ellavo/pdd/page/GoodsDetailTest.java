/*
 * Opens the goods page for several seeded goods and checks what it shows and what its controls do.
 * That covers the gallery, promotions, gift packages and related goods; prices that follow the
 * spec, the quantity and volume tiers; adding to the cart and buying now; the stock-shortage
 * popup; favourites; the signed-out view; the HTML detail; and the store link. open builds the
 * page for a goods id and waits for its name and for every pending request, and settled tells when
 * the app's request queue is empty, so price assertions see the last answer. lay gives lists and
 * containers a real size, so their children exist to be clicked.
 */
package cn.ellavo.pdd.page;

import static cn.ellavo.pdd.page.CategoryTest.text;
import static cn.ellavo.pdd.page.Start.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import shop.server.Store;

/** The goods page: what it shows, specs, price and quantity, cart, favourites, detail and shop. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
	private Store store;

	@Before
	public void setUp() throws Exception {
		store = TestShop.server().store;
	}

	@Test
	public void showsTheGoodsWithGalleryPromotionsPackageAndRelatedGoods() throws Exception {
		TestShop.login("1", "test");
		ClassificationGoodsCart cart = open("1");
		assertEquals("红富士苹果", cart.classificationGoodsCartTV1.getText().toString());
		assertEquals("30 100", cart.classificationGoodsCartTV4.getText() + " " + cart.classificationGoodsCartTV5.getText());
		// Goods 1 has no volume prices and no store, so both rows stay hidden.
		assertEquals(View.GONE, cart.upll.getVisibility());
		assertEquals(View.GONE, cart.home.getVisibility());
		TestShop.waitFor(() -> cart.downll.getChildCount() == 1 && cart.jTLayout.getVisibility() == View.VISIBLE);
		// The single promotion row holds its label as its first child.
		assertEquals("满50减5", ((TextView) ((ViewGroup) cart.downll.getChildAt(0)).getChildAt(0)).getText());

		TestShop.waitFor(() -> cart.mainll.getChildCount() == 1);
		// Without a layout pass the gallery has no image children to click.
		lay(cart.mainll);
		cart.mainll.findViewById(R.id.ivAdvertise).performClick();
		Intent picture = shadowOf(cart).getNextStartedActivity();
		assertEquals(ShowPictureActivity.class.getName(), picture.getComponent().getClassName());
		// The picture opened is one of the goods' gallery images, whichever page is showing.
		assertTrue(picture.getStringExtra("showWebUrl").matches(".*/images/goods/1_[123].png"));

		cart.jTLayout.performClick();
		// The gift-package row passes the goods id as cartID.
		assertEquals("1", shadowOf(cart).getNextStartedActivity().getStringExtra("cartID"));

		TestShop.waitFor(() -> cart.jtuijian.getAdapter() != null);
		lay(cart.jtuijian);
		assertEquals("海南香蕉 ¥5.90元", text(cart.jtuijian.getChildAt(0), R.id.relatedName) + " "
				+ text(cart.jtuijian.getChildAt(0), R.id.relatedprice));
		// Opening related goods 22 starts a new goods page and finishes this one.
		cart.jtuijian.performItemClick(cart.jtuijian.getChildAt(1), 1, 1);
		assertEquals("22", shadowOf(cart).getNextStartedActivity().getStringExtra("id"));
		assertTrue(cart.isFinishing());
	}

	@Test
	public void priceFollowsSpecAndQuantityAndTheLineGoesIntoTheCart() throws Exception {
		TestShop.login("1", "test");
		ClassificationGoodsCart cart = open("1");
		assertEquals("¥12.00元", price(cart));
		LinearLayout specs = (LinearLayout) cart.findViewById(R.id.layout);
		assertEquals("规格:", ((TextView) specs.getChildAt(0)).getText());
		RadioGroup size = (RadioGroup) specs.getChildAt(1);
		// Picking the second size makes the page fetch a new unit price of 22.00; each wait also
		// needs settled(), so a stale answer cannot pass.
		size.getChildAt(1).performClick();
		TestShop.waitFor(() -> settled() && price(cart).equals("¥22.00元"));
		cart.findViewById(R.id.classificationGoodsCartIV_1).performClick();
		// Plus gives 2 x 22.00 = 44.00; typing 3 then gives 66.00, and minus back to 2 gives 44.00
		// again.
		TestShop.waitFor(() -> settled() && price(cart).equals("¥44.00元"));
		cart.textedit.setText("3");
		TestShop.waitFor(() -> settled() && price(cart).equals("¥66.00元"));
		cart.findViewById(R.id.classificationGoodsCartIV_2).performClick();
		TestShop.waitFor(() -> settled() && price(cart).equals("¥44.00元"));
		cart.textedit.setText("1");
		// At quantity 1 the minus button leaves the count at 1.
		cart.findViewById(R.id.classificationGoodsCartIV_2).performClick();
		assertEquals("1", cart.textedit.getText().toString());

		cart.textedit.setText("2");
		cart.findViewById(R.id.classificationGoodsCartButton).performClick();
		TestShop.waitFor(() -> "已添加购物车！".equals(ShadowToast.getTextOfLatestToast()));
		// The cart row is found by its attribute text, which records the chosen spec and origin;
		// it keeps the unit price of 22.00 and the quantity of 2.
		Map<String, Object> line = store.find("cart", "goods_attr", "规格:1kg 产地:烟台");
		assertEquals("1 1 2 22.00", line.get("user_id") + " " + line.get("goods_id") + " " + line.get("goods_number")
				+ " " + line.get("goods_price"));
	}

	@Test
	public void volumePricesShowAndLowerThePriceOfALargeQuantity() throws Exception {
		TestShop.login("1", "test");
		ClassificationGoodsCart cart = open("3");
		// Goods 3 shows its first volume tier in upll.
		assertEquals("数量满10,单价¥1.80元", ((TextView) cart.upll.getChildAt(0)).getText());
		cart.textedit.setText("24");
		// 24 units cost 36.00, or 1.50 each, which is below the 1.80 first tier shown.
		TestShop.waitFor(() -> settled() && price(cart).equals("¥36.00元"));
	}

	@Test
	public void buyNowAddsTheLineAndShowsTheCartTab() throws Exception {
		TestShop.login("2", "buyer");
		// MainActivity is built first, so the application has a tab host for buy-now to switch to
		// tab 3.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
		ClassificationGoodsCart cart = open("5");
		cart.findViewById(R.id.classificationGoodsCartButtonGO).performClick();
		TabHost tabs = main.getTabHost();
		TestShop.waitFor(() -> tabs.getCurrentTab() == 3);
		assertEquals("1", store.find("cart", "user_id", "2").get("goods_number"));
		assertTrue(cart.isFinishing());
	}

	@Test
	public void stockShortageOffersTheOutOfStockRecord() throws Exception {
		TestShop.login("1", "test");
		ClassificationGoodsCart cart = open("4");
		// Goods 4 lacks stock: adding is refused with a toast and a popup, and no cart row is
		// written.
		cart.findViewById(R.id.classificationGoodsCartButton).performClick();
		TestShop.waitFor(() -> cart.popupWindow != null);
		assertEquals("对不起，该商品库存不足", ShadowToast.getTextOfLatestToast());
		assertNull(store.find("cart", "goods_id", "4"));
		// The popup's second action opens the out-of-stock record with the goods id and name.
		cart.popupWindow.getContentView().findViewById(R.id.popAccount2).performClick();
		Intent lack = shadowOf(cart).getNextStartedActivity();
		assertEquals("cn.ellavo.pdd.page.usercenter.Lack_record", lack.getComponent().getClassName());
		assertEquals("4 青岛啤酒", lack.getStringExtra("goodsid") + " " + lack.getStringExtra("goods_name"));
	}

	@Test
	public void favouriteToggles() throws Exception {
		TestShop.login("1", "test");
		ClassificationGoodsCart cart = open("1");
		// Goods 1 starts as a favourite of user 1, so the first tap removes it and the second adds
		// it back.
		TestShop.waitFor(() -> cart.b2);
		cart.boxImageView.performClick();
		TestShop.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
		// The icon falls back to the not-favourite drawable.
		assertEquals(R.drawable.goodscart4, shadowOf(cart.boxImageView.getDrawable()).getCreatedFromResId());
		assertTrue(favourites().isEmpty());
		cart.boxImageView.performClick();
		TestShop.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, favourites().size());
	}

	@Test
	public void signedOutHidesThePriceAndSendsToSignIn() throws Exception {
		ClassificationGoodsCart cart = open("1");
		// Signed out, both the price and the related goods' prices are hidden.
		assertEquals(View.GONE, cart.classificationGoodsCartTV2.getVisibility());
		lay(cart.jtuijian);
		assertEquals(View.GONE, cart.jtuijian.getChildAt(0).findViewById(R.id.relatedprice).getVisibility());
		cart.findViewById(R.id.classificationGoodsCartButton).performClick();
		Intent login = shadowOf(cart).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// The sign-in intent carries the goods id and a cartlogin marker, and nothing is added to
		// the cart for user 0.
		assertEquals("1 cartlogin", login.getStringExtra("goodsID") + " " + login.getStringExtra("cartlogin"));
		assertNull(store.find("cart", "user_id", "0"));
	}

	@Test
	public void detailTabAndDetailPageShowTheGoodsHtml() throws Exception {
		ClassificationGoodsCart cart = open("1");
		cart.findViewById(R.id.goodswebViewTV1).performClick();
		// The detail tab hides jtll and adds one web view to webLayout once the HTML arrives.
		assertEquals(View.GONE, cart.jtll.getVisibility());
		TestShop.waitFor(() -> cart.webLayout.getChildCount() == 1);
		String html = shadowOf(cart.webView).getLastLoadDataWithBaseURL().data;
		// Goods images in the HTML get full width and automatic height.
		assertTrue(html, html.contains("/images/goods/1_2.png\" width=\"100%\" height=\"auto\""));

		cart.findViewById(R.id.classificationGoodsCartRL1).performClick();
		ClassificationGoodsCartWeb web = (ClassificationGoodsCartWeb) Start.next(cart);
		// The full detail page loads the goods URL with info=1 on ApiConfig.baseUrl.
		assertEquals(ApiConfig.baseUrl + "index.php?c=goods&a=goods&id=1&info=1",
				shadowOf((android.webkit.WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void shopIconOpensTheStoreAndShareOpensTheBoard() throws Exception {
		ClassificationGoodsCart cart = open("22");
		// Goods 22 belongs to a store, so the shop icon shows; tapping it stores shopSid 1 for the
		// store screen.
		assertEquals(View.VISIBLE, cart.home.getVisibility());
		cart.home.performClick();
		assertEquals(PersonalStoreActivity.class.getName(),
				shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1", prefs().getString("shopSid", ""));
		cart.findViewById(R.id.classficationgoods2_share).performClick();
		// Share shows an alert dialog.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	private static ClassificationGoodsCart open(String id) throws InterruptedException {
		ClassificationGoodsCart cart = Robolectric.buildActivity(ClassificationGoodsCart.class,
				new Intent().putExtra("id", id)).setup().get();
		// A filled-in name and no open request mean the page has rendered its first answers.
		TestShop.waitFor(() -> cart.classificationGoodsCartTV1.getText().length() > 0 && settled());
		return cart;
	}

	/** Whether every request of the app has been answered. */
	private static boolean settled() {
		int[] open = {0};
		// cancelAll calls the filter once per queued request; the filter counts each one and
		// returns false, so nothing is cancelled and open[0] ends as the number still pending.
		Myapplication.getRequestQueue().cancelAll(request -> ++open[0] < 0);
		return open[0] == 0;
	}

	private List<Map<String, Object>> favourites() {
		// Only the favourites of user 1 for goods 1.
		return store.where("collect_goods", "user_id", "1").stream().filter(r -> r.get("goods_id").equals("1")).toList();
	}

	private static String price(ClassificationGoodsCart cart) {
		return cart.classificationGoodsCartTV2.getText().toString();
	}

	/** Measures and lays out the view (grids and pagers fill their cells then). */
	static void lay(View view) {
		// Exactly 480 wide and at most 800 tall, then laid out at the measured height, which is
		// enough for grids and pagers to build their cells.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
		view.layout(0, 0, 480, view.getMeasuredHeight());
	}
}
