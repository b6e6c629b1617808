/*
 * Runs a login on a background thread. It signals the activity's handler, then posts the username
 * and password as a JSON body to the activity's savedText address through the shared Volley queue.
 * The listeners attached to that request receive the result.
 */
package cn.ellavo.pdd.page;

import cn.ellavo.pdd.httpdate.Myapplication;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class LoginRequestThread extends Thread {
	private final String username;
	private final String password;
	final LoginClickListener owner;

	LoginRequestThread(LoginClickListener clicklistener, String s, String s1) {
		owner = clicklistener;
		username = s;
		password = s1;
	}

	public void run() {

		// 显示加载对话框
		owner.loginActivity.handler.sendEmptyMessage(0);

		Map<String, String> postParam = new HashMap<String, String>();
		postParam.put("username", username);// 添加用户名
		postParam.put("password", password);// 添加密码

		JSONObject postParam2 = new JSONObject(postParam);
		JsonObjectRequest getPOST = new JsonObjectRequest(Request.Method.POST, owner.loginActivity.savedText, postParam2,
				new LoginResponseListener(this, username), new LoginErrorListener(this));
		// The tag lets requests from this screen be found and cancelled as a group in the queue.
		getPOST.setTag("getpost");
		Myapplication.getRequestQueue().add(getPOST);
	}
}
