/* Stand-in for the Meiqia live chat SDK (not served by any registry): only the members the app calls. a(clientInfo) and b(customizedId) store what they get; a() builds the Intent that opens MQChatActivity with them. */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class MQIntentBuilder {
	static final String EXTRA_CLIENT_INFO = "clientInfo";
	static final String EXTRA_CUSTOMIZED_ID = "customizedId";

	private final Context context;
	private HashMap<String, String> clientInfo;
	private String customizedId;

	public MQIntentBuilder(Context context) {
		this.context = context;
	}

	/** Client info, e.g. name and tel. */
	public MQIntentBuilder a(HashMap<String, String> info) {
		clientInfo = info;
		return this;
	}

	/** The app's own id for the client. */
	public MQIntentBuilder b(String id) {
		customizedId = id;
		return this;
	}

	/** Builds the Intent that opens the chat screen. */
	public Intent a() {
		Intent intent = new Intent(context, MQChatActivity.class);
		if (clientInfo != null) {
			intent.putExtra(EXTRA_CLIENT_INFO, new HashMap<String, String>(clientInfo));
		}
		intent.putExtra(EXTRA_CUSTOMIZED_ID, customizedId);
		return intent;
	}
}
