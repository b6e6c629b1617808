/*
 * Starts four screens straight from a plain intent, since nothing in the app opens them. The
 * change-password screen must show its button and finish when its back view is tapped. The other
 * three must only come up with their window shown.
 */
package cn.ellavo.pdd.page.usercenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ellavo.pdd.R;

/** Job 8: the screens nothing in the app starts open from their intent. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterStaticScreensTest {

	@Test
	public void openFromTheirIntent() {
		ChangepasswordActivity password = Robolectric.buildActivity(ChangepasswordActivity.class).setup().get();
		assertNotNull(password.findViewById(R.id.uc_changepasswordButton));
		password.findViewById(R.id.uc_changepassword_back).performClick();
		assertTrue(password.isFinishing());
		for (Class<? extends Activity> screen : java.util.Arrays.asList(IntroductionActivity.class,
				WarrantyActivity.class, OutofstockActivity.class)) {
			// isShown needs the decor view to be attached and visible, so this fails if setup
			// throws or a screen hides its window when created.
			assertTrue(Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView().isShown());
		}
	}
}
