/*
 * Checks the launch flow and MainActivity's tabs. The first test runs the loading screen with no
 * saved state, swipes its guide to the last page and taps enter, then builds the loading screen
 * again to see the splash and its delayed start of MainActivity. The second walks the tabs and
 * presses Back three times: back to home, then a toast, then exit.
 */
package cn.ellavo.pdd.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;

/** Jobs 1 and 2: the guide of the first start, the splash of later ones, the tabs and Back. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Calls TestShop.server() before each test, ignoring its result, so each test runs with the
	 * shop server TestShop provides.
	 */
	@Before
	public void setUp() throws Exception {
		TestShop.server();
	}

	@Test
	public void firstStartShowsTheGuideWhoseEnterOpensTheTabsAndLaterStartsTheSplash() {
		MainActivityLoading guide = Robolectric.buildActivity(MainActivityLoading.class).setup().get();
		ViewFlipper pages = (ViewFlipper) guide.findViewById(R.id.flipper);
		assertEquals(3, pages.getChildCount());
		// Three swipes from page 0 of 3: the assert at index 2 shows the flipper stops on the last
		// page rather than wrapping back to 0.
		swipeLeft(guide);
		swipeLeft(guide);
		swipeLeft(guide);
		assertEquals(2, pages.getDisplayedChild());
		// The enter button belongs to the last page's view, so it is looked up from
		// getCurrentView.
		pages.getCurrentView().findViewById(R.id.detecotIB).performClick();
		assertEquals(MainActivity.class.getName(), Start.started(guide));

		// A second loading screen, built after enter was tapped, now starts MainActivityLoading2
		// instead of showing the guide.
		MainActivityLoading again = Robolectric.buildActivity(MainActivityLoading.class).setup().get();
		MainActivityLoading2 splash = (MainActivityLoading2) Start.next(again);
		assertFalse(splash.isFinishing());
		// Only after the 800 ms delay does the splash start MainActivity and finish itself; before
		// it, isFinishing was false.
		ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
		assertEquals(MainActivity.class.getName(), Start.started(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void tabsSwitchAndBackReturnsHomeThenExitsOnTheSecondPress() {
		// Logs in as user 1 so the final Back press can be checked to remove user_id.
		TestShop.login("1", "test");
		MainActivity main = Start.app();
		int[] buttons = { R.id.homePage, R.id.classification, R.id.search, R.id.shoppingCart, R.id.userCenter };
		// Indices 1 to 4 pick buttons from the array; index 0, the home tab, is skipped since the
		// app opens on it.
		for (int tab : new int[] { 1, 2, 3, 4 }) {
			main.findViewById(buttons[tab]).performClick();
			assertEquals(tab, main.getTabHost().getCurrentTab());
		}
		// From tab 4, the first Back returns to tab 0 and rechecks the home button instead of
		// exiting.
		back(main);
		assertEquals(0, main.getTabHost().getCurrentTab());
		assertTrue(((RadioButton) main.findViewById(R.id.homePage)).isChecked());

		// On the home tab Back only toasts and keeps the activity; the next press follows with no
		// looper time advanced.
		back(main);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		back(main);
		assertTrue(main.isFinishing());
		// The second press finishes the activity, kills the process (recorded by ShadowProcess)
		// and removes user_id from the prefs.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertFalse(Start.prefs().contains("user_id"));
	}

	private static void back(MainActivity main) {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** A quick drag of 300 px to the left. */
	private static void swipeLeft(MainActivityLoading guide) {
		// All three events share downTime t; x goes 400, 250, 100 within 20 ms, a 300 px leftward
		// drag at y 300.
		long t = SystemClock.uptimeMillis();
		guide.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
		guide.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, 300, 0));
		guide.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
	}
}
