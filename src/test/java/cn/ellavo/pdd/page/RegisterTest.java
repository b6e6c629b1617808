/*
 * Tests registration with an SMS code. setUp opens the login screen from the user centre and
 * follows its free-registration link to RegisteredActivity. sendCode types a phone, asks for a
 * code, waits for form.verificationPhone and returns the store's sms_codes row under that session
 * id, failing if there is none. fill types name, phone, code and password, then presses register.
 * The tests end by reading the users table to see what was or was not created.
 */
package cn.ellavo.pdd.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import shop.server.Store;

/** Job 5: registration with an SMS code, and its checks. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	private Store store;
	private RegisteredActivity form;

	@Before
	public void setUp() throws Exception {
		store = TestShop.server().store;
		LoginActivity login = LoginTest.signInScreen(Start.app());
		login.findViewById(R.id.uc_freeregistration).performClick();
		form = (RegisteredActivity) Start.next(login);
	}

	@Test
	public void theCodeSentToThePhoneRegistersTheUserWhoThenSignsIn() throws Exception {
		// The password field must mask its text.
		assertTrue(field(R.id.uc_registertext6).getTransformationMethod() instanceof PasswordTransformationMethod);
		Map<String, Object> code = sendCode("13900000009");
		// Running the main looper for one second moves the countdown, so the send button's text
		// ends with 秒.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(((Button) form.findViewById(R.id.uc_registerbt1)).getText().toString().endsWith("秒"));

		// A correct registration finishes the form and stores a users row holding the phone and
		// password as typed.
		fill("newshop", "13900000009", (String) code.get("code"), "abcdef");
		TestShop.waitFor(form::isFinishing);
		Map<String, Object> user = store.find("users", "user_name", "newshop");
		assertEquals("13900000009", user.get("mobile_phone"));
		assertEquals("abcdef", user.get("password"));

		// The next screen is login, where the new name and password must store the new user's
		// user_id.
		LoginActivity login = (LoginActivity) Start.next(form);
		LoginTest.signIn(login, "newshop", "abcdef");
		TestShop.waitFor(() -> user.get("user_id").equals(Start.prefs().getString("user_id", "")));
	}

	@Test
	public void theFormIsCheckedHereAndTheCodeAndNumberOnTheServer() throws Exception {
		// A three-digit number is refused at once, and the send button shows 重新发送. An already
		// registered number is refused by the server.
		field(R.id.uc_registertext2).setText("123");
		form.findViewById(R.id.uc_registerbt1).performClick();
		assertEquals("手机号错误，请重新输入", ShadowToast.getTextOfLatestToast());
		assertEquals("重新发送", ((Button) form.findViewById(R.id.uc_registerbt1)).getText().toString());
		field(R.id.uc_registertext2).setText("13800000001");
		form.findViewById(R.id.uc_registerbt1).performClick();
		TestShop.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

		Map<String, Object> code = sendCode("13900000009");
		String right = (String) code.get("code");
		// The local checks run in this order, each answering without a wait: name given, phone
		// equal to the one the code went to, code given, password given, password at least six
		// characters.
		fill("", "13900000009", right, "abcdef");
		assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
		fill("newshop", "13900000008", right, "abcdef");
		assertEquals("手机号输入错误", ShadowToast.getTextOfLatestToast());
		fill("newshop", "13900000009", "", "abcdef");
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		fill("newshop", "13900000009", right, "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		fill("newshop", "13900000009", right, "abcde");
		assertEquals("密码不少于六位，请重新输入", ShadowToast.getTextOfLatestToast());
		// The wrong code uses the same 000000/111111 rule, and the taken name test is caught by
		// the server.
		fill("newshop", "13900000009", right.equals("000000") ? "111111" : "000000", "abcdef");
		TestShop.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		fill("test", "13900000009", right, "abcdef");
		TestShop.waitFor(() -> "该用户名已被注册".equals(ShadowToast.getTextOfLatestToast()));
		// No users row may hold the new phone, so no refused attempt created a user.
		assertNull(store.find("users", "mobile_phone", "13900000009"));
	}

	/** Asks for a code for the phone and returns the one the server keeps. */
	private Map<String, Object> sendCode(String phone) throws Exception {
		field(R.id.uc_registertext2).setText(phone);
		form.findViewById(R.id.uc_registerbt1).performClick();
		TestShop.waitFor(() -> form.verificationPhone != null);
		Map<String, Object> code = store.find("sms_codes", "sessid", form.verificationPhone);
		assertNotNull(code);
		return code;
	}

	private void fill(String name, String phone, String code, String password) {
		field(R.id.uc_registertext1).setText(name);
		field(R.id.uc_registertext2).setText(phone);
		field(R.id.uc_registertext3).setText(code);
		field(R.id.uc_registertext6).setText(password);
		form.findViewById(R.id.uc_registerbt3).performClick();
	}

	private EditText field(int id) {
		return (EditText) form.findViewById(id);
	}
}
