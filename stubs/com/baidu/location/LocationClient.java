/*
 * Stand-in for the Baidu location SDK (not served by any registry): a device stand-in with only the members the app
 * calls. start() reports ONE network location to the registered listeners, on the main thread, taken from the Java
 * system properties "location.city" and "location.district" (a missing one is reported as ""). When neither is set
 * it reports nothing. stop() cancels a report not yet delivered. The options have no effect.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		String city = System.getProperty("location.city");
		String district = System.getProperty("location.district");
		started = true;
		if (city == null && district == null) {
			return;
		}
		final BDLocation location = new BDLocation(BDLocation.TypeNetWorkLocation, city == null ? "" : city,
				district == null ? "" : district);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				for (BDLocationListener listener : new ArrayList<>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	public void stop() {
		started = false;
		mainHandler.removeCallbacksAndMessages(null);
	}
}
