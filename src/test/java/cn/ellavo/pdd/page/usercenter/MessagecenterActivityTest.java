/*
 * Robolectric tests of the message centre list and of the delete screen a message opens, run
 * against the shared test shop server. The tests edit and read that server's Store directly. Each
 * test logs a user in through TestShop before building the activity, then waits for the list
 * adapter, because the messages load asynchronously. The delete test builds DeleteMsgActivity from
 * the exact intent that the list click started, so the two screens are checked as one path.
 */
package cn.ellavo.pdd.page.usercenter;

import static cn.ellavo.pdd.page.usercenter.OrderListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import shop.server.Store;

/** Job 4: the message list with paging and its empty view; a message opens the screen that deletes it. */
@RunWith(RobolectricTestRunner.class)
public class MessagecenterActivityTest {
	/**
	 * The server's backing tables: rows are added here before a screen opens so the loaded list
	 * includes them, and read afterwards to confirm deletions.
	 */
	private Store store;
	private MessagecenterActivity screen;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		store = TestShop.server().store;
	}

	/**
	 * Login must come first because setup loads the logged-in user's messages; screen and list are
	 * replaced on every call.
	 */
	private void open(String userId) throws Exception {
		TestShop.login(userId, "test");
		screen = Robolectric.buildActivity(MessagecenterActivity.class).setup().get();
		list = (ListView) screen.findViewById(R.id.mclist);
		TestShop.waitFor(() -> list.getAdapter() != null);
	}

	@Test
	public void listsTheMessagesAndPages() throws Exception {
		// Five copies of message 2 with new titles: with user 1's existing messages they fill a
		// first page of five and leave two for page two, and "问题5" at row 0 shows the newest comes
		// first.
		for (int i = 1; i <= 5; i++) {
			Map<String, Object> msg = new HashMap<>(store.find("messages", "msg_id", "2"));
			msg.put("msg_title", "问题" + i);
			store.insert("messages", "msg_id", msg);
		}
		open("1");
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("问题5", text(row(0), R.id.msg_title));
		assertEquals(View.GONE, screen.findViewById(R.id.mcNone).getVisibility());

		// mclPage moves to the next page; the wait ends only once the adapter holds that page's
		// two rows.
		screen.findViewById(R.id.mclPage).performClick();
		TestShop.waitFor(() -> list.getAdapter().getCount() == 2);
		View row = row(1);
		assertEquals("询问：", text(row, R.id.msg_type));
		assertEquals("配送时间", text(row, R.id.msg_title));
		assertEquals("请问周末配送吗？", text(row, R.id.msg_content));
		assertEquals("周末照常配送。", text(row, R.id.re_msg_content));
		assertEquals("第2/2页", ((TextView) screen.findViewById(R.id.mcNum)).getText().toString());

		// mcfPage goes back to the first page, which again holds five rows.
		screen.findViewById(R.id.mcfPage).performClick();
		TestShop.waitFor(() -> list.getAdapter().getCount() == 5);
	}

	@Test
	public void showsTheEmptyViewWithoutMessages() throws Exception {
		// User 2 has no messages, so the adapter is set but empty and mcNone is shown.
		open("2");
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.mcNone).getVisibility());
	}

	@Test
	public void aMessageOpensItsPageWhichDeletesIt() throws Exception {
		open("1");
		// Lays the list's rows out so performItemClick has a child to click; position 1 is the
		// message whose reply text the detail screen shows.
		shadowOf(list).populateItems();
		list.performItemClick(row(1), 1, 1);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(DeleteMsgActivity.class.getName(), opened.getComponent().getClassName());

		DeleteMsgActivity detail = Robolectric.buildActivity(DeleteMsgActivity.class, opened).setup().get();
		assertEquals("周末照常配送。", ((TextView) detail.findViewById(R.id.dmEdit)).getText().toString());
		detail.findViewById(R.id.dmbtn).performClick();
		TestShop.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(store.find("messages", "msg_id", "1"));

		// A second delete on the same screen refers to a message already removed, so the server's
		// not-found message is shown instead.
		detail.findViewById(R.id.dmbtn).performClick();
		TestShop.waitFor(() -> "该消息不存在".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Inflates a fresh row from the adapter through the shared helper rather than reading the
	 * ListView's children.
	 */
	private View row(int position) {
		return OrderListsTest.row(list, position);
	}

}
