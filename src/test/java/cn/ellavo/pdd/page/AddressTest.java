/*
 * Drives the three address screens against the server's address table, whose seed holds three
 * addresses for user 1. The chooser, AddressListActivity, picks a default. AddressActivity lists
 * the addresses and hands one to AddAddressActivity for editing, through the "from" extra and the
 * addname, addcityAid, addcityV and adrId preferences. The form checks its fields, picks a region
 * on three WheelViews in a popup, loads villages and saves. The helpers wait for list rows, join
 * row text, confirm the delete dialog and feed wheels synthetic touches.
 */
package cn.ellavo.pdd.page;

import static cn.ellavo.pdd.page.Start.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.TestShop;
import cn.ellavo.pdd.page.usercenter.AddressActivity;
import cn.ellavo.pdd.wheel.widget.WheelView;
import shop.server.Store;

/** The address chooser, "my addresses" and the address form with its region wheels. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
	private Store store;

	@Before
	public void setUp() throws Exception {
		// server() resets the store, so every test starts from the same three addresses.
		store = TestShop.server().store;
		// User 1 owns the seeded addresses the lists show.
		TestShop.login("1", "test");
	}

	@Test
	public void chooserMarksTheDefaultAndMakesThePickedAddressTheDefault() throws Exception {
		AddressListActivity chooser = Robolectric.buildActivity(AddressListActivity.class, new Intent()).setup().get();
		ListView list = rows(chooser, R.id.addresslistID, 3);
		// The row's province, city, district, village and detail fields are joined with spaces.
		assertEquals("广东 广州 天河区 冼村 天河路100号华景大厦3楼", text(list.getChildAt(0), R.id.adrTextP, R.id.adrTextC,
				R.id.adrTextA, R.id.adrTextV, R.id.adrTextD));
		// The default address's marker uses groupt and the others use groupf.
		assertEquals(color(R.color.groupt), ((ColorDrawable) list.getChildAt(0).findViewById(R.id.adrIron).getBackground()).getColor());
		assertEquals(color(R.color.groupf), ((ColorDrawable) list.getChildAt(2).findViewById(R.id.adrIron).getBackground()).getColor());

		// A tap only selects the row; the confirm button sends the request, and the chooser
		// finishes once the answer comes.
		list.performItemClick(list.getChildAt(2), 2, 2);
		chooser.findViewById(R.id.addAddressBtn).performClick();
		TestShop.waitFor(chooser::isFinishing);
		// The picked address becomes the default and the old default is cleared.
		assertEquals("1", store.find("addresses", "address_id", "3").get("is_default"));
		assertEquals("0", store.find("addresses", "address_id", "1").get("is_default"));
	}

	@Test
	public void chooserRefusesAnIncompleteAddress() throws Exception {
		AddressListActivity chooser = Robolectric.buildActivity(AddressListActivity.class, new Intent()).setup().get();
		ListView list = rows(chooser, R.id.addresslistID, 3);
		// Row 1 is the seeded address that AddressActivity marks invalid (see the test below).
		list.performItemClick(list.getChildAt(1), 1, 1);
		chooser.findViewById(R.id.addAddressBtn).performClick();
		assertEquals("收货地址不完整，请重新选择", ShadowToast.getTextOfLatestToast());
		assertTrue(!chooser.isFinishing());
		// The store still holds 0, so the refused pick changed nothing.
		assertEquals("0", store.find("addresses", "address_id", "2").get("is_default"));
	}

	@Test
	public void longPressDeletesTheAddressAndReloads() throws Exception {
		AddressListActivity chooser = Robolectric.buildActivity(AddressListActivity.class, new Intent()).setup().get();
		ListView list = rows(chooser, R.id.addresslistID, 3);
		// The long-click listener is called directly; confirm() then checks the dialog's text and
		// presses OK.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(2), 2, 2);
		confirm();
		// Waiting for two rows proves the list reloaded after the delete.
		rows(chooser, R.id.addresslistID, 2);
		assertNull(store.find("addresses", "address_id", "3"));
	}

	@Test
	public void addingFromTheChooserPicksTheRegionOnTheWheelsAndSaves() throws Exception {
		// The controller is kept so the chooser can be stopped and later restarted, as when the
		// form covers it.
		ActivityController<AddressListActivity> chooser = Robolectric.buildActivity(AddressListActivity.class, new Intent()).setup();
		rows(chooser.get(), R.id.addresslistID, 3);
		chooser.get().findViewById(R.id.lladdAddress).performClick();
		// The intent the chooser tried to start; the form is built from it, so it carries
		// from=AddressListActivity.
		Intent opened = shadowOf(chooser.get()).getNextStartedActivity();
		assertEquals("AddressListActivity", opened.getStringExtra("from"));
		chooser.pause().stop();
		AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, opened).setup().get();
		// A form opened to add a new address starts with empty fields.
		assertEquals("", form.nameEdit.getText().toString());

		form.nameEdit.setText("赵六");
		form.phoneEdit.setText("13600000006");
		// Opens cityPopup with the province, city and district wheels.
		form.cityView.performClick();
		// The fling overshoots, and setCurrentItem clamps it to the last province, index 2.
		fling(form.provinceWheel);
		assertEquals(2, form.provinceWheel.getCurrentItem());
		// One row moves past the head entry 请选择 at index 0; the city stays at its first entry,
		// which gives 山东济南历下区.
		drag(form.districtWheel, 1);
		form.cityPopup.getContentView().findViewById(R.id.btn_confirm).performClick();
		assertEquals("山东济南历下区", form.cityView.getText().toString());
		// Confirming the region makes the form load that district's villages into the spinner.
		TestShop.waitFor(() -> form.villageSpinner.getCount() == 2);
		form.villageSpinner.setSelection(1);
		// The selection listener runs only when waitFor idles the looper, and it then sets
		// villageId.
		TestShop.waitFor(() -> form.villageId.equals("9021"));
		form.addressEdit.setText("泉城路188号恒隆广场5楼");
		form.findViewById(R.id.addAdrBtn).performClick();
		TestShop.waitFor(form::isFinishing);

		Map<String, Object> saved = store.find("addresses", "consignee", "赵六");
		// All saved fields are joined so one assertion shows them together.
		assertEquals("1 15 180 1255 9021 1", saved.get("user_id") + " " + saved.get("province") + " " + saved.get("city")
				+ " " + saved.get("district") + " " + saved.get("village") + " " + saved.get("is_default"));
		// Restarting the chooser makes it reload, so it shows the new address as a fourth row.
		chooser.restart().start().resume();
		ListView list = rows(chooser.get(), R.id.addresslistID, 4);
		assertEquals("赵六", text(list.getChildAt(3), R.id.adrTextName));
	}

	@Test
	public void formChecksItsFieldsAndTheRegion() throws Exception {
		AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class,
				new Intent().putExtra("from", "AddressListActivity")).setup().get();
		// The checks run in order (name, phone, then city), and each click shows only the first
		// failure.
		form.findViewById(R.id.addAdrBtn).performClick();
		assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
		form.nameEdit.setText("赵六");
		// Ten digits are refused; the eleven-digit number below passes.
		form.phoneEdit.setText("1360000000");
		form.findViewById(R.id.addAdrBtn).performClick();
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		form.phoneEdit.setText("13600000006");
		form.findViewById(R.id.addAdrBtn).performClick();
		assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());

		// "请选择" heads each city's districts: a district must be picked, and changing the city resets it.
		form.cityView.performClick();
		View confirm = form.cityPopup.getContentView().findViewById(R.id.btn_confirm);
		confirm.performClick();
		assertEquals("提示：请选择详细地理位置！", ShadowToast.getTextOfLatestToast());
		// Province 2 with district index 2; changing the city afterwards must send the district
		// back to 0.
		fling(form.provinceWheel);
		drag(form.districtWheel, 2);
		drag(form.cityWheel, 1);
		assertEquals(0, form.districtWheel.getCurrentItem());
		// Clears the earlier toast with the same text, so the next assertion sees a new one.
		ShadowToast.reset();
		confirm.performClick();
		assertEquals("提示：请选择详细地理位置！", ShadowToast.getTextOfLatestToast());
		drag(form.districtWheel, 1);
		confirm.performClick();
		// City index 1 with district index 1 gives 山东青岛市南区.
		assertEquals("山东青岛市南区", form.cityView.getText().toString());

		form.addressEdit.setText("香港中路8号");
		form.findViewById(R.id.addAdrBtn).performClick();
		// The detail text is too short, so nothing is saved and the table still holds its three
		// seeded rows.
		assertEquals("请输入详细信息10个字以上，例如xx镇xx村xx街xxx超市", ShadowToast.getTextOfLatestToast());
		assertEquals(3, store.table("addresses").size());
	}

	@Test
	public void myAddressesOpenTheFormFilledForEditingAndSaveKeepsTheVillage() throws Exception {
		AddressActivity mine = Robolectric.buildActivity(AddressActivity.class).setup().get();
		ListView list = rows(mine, R.id.UcAddresslist, 3);
		assertEquals("山东 济南 历下区 请您完善地址", text(list.getChildAt(1), R.id.ucadrTextP, R.id.ucadrTextC, R.id.ucadrTextA, R.id.ucadrTextV));
		// The row whose village is missing shows the is_invalid marker; complete rows hide it.
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.is_invalid).getVisibility());
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.is_invalid).getVisibility());

		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent opened = shadowOf(mine).getNextStartedActivity();
		assertEquals("AddressActivity", opened.getStringExtra("from"));
		// Opening the form closes the list; saving the form starts a new AddressActivity.
		assertTrue(mine.isFinishing());
		AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, opened).setup().get();
		assertEquals("张三 13800000001 广东广州天河区 天河路100号华景大厦3楼", form.nameEdit.getText() + " "
				+ form.phoneEdit.getText() + " " + form.cityView.getText() + " " + form.addressEdit.getText());
		// The delete button shows only when the form edits an existing address.
		assertEquals(View.VISIBLE, form.findViewById(R.id.deleteAdrBtn).getVisibility());
		// The stored village id arrives by request after the form opens.
		TestShop.waitFor(() -> form.villageId.equals("9011"));

		form.addressEdit.setText("天河路200号天河城南塔8楼");
		form.findViewById(R.id.addAdrBtn).performClick();
		TestShop.waitFor(form::isFinishing);
		assertEquals(AddressActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		Map<String, Object> saved = store.find("addresses", "address_id", "1");
		// Address 1 is updated in place: same district 693 and village 9011, and the table still
		// holds three rows.
		assertEquals("天河路200号天河城南塔8楼 693 9011", saved.get("address") + " " + saved.get("district") + " " + saved.get("village"));
		assertEquals(3, store.table("addresses").size());
	}

	@Test
	public void myAddressesAddOpensAnEmptyForm() throws Exception {
		// Preferences left by an earlier edit; the add button must not carry them into the form.
		prefs().edit().putString("addname", "张三").putString("addcityAid", "693").putString("addcityV", "冼村").commit();
		AddressActivity mine = Robolectric.buildActivity(AddressActivity.class).setup().get();
		mine.findViewById(R.id.UcAddAddress).performClick();
		Intent opened = shadowOf(mine).getNextStartedActivity();
		assertEquals(AddAddressActivity.class.getName(), opened.getComponent().getClassName());
		AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, opened).setup().get();
		assertEquals("", form.nameEdit.getText().toString() + form.cityView.getText());
		assertEquals(View.GONE, form.findViewById(R.id.deleteAdrBtn).getVisibility());
		// No district is chosen yet, so the form's district code is empty.
		assertEquals("", form.districtCode);
	}

	@Test
	public void formDeletesTheAddressItEdits() throws Exception {
		// Address 3 is set up as though AddressActivity had opened it for editing; adrId tells the
		// form which address to delete.
		prefs().edit().putString("addname", "王五").putString("addcityAid", "502").putString("addcityV", "望京社区")
				.putString("adrId", "3").commit();
		AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class,
				new Intent().putExtra("from", "AddressActivity")).setup().get();
		form.findViewById(R.id.deleteAdrBtn).performClick();
		confirm();
		TestShop.waitFor(form::isFinishing);
		assertNull(store.find("addresses", "address_id", "3"));
		assertEquals(AddressActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}

	/** Waits for the list to show that many rows and lays them out. */
	static ListView rows(android.app.Activity screen, int id, int count) throws InterruptedException {
		ListView list = (ListView) screen.findViewById(id);
		TestShop.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		// Robolectric does not lay out list children on its own; populateItems creates the row
		// views that getChildAt returns.
		shadowOf(list).populateItems();
		return list;
	}

	static String text(View row, int... ids) {
		StringBuilder text = new StringBuilder();
		for (int id : ids) {
			// Adds a single space between parts and none before the first.
			text.append(text.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
		}
		return text.toString();
	}

	private static void confirm() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Checking the message makes the test fail if a different dialog is showing.
		assertEquals("你确定删除吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** A finger drags the wheel up by that many items, slowly, and lets go. */
	private static void drag(WheelView wheel, int items) {
		// 40 dp per item matches WheelView's row height, so the distance moves exactly that many
		// rows.
		float y = 300, to = y - items * 40 * wheel.getResources().getDisplayMetrics().density;
		touch(wheel, 0, MotionEvent.ACTION_DOWN, y);
		touch(wheel, 200, MotionEvent.ACTION_MOVE, (y + to) / 2);
		touch(wheel, 400, MotionEvent.ACTION_MOVE, to);
		// The finger rests at its end position before lifting, so the release adds little fling
		// and the wheel stays where the drag left it.
		touch(wheel, 1000, MotionEvent.ACTION_UP, to);
	}

	/** A quick upward flick: the wheel runs on to its last item. */
	private static void fling(WheelView wheel) {
		touch(wheel, 0, MotionEvent.ACTION_DOWN, 300);
		// 40 px in 20 ms is about 2000 px/s upward, far enough after friction to pass the last
		// item.
		touch(wheel, 10, MotionEvent.ACTION_MOVE, 280);
		touch(wheel, 20, MotionEvent.ACTION_UP, 260);
	}

	private static void touch(WheelView wheel, long time, int action, float y) {
		// The arguments are down time 0, event time, action, x 50, y and no meta state;
		// dispatchTouchEvent routes the event to onTouchEvent.
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 50, y, 0));
	}

	private static int color(int id) {
		// Resolves the colour resource so it can be compared with the ColorDrawable's value.
		return RuntimeEnvironment.getApplication().getResources().getColor(id);
	}
}
