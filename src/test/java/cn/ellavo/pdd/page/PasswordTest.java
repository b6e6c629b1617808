/*
 * Tests password recovery by SMS code. setUp goes from the main screen through the user centre and
 * login to the find-password link, and keeps the FindPsdForSMS screen in recovery. sendCode types
 * a phone, asks for a code, waits until recovery.userEmail is set, and reads the code from the
 * store's sms_codes row under that session id, so the tests know the real code without any SMS.
 * Each test ends by checking the users table or the sign-in outcome.
 */
package cn.ellavo.pdd.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import shop.server.Store;

/** Job 6: password recovery by SMS code, and its checks. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
	private Store store;
	private FindPsdForSMS recovery;

	@Before
	public void setUp() throws Exception {
		store = TestShop.server().store;
		LoginActivity login = LoginTest.signInScreen(Start.app());
		login.findViewById(R.id.uc_findpassword).performClick();
		recovery = (FindPsdForSMS) Start.next(login);
	}

	@Test
	public void theNewPasswordSignsInAndTheOldOneNoLonger() throws Exception {
		// The right code must start the next screen with uid "1"; the reset screen is opened from
		// that same intent.
		String code = sendCode("13800000001");
		type(recovery, R.id.uc_findsmstext2, code);
		recovery.findViewById(R.id.uc_findsmsbt2).performClick();
		TestShop.waitFor(() -> shadowOf(recovery).peekNextStartedActivity() != null);
		Intent next = shadowOf(recovery).getNextStartedActivity();
		assertEquals("1", next.getStringExtra("uid"));
		ResetPasswordSMS reset = (ResetPasswordSMS) Start.open(next);
		type(reset, R.id.reset_pw, "secret99");
		type(reset, R.id.reset_pass, "secret99");
		// Matching passwords store secret99 in the user's password column, show the success toast
		// and finish the reset screen.
		reset.findViewById(R.id.uc_loginloginbtn).performClick();
		TestShop.waitFor(reset::isFinishing);
		assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
		assertEquals("secret99", store.find("users", "user_id", "1").get("password"));

		// The screen after the reset is the login screen, where the old password now fails and the
		// new one signs user 1 in.
		LoginActivity login = (LoginActivity) Start.next(reset);
		LoginTest.signIn(login, "test", "123456");
		TestShop.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		LoginTest.signIn(login, "test", "secret99");
		TestShop.waitFor(() -> "1".equals(Start.prefs().getString("user_id", "")));
	}

	@Test
	public void theNumberTheCodeAndTheTwoPasswordsAreChecked() throws Exception {
		// The server refuses an unregistered number with a toast.
		type(recovery, R.id.uc_findsmstext1, "13900000009");
		recovery.findViewById(R.id.uc_findsmsbt1).performClick();
		TestShop.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

		String code = sendCode("13800000001");
		// These checks answer at once, without waiting: an empty code field is incomplete, and a
		// number other than the one the code was sent to is refused.
		recovery.findViewById(R.id.uc_findsmsbt2).performClick();
		assertEquals("信息填写不完整！", ShadowToast.getTextOfLatestToast());
		type(recovery, R.id.uc_findsmstext2, code);
		type(recovery, R.id.uc_findsmstext1, "13800000002");
		recovery.findViewById(R.id.uc_findsmsbt2).performClick();
		assertEquals("手机号输入错误", ShadowToast.getTextOfLatestToast());
		type(recovery, R.id.uc_findsmstext1, "13800000001");
		// The wrong code always differs from the real one: it is 000000, or 111111 when the real
		// code is 000000.
		type(recovery, R.id.uc_findsmstext2, code.equals("000000") ? "111111" : "000000");
		recovery.findViewById(R.id.uc_findsmsbt2).performClick();
		TestShop.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

		type(recovery, R.id.uc_findsmstext2, code);
		recovery.findViewById(R.id.uc_findsmsbt2).performClick();
		TestShop.waitFor(() -> shadowOf(recovery).peekNextStartedActivity() != null);
		ResetPasswordSMS reset = (ResetPasswordSMS) Start.next(recovery);
		type(reset, R.id.reset_pw, "secret99");
		// Mismatched passwords only toast; the stored password stays 123456 and the reset screen
		// stays open.
		type(reset, R.id.reset_pass, "secret98");
		reset.findViewById(R.id.uc_loginloginbtn).performClick();
		TestShop.waitFor(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("123456", store.find("users", "user_id", "1").get("password"));
		assertFalse(reset.isFinishing());
	}

	@Test
	public void theEmailScreensSmsLinkOpensTheSmsRecovery() {
		// The email screen's link opens SMS recovery with fromPage set to "FindPsdForEmail".
		FindPsdForEmail email = Robolectric.buildActivity(FindPsdForEmail.class).setup().get();
		email.findViewById(R.id.uc_findemailtext).performClick();
		FindPsdForSMS sms = (FindPsdForSMS) Start.next(email);
		assertEquals("FindPsdForEmail", sms.fromPage);
	}

	/** Asks for a code for the phone and returns the one the server keeps. */
	private String sendCode(String phone) throws Exception {
		type(recovery, R.id.uc_findsmstext1, phone);
		recovery.findViewById(R.id.uc_findsmsbt1).performClick();
		TestShop.waitFor(() -> recovery.userEmail != null);
		return (String) store.find("sms_codes", "sessid", recovery.userEmail).get("code");
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}
}
