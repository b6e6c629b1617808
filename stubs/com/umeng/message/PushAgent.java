/* Stand-in for the Umeng push SDK (not served by any registry): only the members the app calls. No push service is rebuilt; the agent only remembers that it was enabled. */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
	private static PushAgent instance;

	boolean enabled;

	private PushAgent() {
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void enable() {
		enabled = true;
	}

	public void onAppStart() {
	}
}
