/*
 * Screen for entering a delivery address. It fills the form from values in the "User" preferences,
 * lets the user pick a province, city and district on three linked wheels in a popup, and posts
 * the address to the server as JSON. Region lists come from the base class's parsed province data,
 * and the code tables map chosen ids to names and codes. Replies and events arrive through
 * listener and handler objects that hold this activity and use its package-level fields and
 * methods. onDestroy detaches listeners and drops references before the superclass runs.
 */
package cn.ellavo.pdd.page;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.DistrictCodes;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.httpdate.ProvinceCodes;
import cn.ellavo.pdd.wheel.widget.WheelChangedListener;
import cn.ellavo.pdd.wheel.widget.WheelView;
import cn.ellavo.pdd.wheel.widget.adapters.ArrayWheelAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddAddressActivity extends AddressBaseActivity {

	private Button deleteButton;
	private Button addButton;

	private ImageButton backButton;
	TextView cityView;
	EditText phoneEdit;
	EditText nameEdit;
	EditText addressEdit;
	Spinner villageSpinner;

	WheelView provinceWheel;
	WheelView cityWheel;
	WheelView districtWheel;
	private View cityPickerView;
	PopupWindow cityPopup;
	private Button confirmButton;
	private LinearLayout villagesLayout;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	/**
	 * The endpoints are built from ApiConfig.baseUrl when the instance is created. villageUrl
	 * needs the district code appended, which requestVillages does.
	 */
	String addUrl = ApiConfig.baseUrl + "index.php?c=user&a=useradradd";

	String deleteUrl = ApiConfig.baseUrl
			+ "index.php?c=user&a=userdeladr";

	String villageUrl = ApiConfig.baseUrl
			+ "index.php?c=user&a=village&Did=";

	/**
	 * Region ids for the current selection. When the screen is opened from the address list page,
	 * initViews fills them from the saved preference values.
	 */
	String provinceId = "", cityId = "", districtId = "", provinceName = "",
			cityName = "";
	/**
	 * "0" means no district code is known yet. saveAddress looks the code up only while it is
	 * still "0", and initViews can replace it with the saved district id.
	 */
	String districtCode = "0";
	/**
	 * Sent as the villages parameter in saveAddress. Nothing in this class changes it from "0".
	 */
	String villageId = "0";

	String userId = "", addressId = "";
	String fromPage = "";
	String savedProvince = "", savedCity = "", savedDistrict = "",
			savedDistrictId = "", savedVillage = "";

	List<Map<String, Object>> addresses;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.addaddress);

		AppClose.getInstance().addActivity(this);

		// The user id and the draft form values both come from the private "User" preferences.
		// initViews reads prefs, so it has to run after this assignment.
		prefs = getSharedPreferences("User", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		userId = prefs.getString("user_id", "");

		initViews();

		cityView.setOnClickListener(new HideKeyboardClickListener(this));

		// findViewById returns null when the layout has no such view, so the listener is attached
		// only if the add button exists.
		if (addButton != null) {
			addButton.setOnClickListener(new SubmitAddressClickListener(this));
		}

		deleteButton.setOnClickListener(new CityPickerClickListener(this));
	}

	/**
	 * Shows the villages row and sends a GET to villageUrl with districtCode appended. For
	 * example, districtCode "1234" makes the query end in Did=1234. The reply goes to
	 * RegionResponseListener and failures go to AddressErrorListener.
	 */
	protected void requestVillages() {
		villagesLayout.setVisibility(View.VISIBLE);
		JsonObjectRequest villageRequest = new JsonObjectRequest(Request.Method.GET,
				villageUrl + districtCode, null,
				new RegionResponseListener(this), new AddressErrorListener(this));
		villageRequest.setTag("Villages");
		Myapplication.getRequestQueue().add(villageRequest);
	}

	@Override
	protected void onDestroy() {
		// Cancels pending requests that carry this tag before the views are released.
		Myapplication.getRequestQueue().cancelAll("adddeleteAddress");
		if (confirmButton != null) {
			confirmButton.setOnClickListener(null);
			confirmButton = null;
		}
		// Each wheel is checked for null because showCityPicker assigns the wheels only when the
		// picker is opened.
		if (districtWheel != null) {
			districtWheel.setVisibleItems(0);
			districtWheel.addChangedListener(null);
			districtWheel.setViewAdapter(null);
			districtWheel = null;
		}
		if (cityWheel != null) {
			cityWheel.setVisibleItems(0);
			cityWheel.addChangedListener(null);
			cityWheel.setViewAdapter(null);
			cityWheel = null;
		}
		if (provinceWheel != null) {
			provinceWheel.setVisibleItems(0);
			provinceWheel.addChangedListener(null);
			provinceWheel.setViewAdapter(null);
			provinceWheel = null;
			// clearData runs only inside this branch, which means only after the picker has been
			// opened and the region data loaded.
			clearData();
		}
		if (cityPopup != null) {
			cityPopup.setBackgroundDrawable(null);
			cityPopup = null;
		}
		if (backButton != null) {
			backButton.setOnClickListener(null);
			backButton = null;
		}
		if (deleteButton != null) {
			deleteButton.setOnClickListener(null);
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton = null;
		}
		if (addButton != null) {
			addButton.setOnClickListener(null);
			addButton = null;
		}
		if (cityView != null) {
			cityView.setOnClickListener(null);
			cityView = null;
		}
		addressEdit = null;
		phoneEdit = null;
		nameEdit = null;
		addUrl = null;
		deleteUrl = null;
		provinceId = null;
		cityId = null;
		districtId = null;
		provinceName = null;
		cityName = null;
		districtCode = null;
		userId = null;
		addressId = null;
		fromPage = null;
		savedProvince = null;
		savedCity = null;
		savedDistrict = null;
		setContentView(R.layout.a);
		System.gc();
		super.onDestroy();
	}

	/**
	 * The confirmation cannot be dismissed by the back key because of setCancelable(false). The
	 * user has to choose delete, handled by DeleteAddressClickListener, or return, handled by
	 * CancelDialogListener.
	 */
	protected void confirmDelete() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("你确定删除吗？")
				.setCancelable(false)
				.setPositiveButton("确定", new DeleteAddressClickListener(this))
				.setNegativeButton("返回", new CancelDialogListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Reads the form and turns the selected ids into names and a district code through the static
	 * code tables. It then posts all fields as one JSON object to addUrl, with the reply going to
	 * AddAddressResponseListener.
	 */
	final void saveAddress() {
		String name = nameEdit.getText().toString();
		String phone = phoneEdit.getText().toString();
		String address = addressEdit.getText().toString();

		String cities[][] = ApiConfig.cityCodes;

		String province[][] = ProvinceCodes.codes;

		String district[][] = DistrictCodes.codes;

		// Each table row is an [id, name] pair. The scan keeps the last matching row, and if no
		// row matches, provinceName keeps its earlier value, which starts empty.
		int length = province.length;
		for (int i = 0; i < length; i++)
			if (province[i][0].equals(provinceId))
				provinceName = province[i][1];

		int length2 = cities.length;
		for (int i = 0; i < length2; i++)
			if (cities[i][0].equals(cityId))
				cityName = cities[i][1];

		// only look up the district code when none was restored from preferences
		if (districtCode.equals("0")) {
			// Here column 0 is compared with districtId and column 1 is stored as the district
			// code.
			int length3 = district.length;
			for (int i = 0; i < length3; i++)
				if (district[i][0].equals(districtId))
					districtCode = district[i][1];
		}

		// addressId is "0" when preferences hold no saved id. is_default is always sent as "1".
		Map params = new HashMap();
		params.put("uid", userId);
		params.put("consignee", name);
		params.put("mobile", phone);
		params.put("province", provinceName);
		params.put("city", cityName);
		params.put("district", districtCode); 
		params.put("villages", villageId); 
		params.put("address", address);
		params.put("address_id", addressId);
		params.put("is_default", "1");
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,
				addUrl, jsonObject, new AddAddressResponseListener(this),
				new AddAddressErrorListener(this));
		// The tag lets this submit be cancelled by tag on the shared queue.
		stringRequest.setTag("submitAddress");
		Myapplication.getRequestQueue().add(stringRequest);
	}

	/**
	 * Inflates the picker layout into a full-screen, focusable popup. The non-null background
	 * together with outside-touchable lets a touch outside the content dismiss it.
	 */
	final void showCityPicker(View parent) {
		LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		cityPickerView = layoutInflater.inflate(R.layout.citylist, null);
		confirmButton = (Button) cityPickerView.findViewById(R.id.btn_confirm);
		provinceWheel = (WheelView) cityPickerView
				.findViewById(R.id.id_province);
		cityWheel = (WheelView) cityPickerView.findViewById(R.id.id_city);
		districtWheel = (WheelView) cityPickerView
				.findViewById(R.id.id_district);
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		cityPopup = new PopupWindow(cityPickerView, WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT, true);
		cityPopup.setFocusable(true);
		cityPopup.setOutsideTouchable(true);
		cityPopup.setBackgroundDrawable(new BitmapDrawable());
		
		cityPickerView.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
						0, View.MeasureSpec.UNSPECIFIED));
		int width = cityPickerView.getMeasuredWidth();
		int height = cityPickerView.getMeasuredHeight();
		
		int location[] = new int[2];
		parent.getLocationOnScreen(location);
		cityPopup.showAtLocation(parent, 0, parent.getWidth(),
				parent.getHeight());

		// One shared listener handles changes on all three wheels. The listeners are attached
		// before setupWheels fills the adapters.
		provinceWheel.addChangedListener(wheelListener);
		cityWheel.addChangedListener(wheelListener);
		districtWheel.addChangedListener(wheelListener);

		setupWheels();

		confirmButton.setOnClickListener(new AddAddressSubmitListener(this));
	}

	/**
	 * Loads the XML region data, puts the province names on the first wheel and shows seven rows
	 * per wheel. It then fills the city and district wheels from the province that is currently
	 * selected.
	 */
	private void setupWheels() {
		loadProvinceData();
		provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,
				provinces));
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);

		updateCityWheel();
		updateDistrictWheel();
	}

	/**
	 * Takes the city at the city wheel's index from cityMap for selectedProvince, then shows that
	 * city's districts. A city with no district entry gets a single empty item, so the wheel never
	 * has zero items. selectedProvince has to be set first, as updateCityWheel does.
	 */
	final void updateDistrictWheel() {
		int index = cityWheel.getCurrentItem();
		selectedCity = this.cityMap.get(this.selectedProvince)[index];
		String districts[] = this.districtMap.get(this.selectedCity);
		if (districts == null) {
			districts = new String[] { "" };
		}
		districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,
				districts));
		districtWheel.setCurrentItem(0);
	}

	/**
	 * Sets selectedProvince from the province wheel, puts the city wheel back to its first item,
	 * then refreshes the districts. For example, choosing province index 2 shows provinces[2]'s
	 * cities at item 0 and that first city's districts at item 0.
	 */
	final void updateCityWheel() {
		int index = provinceWheel.getCurrentItem();
		this.selectedProvince = provinces[index];
		String cities[] = this.cityMap.get(this.selectedProvince);
		if (cities == null) {
			cities = new String[] { "" };
		}
		cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));

		cityWheel.setCurrentItem(0);

		updateDistrictWheel();
	}

	/**
	 * Binds the views and restores the saved draft from preferences. The region text is the saved
	 * province, city and district joined with no separator, so "A", "B" and "C" show as "ABC".
	 */
	private void initViews() {
		nameEdit = (EditText) findViewById(R.id.addAdrEditName);
		phoneEdit = (EditText) findViewById(R.id.addAdrEditPhone);
		cityView = (TextView) findViewById(R.id.addAdrEditCity);
		addressEdit = (EditText) findViewById(R.id.addAdrEdit);

		addButton = (Button) findViewById(R.id.addAdrBtn);
		deleteButton = (Button) findViewById(R.id.deleteAdrBtn);
		backButton = (ImageButton) findViewById(R.id.addaddressbtn);
		villageSpinner = (Spinner) findViewById(R.id.spVillages);
		villagesLayout = (LinearLayout) findViewById(R.id.liVillages);

		fromPage = getIntent().getStringExtra("from");

		String name = prefs.getString("addname", "");
		String phone = prefs.getString("addphone", "");

		savedProvince = prefs.getString("addcityP", "");
		savedCity = prefs.getString("addcityC", "");
		savedDistrict = prefs.getString("addcityA", "");
		savedDistrictId = prefs.getString("addcityAid", "");
		savedVillage = prefs.getString("addcityV", "");

		String edit = prefs.getString("addedit", "");
		// Defaults to "0" when no address id is stored, and that value is sent as address_id.
		addressId = prefs.getString("adrId", "0");
		String city = savedProvince + savedCity + savedDistrict;
		nameEdit.setText(name);
		phoneEdit.setText(phone);
		cityView.setText(city);
		addressEdit.setText(edit);

		// The block runs unless the saved village equals the prompt text, so an empty saved
		// village also runs it. The saved district id becomes districtCode, which makes
		// saveAddress skip its lookup, and a background refresh task is started.
		if (!savedVillage.equals("请您完善地址")) {
			districtCode = savedDistrictId;
			BackgroundExecutor.execute(new AddAddressRefreshTask(this));
		}

		// The delete button is shown only when a saved name exists.
		if (!name.equals(""))
			deleteButton.setVisibility(View.VISIBLE);
		// The "from" extra must be present. getStringExtra returns null when it is missing, and
		// calling equals on null throws.
		if (fromPage.equals("AddressActivity")) {
			provinceId = savedProvince;
			cityId = savedCity;
			districtId = savedDistrict;
		}
		backButton.setOnClickListener(new AddAddressCancelListener(this));
	}

	/**
	 * Broadcasts the "ExitApp" action to registered receivers, then finishes this activity.
	 */
	protected void exitApp() {
		Intent intent = new Intent();
		intent.setAction("ExitApp");
		sendBroadcast(intent);
		super.finish();
	}

	/**
	 * Created as field initializers, so the handler and the wheel listener already hold this
	 * activity before onCreate runs.
	 */
	public Handler handler = new AddAddressHandler(this);
	
	WheelChangedListener wheelListener = new AddressWheelListener(this);

}
