/*
 * Tests sign-in from the user centre against the test shop. The server refuses a wrong password.
 * The right one, with remember ticked, stores the user id and name, shows the cart badge and
 * returns home, without storing the password. An empty name or a five-character password is
 * refused on the device with no request. signInScreen and signIn are package-level helpers for
 * reuse.
 */
package cn.ellavo.pdd.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import shop.server.Store;

/** Job 4: sign-in from the user centre, and its checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private Store store;

	@Before
	public void setUp() throws Exception {
		// Used to count user 1's cart lines, which the badge must show.
		store = TestShop.server().store;
	}

	/** The sign-in screen as the user centre's login button opens it. */
	static LoginActivity signInScreen(MainActivity main) {
		UserCenterActivity centre = UserCenterTest.centre(main);
		centre.findViewById(R.id.loginbtn).performClick();
		return (LoginActivity) Start.next(centre);
	}

	static void signIn(LoginActivity login, String name, String password) {
		((EditText) login.findViewById(R.id.uc_loginusername)).setText(name);
		((EditText) login.findViewById(R.id.uc_loginpsd)).setText(password);
		login.findViewById(R.id.uc_loginloginbtn).performClick();
	}

	@Test
	public void aWrongPasswordIsRefusedAndTheRightOneStoresTheUserAndReturnsHome() throws Exception {
		MainActivity main = Start.app();
		LoginActivity login = signInScreen(main);

		// This refusal comes from the server, so its toast is awaited.
		signIn(login, "test", "1234567");
		TestShop.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(Start.prefs().contains("user_id"));

		login.rememberBox.setChecked(true);
		// A phone number is accepted as the name.
		signIn(login, "13800000001", "123456");
		TestShop.waitFor(() -> Start.prefs().contains("user_id"));
		// Remembered, but the password itself is not stored; the next sign-in screen still ticks the box.
		assertFalse(Start.prefs().getAll().containsValue("123456"));
		assertTrue(Robolectric.buildActivity(LoginActivity.class).create().get().rememberBox.isChecked());
		assertEquals("1", Start.prefs().getString("user_id", ""));
		assertEquals("13800000001", Start.prefs().getString("name", ""));
		TextView badge = (TextView) main.findViewById(R.id.main_tab_new_message);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals(String.valueOf(store.where("cart", "user_id", "1").size()), badge.getText().toString());
		assertEquals(0, main.getTabHost().getCurrentTab());
		assertTrue(login.isFinishing());
	}

	@Test
	public void anEmptyNameOrAShortPasswordIsNotSent() throws Exception {
		LoginActivity login = signInScreen(Start.app());
		signIn(login, "", "123456");
		// Asserted without waiting, since this check runs on the device.
		assertEquals("用户名错误，请重新输入", ShadowToast.getTextOfLatestToast());
		signIn(login, "test", "12345");
		assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
		// Sleeping and idling the main looper lets any late server reply show its toast; a count
		// of 2 proves none came.
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(Start.prefs().contains("user_id"));
	}
}
