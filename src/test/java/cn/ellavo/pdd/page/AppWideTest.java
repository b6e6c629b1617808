/*
 * Checks two behaviours that gate the whole app: a newer version announced through
 * UmengUpdateAgent brings up a dialog that closes the home screen, and a tab screen opened with no
 * active network warns. Its choices are to show a toast or to open the wireless settings. Dialog
 * buttons act only after the main looper is idled, so every button press is followed by an idle.
 */
package cn.ellavo.pdd.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ellavo.pdd.TestShop;

/** The app-wide pieces: the required update and the no-network warning. */
@RunWith(RobolectricTestRunner.class)
public class AppWideTest {

	@Before
	public void setUp() throws Exception {
		// Points the app at the server, since the screens built here send requests.
		TestShop.server();
	}

	@After
	public void tearDown() {
		// Clears the announced version so later tests get no update dialog.
		UmengUpdateAgent.setNewVersion(null);
	}

	@Test
	public void aNewerVersionMustBeInstalledBeforeTheAppIsUsed() {
		HomePageActivity current = Start.home();
		// With no newer version announced, no dialog appears.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		current.finish();

		UmengUpdateAgent.setNewVersion("2.0");
		HomePageActivity home = Start.home();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The title includes the announced version.
		assertEquals("发现新版本 2.0", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// AlertDialog button clicks are delivered as a message, so the listener runs only when the
		// looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void tabScreensWarnWhenThereIsNoNetwork() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what the app treats as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Robolectric.buildActivity(SearchActivity.class).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("没有可用的网络", shadowOf(dialog).getTitle().toString());
		// The negative button dismisses the warning, and the toast then reports the failed load.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("网络异常，加载失败！", ShadowToast.getTextOfLatestToast());

		// The connectivity shadow is still offline, so a second screen shows the same dialog.
		SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(again).getNextStartedActivity().getAction());
	}
}
