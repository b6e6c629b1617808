/*
 * Checks that the live chat screen, opened from the main screen's float button and from the goods
 * list's float button, shows name, phone and ID lines for the signed-in user. setUp starts the
 * server and signs in as user 1 before each test. assertChat reads the first child of the content
 * view and expects the three lines as children 1 to 3, so it depends on that layout order.
 */
package cn.ellavo.pdd.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meiqia.meiqiasdk.util.MQChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;

/** Live chat, from the float button and from the goods list, with the user's name and id. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {

	@Before
	public void setUp() throws Exception {
		TestShop.server();
		TestShop.login("1", "test");
	}

	@Test
	public void chatOpensWithTheUsersNameAndId() throws Exception {
		MainActivity main = Start.app();
		main.findViewById(R.id.fButton).performClick();
		// With no user_ph stored, the phone line shows 暂无.
		assertChat(Start.next(main), "test", "暂无", "1");

		// The goods list is built directly for category 202, and a phone is stored before the
		// click, so the second chat must show that phone.
		Classificationgoods goods = Robolectric.buildActivity(Classificationgoods.class,
				new Intent().putExtra("id", "202")).setup().get();
		Start.prefs().edit().putString("user_ph", "13800000001").commit();
		goods.findViewById(R.id.clafButton).performClick();
		assertChat(Start.next(goods), "test", "13800000001", "1");
	}

	private static void assertChat(Activity chat, String name, String tel, String id) {
		assertTrue(chat instanceof MQChatActivity);
		ViewGroup lines = (ViewGroup) chat.findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) lines.getChildAt(0);
		assertEquals("名称：" + name, ((TextView) layout.getChildAt(1)).getText().toString());
		assertEquals("电话：" + tel, ((TextView) layout.getChildAt(2)).getText().toString());
		assertEquals("ID：" + id, ((TextView) layout.getChildAt(3)).getText().toString());
	}
}
