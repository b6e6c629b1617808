/*
 * Checks the feedback form against the store's messages table: a complete submission adds one row
 * with the chosen type, theme, content and the user's name and email, toasts and closes the
 * screen, while an empty theme or content is refused with a toast. setUp waits until the screen
 * has loaded the user's email, since the submission carries it.
 */
package cn.ellavo.pdd.page.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;

/** Job 5: the feedback form sends type, theme and content with the user's name and email. */
@RunWith(RobolectricTestRunner.class)
public class CustomerserviceActivityTest {
	private List<Map<String, Object>> messages;
	private CustomerserviceActivity screen;

	@Before
	public void setUp() throws Exception {
		// Holds the table list itself, so rows the server adds show up here.
		messages = TestShop.server().store.table("messages");
		TestShop.login("1", "test");
		screen = Robolectric.buildActivity(CustomerserviceActivity.class).setup().get();
		// The email arrives from the server; submitting earlier could send it missing.
		TestShop.waitFor(() -> screen.email.contains("@"));
	}

	@Test
	public void submitsTheFeedbackAndCloses() throws Exception {
		// Choosing CStype3 is stored as msg_type "2".
		screen.findViewById(R.id.CStype3).performClick();
		fill("发票", "请开具发票");
		TestShop.waitFor(screen::isFinishing);
		assertEquals("留言提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
		// The newest message is the last row of the table.
		Map<String, Object> msg = messages.get(messages.size() - 1);
		assertEquals("2", msg.get("msg_type"));
		assertEquals("发票", msg.get("msg_title"));
		assertEquals("请开具发票", msg.get("msg_content"));
		assertEquals("test", msg.get("user_name"));
		assertEquals("test@shop.example", msg.get("user_email"));
	}

	@Test
	public void themeAndContentAreRequired() {
		fill("", "请开具发票");
		assertEquals("请输入主题内容", ShadowToast.getTextOfLatestToast());
		fill("发票", "");
		assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
		// The seed already holds 2 messages; still 2 means neither refused submission reached the
		// store.
		assertEquals(2, messages.size());
		assertTrue(!screen.isFinishing());
	}

	private void fill(String theme, String content) {
		((EditText) screen.findViewById(R.id.CStheme)).setText(theme);
		((EditText) screen.findViewById(R.id.CScontent)).setText(content);
		screen.findViewById(R.id.CSBtn).performClick();
	}
}
