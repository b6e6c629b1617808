/*
 * Shows the user's invite id, invite link and QR image, and offers sharing. onCreate reads the
 * user id from the "User" preferences, queues QRcodeLoadTask and builds a ShareHelper whose link
 * embeds that id. loadInviteInfo fills the id and link fields, then requests invite data through
 * the shared Volley queue. downloadBitmap fetches an image over a plain HttpURLConnection.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.AppClose;
import cn.ellavo.pdd.page.BaseActivity;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

//个人中心二维码分享

public class QRcodeActivaty extends BaseActivity {
	private ImageButton backButton;
	private Button shareButton;
	private EditText urlText;
	private TextView idText;
	ImageView qrImage;
	private SharedPreferences prefs;
	Bitmap qrBitmap; 
	ShareHelper shareDialog;
	ImageLoader imageLoader;
	String inviteUrl = ApiConfig.BASE_URL+"index.php?c=user&a=invite&uid=";
	String userId = "";
	String shareText = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
		setContentView(R.layout.qr_code);
		AppClose.getInstance().addActivity(this);
		initViews();
		prefs = getSharedPreferences("User", Context.MODE_PRIVATE);
		// Unlike the other user-center screens here, the fallback is an empty id rather than "0".
		userId = prefs.getString("user_id", "");
		BackgroundExecutor.execute(new QRcodeLoadTask(this));
		backButton.setOnClickListener(backClickListener);
		
		// userId must already be read so the link is complete. shareText is still empty at this
		// point, and later changes to the field do not reach the helper, because the string was
		// passed at construction.
		shareDialog = new ShareHelper(QRcodeActivaty.this, 
				"批多多", 
				"批多多，赚多多！"+"欢迎来访，恭喜发财！", 
				"http://www.shop.example/mobile/invite.html?inviteid="+userId,
				shareText);
		shareButton.setOnClickListener(new ShareClickListener(QRcodeActivaty.this));
	}

	protected void loadInviteInfo(){
		idText.setText(userId);
		// With userId "42" the field shows .../invite.html?inviteid=42, the same link given to the
		// share dialog.
		urlText.setText("http://www.shop.example/mobile/invite.html?inviteid="+userId);
		JsonObjectRequest recommendRequest = new JsonObjectRequest(
				JsonObjectRequest.Method.GET, 
				inviteUrl+userId, 
				null, 
				new QrcodeResponseListener(QRcodeActivaty.this), 
				new QRcodeErrorListener(QRcodeActivaty.this));
		recommendRequest.setTag("QRcode");
		Myapplication.getRequestQueue().add(recommendRequest);
	}
	
	public Handler handler = new QRcodeHandler(this);
	
	/**
	 * Blocks until the whole image is read, so it belongs off the main thread. Returns null when
	 * reading throws IOException or when BitmapFactory cannot decode the stream.
	 */
	public Bitmap downloadBitmap(String urlStr) {
		URL myFileUrl = null;		//URL对象
		try {
			myFileUrl= new URL(urlStr);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		Bitmap bitmap = null;
		try {
			HttpURLConnection conn = (HttpURLConnection)myFileUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		}catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	private void initViews() {
		backButton	= (ImageButton)findViewById(R.id.qrbtn);
		idText		= (TextView)findViewById(R.id.qrID);
		urlText		= (EditText)findViewById(R.id.qrURL);
		qrImage		= (ImageView)findViewById(R.id.qrImg);
		shareButton = (Button)findViewById(R.id.qrShare);
	}
	
	/**
	 * Built during construction with this activity, then attached to the back button in onCreate.
	 */
	private View.OnClickListener backClickListener = new QRcodeBackClickListener(this);
	
}
