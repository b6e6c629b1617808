/*
 * Background step of the QR flow. It reads the qrcode value into shareText, fetches it as a bitmap
 * through downloadBitmap, and sends code 2 so the handler displays the result.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class QrcodeDownloadTask implements Runnable {
	final QrcodeResponseListener listener;
	private final JSONObject data;

	QrcodeDownloadTask(QrcodeResponseListener responseListener, JSONObject jsonobject) {
		listener = responseListener;
		data = jsonobject;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 2;
		try {
			// If qrcode is missing, the error is only logged; the download still runs using
			// shareText's previous value, and code 2 is still sent.
			listener.activity.shareText = data.getString("qrcode");
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
		listener.activity.qrBitmap = listener.activity.downloadBitmap(listener.activity.shareText);
		listener.activity.handler.sendMessage(message);
	}
}
