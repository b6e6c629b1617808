/*
 * Opens the distribution screens from the home page and checks where each tap leads. A home image
 * opens the sign-up page, whose three controls lead to the agreement, to sign-in and to
 * registration. A home button, used while signed in, opens the menu: each of its five rows starts
 * its own screen, and its note reuses the sign-up page as a description with the button hidden.
 */
package cn.ellavo.pdd.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import cn.ellavo.pdd.page.usercenter.Distribution;
import cn.ellavo.pdd.page.usercenter.DistributionActivity;
import cn.ellavo.pdd.page.usercenter.Distribution_Customer;
import cn.ellavo.pdd.page.usercenter.Distribution_Team;
import cn.ellavo.pdd.page.usercenter.Distribution_order;
import cn.ellavo.pdd.page.usercenter.MyOrderActivity;
import cn.ellavo.pdd.page.usercenter.QRcodeActivaty;
import cn.ellavo.pdd.page.usercenter.UserProtocolActivity;

/** Job 10: the distribution sign-up page from home, and the distribution menu. */
@RunWith(RobolectricTestRunner.class)
public class DistributionTest {

	@Before
	public void setUp() throws Exception {
		// Only the server is started here, so the first test runs signed out.
		TestShop.server();
	}

	@Test
	public void theSignUpPageOpensRegistrationSignInAndTheAgreement() {
		HomePageActivity home = Start.home();
		home.findViewById(R.id.homeImg2).performClick();
		Distribution signUp = (Distribution) Start.next(home);
		assertEquals(View.VISIBLE, signUp.findViewById(R.id.distribution_bu).getVisibility());
		signUp.findViewById(R.id.distribution_TV2).performClick();
		assertEquals(UserProtocolActivity.class.getName(), Start.started(signUp));
		signUp.findViewById(R.id.distribution_TV1).performClick();
		assertEquals(LoginActivity.class.getName(), Start.started(signUp));
		// Registration is the only control here that also finishes the sign-up page.
		signUp.findViewById(R.id.distribution_bu).performClick();
		assertEquals(RegisteredActivity.class.getName(), Start.started(signUp));
		assertTrue(signUp.isFinishing());
	}

	@Test
	public void theMenuRowsOpenTheFiveScreensAndTheNoteTheDescription() {
		TestShop.login("1", "test");
		HomePageActivity home = Start.home();
		home.findViewById(R.id.bt3).performClick();
		DistributionActivity menu = (DistributionActivity) Start.next(home);
		// rows[i] is expected to start screens[i]; the loop checks each one in turn on the same
		// menu.
		int[] rows = { R.id.rltext1_distribution, R.id.rltext2_distribution, R.id.rltext3_distribution,
				R.id.rltext4_distribution, R.id.rltext5_distribution };
		Class<?>[] screens = { QRcodeActivaty.class, Distribution_Customer.class, Distribution_Team.class,
				Distribution_order.class, MyOrderActivity.class };
		for (int i = 0; i < rows.length; i++) {
			menu.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), Start.started(menu));
		}
		menu.findViewById(R.id.distext).performClick();
		Distribution note = (Distribution) Start.next(menu);
		assertEquals("推广管理说明", ((TextView) note.findViewById(R.id.distribution_tt)).getText().toString());
		// The same page opened as a note carries a different title and hides the sign-up button.
		assertEquals(View.GONE, note.findViewById(R.id.distribution_bu).getVisibility());
	}
}
