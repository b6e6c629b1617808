/*
 * Runs the launch screen: it may start location updates, then either moves on to the second launch
 * screen or shows a three-page guide. From API 23 on, location starts only when no "locationCity"
 * is saved in the "UserInfo" preferences and either all four checked permissions are already
 * granted or the user grants the coarse-location request. Older versions start location directly.
 * A non-empty "oneimage" in the "User" preferences starts MainActivityLoading2; otherwise the
 * guide pages are added to a ViewFlipper and turned with horizontal flings. LocationReceiver
 * writes each usable fix into "UserInfo", and onDestroy stops the location client.
 */
package cn.ellavo.pdd.page;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.ellavo.pdd.R;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class MainActivityLoading extends Activity implements
		GestureDetector.OnGestureListener {
	private GestureDetector gestureDetector;
	private ViewFlipper flipper;
	private LayoutInflater inflater;
	private ImageButton enterButton;
	/**
	 * Index of the guide page on screen, kept between 0 and 2 by onFling.
	 */
	private int pageIndex;
	ImageView[] dots = new ImageView[3];
	/**
	 * Static reference, set in onCreate to the latest instance.
	 */
	public static MainActivityLoading instance = null;
	public LocationClient locationClient = null;
	/**
	 * Request code that links the permission request to its branch in onRequestPermissionsResult.
	 */
	private static final int LOCATION_PERMISSION_REQUEST = 100;
	/**
	 * Created together with the instance, so the same listener object is registered in
	 * startLocation and unregistered in onDestroy.
	 */
	public BDLocationListener locationListener = new LocationReceiver();
	private SharedPreferences infoPrefs;
	SharedPreferences.Editor locationEditor;
	SharedPreferences userPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainloading);
		infoPrefs = getSharedPreferences("UserInfo",
				MODE_PRIVATE);

		AppClose.getInstance().addActivity(this);
		instance = this;
		userPrefs = getSharedPreferences("User",
				MODE_PRIVATE);
		if (Build.VERSION.SDK_INT >= 23) {
			// An empty saved city means no location has been stored yet, so the permission check
			// and location start run; otherwise nothing is located on these versions.
			String dz = infoPrefs.getString("locationCity", "");
			if (dz.equals("")) {
				System.out
						.println(">>>>>>>b>>>>>>>2222222>>>>>>没有定位-开始定位>>>>>>>");
				checkPermissions();
			} else {
				System.out.println(">>>>>>>bbbbb>>>>>已经定位-不再 定位>>>>>>>");
			}
		} else {
			// Below API 23, permissions are granted at install time, so location starts without a
			// runtime check.
			startLocation();
		}
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			getExternalCacheDir();
		}
		// When the guide is skipped, gestureDetector and flipper stay null, and onTouchEvent
		// checks for that.
		if (!userPrefs.getString("oneimage", "").equals("")) {
			this.startActivity(new Intent(MainActivityLoading.this,
					MainActivityLoading2.class));
		} else {
			// 1手势监听dispatchKeyEvent
			gestureDetector = new GestureDetector(this);
			// 2ViewFlipper类的常用方法
			inflater = LayoutInflater.from(this);
			// 创建FlipperView组件
			flipper = (ViewFlipper) findViewById(R.id.flipper);
			// 通过addView方法添加视图元素View
			flipper.addView(createPageOne());
			flipper.addView(createPageTwo());
			flipper.addView(createPageThree());
		}
	}

	/**
	 * Location starts at once only when all four permissions are already granted; if any one is
	 * missing, the flow goes to requestPermissions.
	 */
	private void checkPermissions() {
		int coarseState = checkSelfPermission(
				Manifest.permission.ACCESS_COARSE_LOCATION);
		int fineState = checkSelfPermission(
				Manifest.permission.ACCESS_FINE_LOCATION);
		int storageState = checkSelfPermission(
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int phoneState = checkSelfPermission(
				Manifest.permission.READ_PHONE_STATE);
		if (coarseState == PackageManager.PERMISSION_GRANTED
				&& fineState == PackageManager.PERMISSION_GRANTED
				&& storageState == PackageManager.PERMISSION_GRANTED
				&& phoneState == PackageManager.PERMISSION_GRANTED) {
			startLocation();
		} else {
			requestPermissions();
		}
	}

	/**
	 * If a rationale is due for any of the four permissions, nothing is requested. Otherwise only
	 * coarse location is requested; startLocation runs when the user grants it.
	 */
	private void requestPermissions() {
		if (shouldShowRequestPermissionRationale(
				Manifest.permission.ACCESS_COARSE_LOCATION)
				|| shouldShowRequestPermissionRationale(
						Manifest.permission.ACCESS_FINE_LOCATION)
				|| shouldShowRequestPermissionRationale(
						Manifest.permission.WRITE_EXTERNAL_STORAGE)
				|| shouldShowRequestPermissionRationale(
						Manifest.permission.READ_PHONE_STATE)) {
		} else {
			// The array has one entry, so grantResults[0] in onRequestPermissionsResult is the
			// coarse-location result.
			requestPermissions(
					new String[] { Manifest.permission.ACCESS_COARSE_LOCATION },
					LOCATION_PERMISSION_REQUEST);
		}
	}

	private void startLocation() {
		// The editor must exist before the client starts, because LocationReceiver writes through
		// locationEditor and can only be called after the registration done here.
		locationEditor = infoPrefs.edit();
		locationClient = new LocationClient(getApplicationContext());
		// 注册定位监听，获取到位置信息，执行回调BDLocationListener中的onReceiveLocation方法
		locationClient.registerLocationListener(locationListener);
		// 设置定位参数
		setLocationOption();
		// 定位开始
		locationClient.start();
	}

	/**
	 * 处理定位权限申请结果
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Other request codes fall through and do nothing.
		switch (requestCode) {
		case LOCATION_PERMISSION_REQUEST: {
			// An empty result array, as when the request is cancelled, counts as a denial and only
			// the error toast shows.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(this, "success", Toast.LENGTH_LONG).show();
				startLocation();
			} else {
				Toast.makeText(this, "error", Toast.LENGTH_LONG).show();
			}

			return;
		}
		}
	}

	@Override
	protected void onResume() {
		// The push library is told of each resume and pause of this screen, before the superclass
		// call.
		JPushInterface.onResume(MainActivityLoading.this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(MainActivityLoading.this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The client is null when location never started, for example when a city was already
		// saved on API 23 and above.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		/*
		 * - Triggered whenever a touch event on an item has happened, this
		 * method calls onFling(), onScroll(), etc... - MotionEvent object
		 * containing full information about the event
		 */
		if (gestureDetector == null) {
			// No guide was built, so touches go to the default handling.
			return super.onTouchEvent(event);
		}
		return gestureDetector.onTouchEvent(event);
	}

	/* 10创建新的视图，来放置添加的FlipperView组件 */
	private View createPageOne() {
		View view = inflater.inflate(R.layout.loding_1, null);
		return view;
	}

	private View createPageTwo() {
		View view = inflater.inflate(R.layout.loding_2, null);
		return view;
	}

	private View createPageThree() {
		View view = inflater.inflate(R.layout.loding_3, null);
		// Only the third page has a button; its clicks go to LoadingEnterListener with this
		// activity.
		enterButton = (ImageButton) view.findViewById(R.id.detecotIB);
		enterButton.setOnClickListener(new LoadingEnterListener(this));
		return view;
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	/* 3.告诉手势触发事件类型的5个抽象判断方法，必须手动编写实现各事件的处理 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean lim = true;
		// A fling counts only when the horizontal distance between the down and up points exceeds
		// 120 pixels; vertical movement and both velocities are ignored. Example: down at x = 400
		// and up at x = 250 gives 150 > 120, so the next page shows if pageIndex is below 2. Up at
		// x = 350 gives 50, and the method returns false.
		if (e1.getX() - e2.getX() > 120) {
			// 1左滑动
			if (pageIndex < 2) {
				// pageIndex is raised together with showNext so it keeps matching the visible
				// page; on page 2, a left fling changes nothing but still returns true.
				pageIndex++;
				// 4从哪里来到哪里去
				flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.animation_right_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
						R.anim.animation_left_out));
				flipper.showNext();
			}

		} else if (e1.getX() - e2.getX() < -120) {
			// 2右滑动
			if (pageIndex > 0) {
				// Mirrors the left case: a drag of more than 120 pixels to the right goes back one
				// page unless page 0 is already showing.
				pageIndex--;
				flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.animation_left_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
						R.anim.animation_right_out));
				flipper.showPrevious();
			}
		} else {
			lim = false;
		}
		return lim;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	// 设置定位参数
	private void setLocationOption() {
		// Needs the locationClient created in startLocation, since the options are applied to it
		// at the end.
		LocationClientOption locationOption = new LocationClientOption();
		locationOption
				.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
		locationOption.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度,默认值gcj02
		int span = 1000;
		// With a nonzero interval, the client keeps sending results until onDestroy stops it, and
		// each usable result rewrites the saved city.
		locationOption.setScanSpan(span); // 设置发起定位请求的间隔时间为1000ms
		locationOption.setIsNeedAddress(true); // 返回的定位结果包含地址信息
		locationOption.setOpenGps(true); // 设置是否使用gps
		locationOption.setLocationNotify(true); // 设置是否当GPS有效时按照1S/1次频率输出GPS结果
		locationOption.setIsNeedLocationDescribe(true); // 设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe
														// 中得到，如：“在深圳市南山区深交所广场
														// 1楼保安亭里”
		locationOption.setIsNeedLocationPoiList(true); // 设置是否需要POI结果，可以在BDLocation.getPoiList
														// 中得到
		locationOption.setIgnoreKillProcess(false); // 设置定位SDK是否在后台service中定位并停止定位，默认为true，设置成false，那么就不会在kill时停止定位。
		locationOption.SetIgnoreCacheException(false); // 设置是否收集Crash信息，默认收集，即参数为false
		locationOption.setEnableSimulateGps(false); // 设置是否需要过滤手机扫描并上传的wifi中模拟GPS的wifi，默认都上传
														// ，及参数为false
		locationClient.setLocOption(locationOption);
	}

	/**
	 * 接受位置信息
	 */
	public class LocationReceiver implements BDLocationListener {
		/**
		 * A GPS fix stores the district in both buffers, and a network fix stores the district and
		 * the city. Every other location type leaves both buffers empty, so nothing is written.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			StringBuffer sb = new StringBuffer(256);
			StringBuffer sbs = new StringBuffer(256);
			if (location.getLocType() == BDLocation.TypeGpsLocation) {
				sb.append(location.getDistrict());
				sbs.append(location.getDistrict());
			} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
				sb.append(location.getDistrict());
				sbs.append(location.getCity());

			} else if (location.getLocType() == BDLocation.TypeOffLineLocation) {

			} else if (location.getLocType() == BDLocation.TypeServerError) {
			} else if (location.getLocType() == BDLocation.TypeNetWorkException) {

			} else if (location.getLocType() == BDLocation.TypeCriteriaException) {

			}
			String fulladdr = sb.toString();
			String fulladdrs = sbs.toString();
			// The text "null" stands for no saved value.
			String savedText = infoPrefs.getString("locationCity", "null");
			// Both branches end with the same two values stored; the first one removes and commits
			// the old city before writing.
			if (!fulladdr.equals("")) {
				if (!savedText.equals("null")) {// 如果保存的原来地址不为空
					locationEditor.remove("locationCity");
					locationEditor.commit();
					locationEditor.putString("locationCity", fulladdr);
					locationEditor.putString("locationCitys", fulladdrs);
					locationEditor.commit();
				} else {// 如果保存的原来地址为空
					locationEditor.putString("locationCity", fulladdr);
					locationEditor.putString("locationCitys", fulladdrs);
					locationEditor.commit();
				}
			}
		}

	}
}
