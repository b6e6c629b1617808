/*
 * Drives the profile screen under Robolectric against the shop server that TestShop provides.
 * setUp logs in as user 1, starts the screen and waits until the email box has been filled. Each
 * test then types into the three boxes through fill and taps save. A successful save is checked on
 * the server's users row, which setUp keeps as user and the test reads again afterwards. Refusals
 * are checked through the latest toast.
 */
package cn.ellavo.pdd.page.usercenter;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;

/** Job 1: the profile screen shows and stores the user's email, QQ and phone. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {
	/**
	 * The users row whose user_id is 1, as the server's store holds it; the success test reads it
	 * after saving to see what the server stored.
	 */
	private Map<String, Object> user;
	private PersonalActivity screen;

	@Before
	public void setUp() throws Exception {
		user = TestShop.server().store.find("users", "user_id", "1");
		TestShop.login("1", "test");
		screen = Robolectric.buildActivity(PersonalActivity.class).setup().get();
		// The email box stays empty until the profile arrives after setup, so without this wait
		// the first test's asserts would race the load.
		TestShop.waitFor(() -> text(R.id.uc_personalET1).length() > 0);
	}

	@Test
	public void showsTheProfileAndSavesTheEditedOne() throws Exception {
		assertEquals("test@shop.example", text(R.id.uc_personalET1));
		assertEquals("10001", text(R.id.uc_personalET2));
		assertEquals("13800000001", text(R.id.uc_personalET3));

		fill("new@shop.example", "20002", "13900000009");
		// The save completes some time after the click, so the test waits for the success toast
		// before checking the stored row and the boxes.
		TestShop.waitFor(() -> "资料修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("new@shop.example", user.get("email"));
		assertEquals("20002", user.get("qq"));
		assertEquals("13900000009", user.get("mobile_phone"));
		// After a successful save the email box is emptied, while the stored row keeps the new
		// values.
		assertEquals("", text(R.id.uc_personalET1));
	}

	@Test
	public void savingChecksTheBoxesAndShowsTheServersRefusal() throws Exception {
		// These three cases are checked right after the click, without waiting. The phone number
		// 1390000000 has ten digits, one fewer than the eleven-digit numbers the screen accepts.
		fill("", "20002", "13900000009");
		assertEquals("请正确输入邮箱地址", ShadowToast.getTextOfLatestToast());
		fill("new@shop.example", "", "13900000009");
		assertEquals("请正确输入QQ", ShadowToast.getTextOfLatestToast());
		fill("new@shop.example", "20002", "1390000000");
		assertEquals("请正确输入手机号码", ShadowToast.getTextOfLatestToast());

		// This email passes the box check but is refused with a different message that arrives
		// later, so the test waits for it. The stored email keeps the old value, and the box keeps
		// what was typed.
		fill("no-at-sign", "20002", "13900000009");
		TestShop.waitFor(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("test@shop.example", user.get("email"));
		assertEquals("no-at-sign", text(R.id.uc_personalET1));
	}

	/**
	 * Sets all three boxes before a single tap on save, so every case sends a full form in the
	 * order email, QQ, phone.
	 */
	private void fill(String email, String qq, String phone) {
		((EditText) screen.findViewById(R.id.uc_personalET1)).setText(email);
		((EditText) screen.findViewById(R.id.uc_personalET2)).setText(qq);
		((EditText) screen.findViewById(R.id.uc_personalET3)).setText(phone);
		screen.findViewById(R.id.uc_personalBtn).performClick();
	}

	private String text(int id) {
		return ((EditText) screen.findViewById(id)).getText().toString();
	}
}
