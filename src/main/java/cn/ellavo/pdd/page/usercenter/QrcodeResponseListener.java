/*
 * Volley callback that parses the reply's data string and hands the result to QrcodeDownloadTask
 * on BackgroundExecutor, so the bitmap download runs off the response thread. A parse failure is
 * swallowed and starts no task.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;

import org.json.JSONObject;

import cn.ellavo.pdd.httpdate.BackgroundExecutor;

class QrcodeResponseListener implements Response.Listener {
	final QRcodeActivaty activity;

	QrcodeResponseListener(QRcodeActivaty qrcodeactivaty) {
		activity = qrcodeactivaty;
	}

	@Override
	public void onResponse(Object obj) {
		handleQrcodeResponse((JSONObject) obj);
	}

	public void handleQrcodeResponse(JSONObject jsonobject) {
		try {
			String s = jsonobject.getString("data");
			JSONObject jsonobject1 = new JSONObject(s);
			BackgroundExecutor.execute(new QrcodeDownloadTask(this, jsonobject1));
		} catch (Exception exception) {
		}
	}
}
