/*
 * Hosts a store page. onCreate looks up views and reads the user id, store id and city id from two
 * SharedPreferences files, then hands a PersonalStoreStartRunnable to BackgroundExecutor.
 * loadGoods issues a Volley GET built from those ids, and ShopInfoListener and
 * PersonalStoreErrorListener receive the outcome. downloadBitmap fetches an image over HTTP with
 * blocking I/O. Both tab layouts share one click listener, and onDestroy drops view references and
 * listeners, swaps in another layout and clears BitmapLruCache.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.util.BitmapLruCache;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PersonalStoreActivity extends BaseActivity {
	private String shopSid;
	Bitmap logoBitmap;
	private ImageButton backButton;
	ImageView logoView,psGoodsNum,psCNum;
	TextView nameText,phoneText,psGoodsNumText,psCNumText;
	ObservableScrollView scrollView;
	private LinearLayout psGSN,psCSN;
	
	View header1,header2;
	
	SharedPreferences sp;
	private SharedPreferences sp2;
	
	/**
	 * The base URL ends in uid=, so loadGoods appends the user id and then the remaining query
	 * parameters; userID and cityID stay "0" until initViews overwrites them.
	 */
	String requestUrl = ApiConfig.baseUrl+"index.php?c=store&a=index&uid=",
		       userID = "0",p = "",s = "",t = "",cityID = "0";
	
	public Handler handler = new PersonalStoreHandler(this);
	
	View.OnClickListener tabListener = new PersonalStoreTabClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.personalstore);
		AppClose.getInstance().addActivity(this);
		
		initViews();
		
         	// Started only after initViews, so userID, shopSid and cityID already hold their
         	// stored values.
         	BackgroundExecutor.execute(new PersonalStoreStartRunnable(this));
		
     
        psGSN.setOnClickListener(tabListener);
        psCSN.setOnClickListener(tabListener);
	
	}
	
	final void loadGoods()
	{
		// With userID "5", shopSid "12" and cityID "0", the URL ends in
		// uid=5&storeid=12&cityid=0&identity=1; the values are appended without encoding.
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, requestUrl + userID + "&storeid="+shopSid+"&cityid="+cityID+"&identity=1", null,
				new ShopInfoListener(this), new PersonalStoreErrorListener(this));
		// Shares its tag with PersonalStoreAllActivity, so that fragment's cancelAll on this tag
		// also cancels this request.
		jsonRequest.setTag("pShopallgoods");
		Myapplication.getRequestQueue().add(jsonRequest);
	}
	
	/**
	 * Blocking network call: Android rejects network I/O on the main thread, so this must be
	 * invoked from a background thread. Returns null for a malformed URL, for an I/O failure, or
	 * for data that BitmapFactory cannot decode.
	 */
	public Bitmap downloadBitmap(String img) {
		URL imgurl = null;
		try {
			imgurl = new URL(img);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		if (imgurl == null) {
			return null;
		}

		Bitmap bitmap = null;

		HttpURLConnection con;
		try {
			con = (HttpURLConnection) imgurl.openConnection();
			con.setDoInput(true);
			con.connect();
			InputStream is = con.getInputStream();

			bitmap = BitmapFactory.decodeStream(is);

			is.close();

			} catch (IOException e) {
				e.printStackTrace();
			}
			return bitmap;
		}
	
	private void initViews(){
		backButton = (ImageButton)findViewById(R.id.psbackbtn);
		logoView = (ImageView)findViewById(R.id.pslogo);
		nameText = (TextView)findViewById(R.id.psname);
		phoneText = (TextView)findViewById(R.id.psphone);
		scrollView = (ObservableScrollView)findViewById(R.id.psSid);
		psGSN = (LinearLayout)findViewById(R.id.lpsGsn);
		psGoodsNum = (ImageView)findViewById(R.id.psGoodsNum);
		psGoodsNumText = (TextView)findViewById(R.id.psGoodsNumt);
		psCSN = (LinearLayout)findViewById(R.id.lpsCsn);
		psCNum = (ImageView)findViewById(R.id.pscNum);
		psCNumText = (TextView)findViewById(R.id.pscNumt);
		header1 = findViewById(R.id.PersonalStoreAll);
		header2 = findViewById(R.id.PersonalStoreNew);
		// Missing preference values fall back to "0", which then goes into the request URL as is.
		sp = this.getSharedPreferences("User", Context.MODE_PRIVATE);  
	    userID = sp.getString("user_id", "0"); 
	    shopSid = sp.getString("shopSid", "0");
	    sp2 = this.getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
	    cityID = sp2.getString("CityId", "0");
	    scrollView.smoothScrollTo(0, 0);
	    
		backButton.setOnClickListener(new PersonalStoreBackClickListener(this));
	}   

	@Override
	 protected void onDestroy() {
		if(backButton != null){
			backButton.setOnClickListener(null);
			backButton = null;
		}
		if(logoView != null){
			logoView.setImageBitmap(null);
			logoView = null;
		}
		if(nameText != null){
			nameText =null;
		}
		if(phoneText != null){
			phoneText.setOnClickListener(null);
			phoneText = null;
		}
		scrollView = null;
		if(logoBitmap != null){
			logoBitmap.isRecycled();
			logoBitmap = null;
		}
		shopSid = null;
		requestUrl = null;
		p = null;
		s = null;
		t = null;
		// Replacing the content view detaches the store layout before the remaining cleanup runs.
		this.setContentView(R.layout.a);
		BitmapLruCache.clearCache();
		super.onDestroy();
	}

}
