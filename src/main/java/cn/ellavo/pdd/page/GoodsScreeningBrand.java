/*
 * Lists the brands available for the current goods category. onCreate reads the city id from
 * "UserInfo" and the category id and brand name from "User", sets the title, then sends a GET for
 * the brand list, which BrandLoadResponseListener handles and BrandErrorListener handles on
 * failure. Item clicks stay unwired until bindItemClick runs.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.page.Bean.SimpleBean;
import cn.ellavo.pdd.page.adapter.BrandAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

public class GoodsScreeningBrand extends BaseActivity {
	private ImageButton backButton;
	BrandAdapter brandAdapter;
	ListView brandListView;
	List<SimpleBean> brandList;
	SharedPreferences userPrefs;
	private TextView titleView;
	private SharedPreferences userInfoPrefs;
	/**
	 * "0" is the fallback city when preferences hold no CityId.
	 */
	private String cityId = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.goodsscreeningbrande_list);
		AppClose.getInstance().addActivity(this);
		brandListView = (ListView) findViewById(R.id.brandeLV);
		userPrefs = getSharedPreferences("User", MODE_PRIVATE);
		userInfoPrefs = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		cityId = userInfoPrefs.getString("CityId", "0");
		backButton = (ImageButton) findViewById(R.id.brand_back);
		backButton.setOnClickListener(new GoodsScreeningBrandBackClickListener(this));
		titleView = (TextView) findViewById(R.id.classificationgoods_tv);
		// The title shows the saved brand name, or "全部" when none is stored.
		titleView.setText(userPrefs.getString("brand_name", "全部")); 
		loadBrands();
	 
	}

	/**
	 * Not called from onCreate; list items ignore taps until this has run.
	 */
	final void bindItemClick() {
		brandListView.setOnItemClickListener(new BrandItemClickListener(this));
		
	}

	private void loadBrands() {
		String classId = userPrefs.getString("classId", "");
		String searchUrl = ApiConfig.BASE_URL
				+ "index.php?c=category&a=param&cid="
				+ classId + "&t=brand&identity=1&cityid=" + cityId;
		
		JsonObjectRequest jsonRequest = new JsonObjectRequest(
				Request.Method.GET, searchUrl, null,
				new BrandLoadResponseListener(this),
				new BrandErrorListener(this));
		// The tag is spelled "barand", and cancelling this request by tag must use that exact
		// string.
		jsonRequest.setTag("barand");
		Myapplication.getRequestQueue().add(jsonRequest);
	}

}
