/*
 * Opens the user-centre tab through Start and checks it in both login states. A guest sees panel
 * ucl1, and the member rows send them to LoginActivity; a member logged in through TestShop sees
 * ucl2, the name and rank loaded from the server, the rows' screens and quitting. Quitting must
 * clear the user's preferences and return MainActivity to tab 0.
 */
package cn.ellavo.pdd.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import cn.ellavo.pdd.page.usercenter.CouponsActivity;
import cn.ellavo.pdd.page.usercenter.TobepaidActivity;

/** Job 9: the user-centre tab for a guest and for a member, its menu and quitting. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

	/**
	 * Calls TestShop.server() before each test so the screens run against its shop server.
	 */
	@Before
	public void setUp() throws Exception {
		TestShop.server();
	}

	/**
	 * Builds the current home tab's screen first and discards it, then taps the user-centre button
	 * and builds that tab.
	 */
	static UserCenterActivity centre(MainActivity main) {
		Start.tab(main);
		return (UserCenterActivity) Start.tab(main, R.id.userCenter);
	}

	@Test
	public void aGuestSeesTheLoginPanelAndEveryRowButTheGuaranteeAsksToSignIn() {
		UserCenterActivity centre = centre(Start.app());
		assertEquals(View.VISIBLE, centre.findViewById(R.id.ucl1).getVisibility());
		assertEquals(View.GONE, centre.findViewById(R.id.ucl2).getVisibility());
		// For a guest, rows rltext4 and lltext1 each start LoginActivity; started() consumes each
		// intent, so every check sees only the latest start.
		centre.findViewById(R.id.rltext4_user).performClick();
		assertEquals(LoginActivity.class.getName(), Start.started(centre));
		centre.findViewById(R.id.lltext1_user).performClick();
		assertEquals(LoginActivity.class.getName(), Start.started(centre));
		// The guarantee row opens its screen even without a login.
		centre.findViewById(R.id.rltext11_user).performClick();
		assertEquals(HomePageActivity_Guarantee.class.getName(), Start.started(centre));
	}

	@Test
	public void aMemberSeesNameAndRankOpensTheRowsScreensAndQuitsToHome() throws Exception {
		TestShop.login("1", "test");
		MainActivity main = Start.app();
		UserCenterActivity centre = centre(main);
		assertEquals(View.VISIBLE, centre.findViewById(R.id.ucl2).getVisibility());
		// The name comes from the server later, so it is awaited; the rank is checked once the
		// name is there.
		TestShop.waitFor(() -> text(centre, R.id.userInfo).equals("test"));
		assertEquals("普通会员", text(centre, R.id.userGrade));

		centre.findViewById(R.id.rltext4_user).performClick();
		assertEquals(CouponsActivity.class.getName(), Start.started(centre));
		centre.findViewById(R.id.lltext1_user).performClick();
		assertEquals(TobepaidActivity.class.getName(), Start.started(centre));
		centre.findViewById(R.id.rltext8_user).performClick();
		// Kept as an intent so its class can be checked and then the screen built, to read its
		// title.
		Intent password = shadowOf(centre).getNextStartedActivity();
		assertEquals(FindPsdForSMS.class.getName(), password.getComponent().getClassName());
		assertEquals("修改密码", text(Start.open(password), R.id.uc_registertitle));

		// Quitting removes user_id and name, returns the tab host to tab 0 and hides the
		// new-message badge.
		centre.findViewById(R.id.uc_quitlogin).performClick();
		assertFalse(Start.prefs().contains("user_id"));
		assertFalse(Start.prefs().contains("name"));
		assertEquals(0, main.getTabHost().getCurrentTab());
		assertEquals(View.GONE, main.findViewById(R.id.main_tab_new_message).getVisibility());
	}

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
