/*
 * Exercises the cart tab with user 1's seeded cart: 2 apples at 12.00 (rec_id 1) and 1 bag of rice
 * (rec_id 2) for a total of 69.00. The cart changes through row buttons, typed quantities and
 * deletion; the cart sends each change to the server and reloads. waitFor polls both the store
 * rows and the list, so each check holds only after the reload. Signed-out users and an empty cart
 * are checked for the recommended goods and the shopping button's target.
 */
package cn.ellavo.pdd.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import shop.server.Store;

/** Job 7: the cart tab, its quantity rules, and the recommended goods of an empty cart. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
	private Store store;
	private Map<String, Object> apples;
	private Map<String, Object> rice;
	private MainActivity main;
	private ShoppingCartActivity cart;

	@Before
	public void setUp() throws Exception {
		store = TestShop.server().store;
	}

	/** The cart tab of user 1, whose cart holds 2 apples and 1 bag of rice. */
	private void openFilledCart() throws Exception {
		// waitFor reads these maps again later, so the checks rely on them being the rows the
		// server updates.
		apples = store.find("cart", "rec_id", "1");
		rice = store.find("cart", "rec_id", "2");
		TestShop.login("1", "test");
		openCart(2);
	}

	private void openCart(int lines) throws Exception {
		main = Start.app();
		Start.tab(main);
		cart = (ShoppingCartActivity) Start.tab(main, R.id.shoppingCart);
		if (lines > 0) {
			// An empty cart may never fill the list, so callers wait for the recommendations
			// instead.
			TestShop.waitFor(() -> rows() == lines);
		}
	}

	@Test
	public void showsTheLinesAndTotalChangesAndDropsThemAndChecksOut() throws Exception {
		openFilledCart();
		assertEquals("红富士苹果", text(0, R.id.spcdTextName));
		// 2 apples × 12.00 = 24.00; the rice line makes up the remaining 45.00 of the 69.00 total.
		assertEquals("¥24.00元", text(0, R.id.spcdTextPriceAll));
		assertEquals("¥69.00元", ((TextView) cart.findViewById(R.id.cartAllprice)).getText().toString());
		// The tab badge counts lines (2), not goods (3).
		assertEquals("2", ((TextView) main.findViewById(R.id.main_tab_new_message)).getText().toString());

		row(0).findViewById(R.id.addNumR).performClick();
		// The row and the store must both show 3 before minus is pressed, or the reload from plus
		// could bring back the old number.
		TestShop.waitFor(() -> "3".equals(apples.get("goods_number")) && shows(0, "3"));
		row(0).findViewById(R.id.addNumL).performClick();
		TestShop.waitFor(() -> "2".equals(apples.get("goods_number")) && shows(0, "2"));

		row(1).findViewById(R.id.spcddelete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestShop.waitFor(() -> rows() == 1);
		assertEquals(1, store.where("cart", "user_id", "1").size());

		cart.findViewById(R.id.cartAccount).performClick();
		assertEquals(AccountActivity.class.getName(), Start.started(cart));
		// Only the apples are left, so the amount handed to checkout is 2 × 12.00.
		assertEquals("24.00", Start.prefs().getString("twoAmount", ""));
	}

	@Test
	public void minusStopsAtOneAndATypedQuantityIsSentWhenTheKeyboardHidesWithinTheStock() throws Exception {
		openFilledCart();
		row(1).findViewById(R.id.addNumL).performClick();
		// Minus at 1 leaves the field and the store at 1.
		assertEquals("1", text(1, R.id.addNum));
		assertEquals("1", rice.get("goods_number"));

		type(1, "5");
		cart.onKeyboardHidden();
		// A typed number is sent only when the keyboard hides.
		TestShop.waitFor(() -> "5".equals(rice.get("goods_number")));

		type(1, "21");
		cart.onKeyboardHidden();
		// 21 exceeds the rice stock, so the field goes back to 5 and the store keeps 5.
		TestShop.waitFor(() -> "5".equals(text(1, R.id.addNum)));
		assertEquals("5", rice.get("goods_number"));
	}

	@Test
	public void aSignedOutUserOrAnEmptyCartGetsRecommendedGoods() throws Exception {
		openCart(0);
		// Signed out, the cart shows no lines and loads up to three of the best goods.
		TestShop.waitFor(() -> cart.cgvBestGoods.getAdapter() != null);
		assertEquals(View.VISIBLE, cart.findViewById(R.id.llNullCart).getVisibility());
		assertEquals(Math.min(3, store.where("goods", "is_best", "1").size()), cart.cgvBestGoods.getAdapter().getCount());
		cart.findViewById(R.id.shoppingbtn).performClick();
		// Signed out, the shopping button leads to sign-in.
		assertEquals(LoginActivity.class.getName(), Start.started(cart));

		TestShop.login("2", "buyer");
		openCart(0);
		TestShop.waitFor(() -> cart.cgvBestGoods.getAdapter() != null);
		assertEquals(View.GONE, cart.findViewById(R.id.RlNullCart).getVisibility());
		cart.findViewById(R.id.shoppingbtn).performClick();
		// Signed in with an empty cart, the same button switches to the first tab.
		assertEquals(0, main.getTabHost().getCurrentTab());
	}

	private void type(int position, String number) {
		EditText quantity = (EditText) row(position).findViewById(R.id.addNum);
		quantity.requestFocus();
		quantity.setText(number);
	}

	private int rows() {
		ListView list = cart.cartListView;
		// -1 tells a list that has not loaded apart from an empty one.
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	private View row(int position) {
		ListView list = cart.cartListView;
		// Rows are created again before each read, because the data may have changed since the
		// last layout.
		shadowOf(list).populateItems();
		return list.getChildAt(position);
	}

	/**
	 * Whether the row shows the number and the cart as last loaded holds it too: the buttons set the
	 * field at once, and a reload the app started earlier may still bring the old number.
	 */
	private boolean shows(int position, String number) {
		return number.equals(cart.cltList.get(position).goodsNumber) && number.equals(text(position, R.id.addNum));
	}

	private String text(int position, int id) {
		return ((TextView) row(position).findViewById(id)).getText().toString();
	}
}
