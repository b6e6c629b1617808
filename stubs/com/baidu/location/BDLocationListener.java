/* Stand-in for the Baidu location SDK (not served by any registry): the listener the app implements. */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
