/*
 * Checks the invite screen for user 1. After login, the test waits for the QR image to be set,
 * then compares the shown id, the invite URL and the screen's shareText field. Finally it taps
 * share and checks that the board lists six platforms.
 */
package cn.ellavo.pdd.page.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import shop.server.ShopServer;

/** Job 6: the invite screen shows the invite link and the QR image; share opens the share board. */
@RunWith(RobolectricTestRunner.class)
public class QRcodeActivatyTest {

	@Test
	public void showsTheInviteAndOpensTheShareBoard() throws Exception {
		ShopServer server = TestShop.server();
		TestShop.login("1", "test");
		QRcodeActivaty screen = Robolectric.buildActivity(QRcodeActivaty.class).setup().get();
		ImageView qr = (ImageView) screen.findViewById(R.id.qrImg);
		// The QR image is set after setup, so the text checks wait until the ImageView has a
		// drawable.
		TestShop.waitFor(() -> qr.getDrawable() != null);
		assertEquals("1", ((TextView) screen.findViewById(R.id.qrID)).getText().toString());
		assertEquals("http://www.shop.example/mobile/invite.html?inviteid=1",
				((TextView) screen.findViewById(R.id.qrURL)).getText().toString());
		// shareText is derived from the server's base URL by swapping its /mobile/ part for
		// /images/ and appending qrcode/invite_1.png. For example, a base ending in /mobile/
		// becomes one ending in /images/qrcode/invite_1.png.
		assertEquals(server.baseUrl().replace("/mobile/", "/images/") + "qrcode/invite_1.png", screen.shareText);

		screen.findViewById(R.id.qrShare).performClick();
		AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(board);
		// The share board is a list dialog with one row per platform, so six rows means six
		// platforms are configured.
		assertEquals(6, board.getListView().getAdapter().getCount());
	}
}
