/*
 * Shows the signed-in user's delivery addresses in a list and posts the chosen one back as the
 * default. onCreate builds the views, reads the user id from the "User" preferences and starts a
 * background refresh, and onRestart calls loadAddressList so the list reloads when the user comes
 * back. While rendering, the adapter marks either the default row or the row at selectedIndex, and
 * copies the default row's fields into activity fields. saveAddress posts those fields with
 * is_default set to 1. Responses and errors go to separate listener classes that each receive this
 * activity.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.BackgroundExecutor;
import cn.ellavo.pdd.httpdate.DistrictCodes;
import cn.ellavo.pdd.httpdate.Myapplication;
import cn.ellavo.pdd.httpdate.ProvinceCodes;
import cn.ellavo.pdd.page.Bean.AddressBean;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class AddressListActivity extends BaseActivity {
	
	private ImageButton backButton;
	private Button addAddressButton;
	private RelativeLayout  addressLayout;
	ListView addressListView;
	AddressAdapter adapter;
	List<AddressBean> addressList;
	/**
	 * Index of the row the user picked. -1 means none, and then rows are marked by their default
	 * flag instead.
	 */
	int selectedIndex = -1;
	/**
	 * Filled in onCreate from the "User" preferences, with "0" as the default. loadAddressList
	 * appends it to listUrl.
	 */
	String userId = "";
	
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	/**
	 * The user id is concatenated to the end at request time, so uid 42 gives a URL ending in
	 * useradrlist&uid=42.
	 */
	String listUrl = ApiConfig.baseUrl+"index.php?c=user&a=useradrlist&uid=";
	String addUrl = ApiConfig.baseUrl+"index.php?c=user&a=useradradd";
	String deleteUrl = ApiConfig.baseUrl+"index.php?c=user&a=userdeladr";
	/**
	 * These fields hold the address that saveAddress sends. The adapter fills them from the
	 * default row while no row is selected.
	 */
	String addressId = "";
	String province = "";
	String city = "";
	String district = "";
	String address = "";
	String consignee = "";
	String mobile = "";
	/**
	 * When this equals "1", saveAddress shows a toast instead of sending.
	 */
	String incomplete = "";
	String village = "";
	String villages = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.addresslist);
		AppClose.getInstance().addActivity(this);
		PushAgent.getInstance(this).onAppStart();
		
		initViews();
		
		prefs  = getSharedPreferences("User", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		userId = prefs.getString("user_id", "0");
		
		// The first load runs through a background runnable given this activity. Later reloads
		// come from onRestart.
		BackgroundExecutor.execute(new AddressRefreshRunnable(this)); 
		
		
		addressLayout.setOnClickListener(new AddAddressClickListener(this));
		
		addAddressButton.setOnClickListener(new ConfirmAddressClickListener(this));
		
		addressListView.setOnItemLongClickListener(new AddressLongClickListener(this));
	}
	
	@Override
    protected void onRestart() {
		// The list request is queued each time the user returns from another screen, for example
		// after adding an address.
		loadAddressList();		
    	super.onRestart();
    }
	
	@Override
    protected void onDestroy() {
		// Dropping the view and list references lets them be collected once the activity is gone.
		addressLayout = null;
		backButton = null;
		addressListView = null;
		addAddressButton = null;
		addressList = null;
		adapter = null;
		System.gc();
    	super.onDestroy();
    }
	
	/**
	 * Builds the body from the activity's address fields, not from the list, so it sends whatever
	 * was last copied there. The user id is read again here with an empty default, unlike the "0"
	 * used for listing.
	 */
	final void saveAddress(){
		
		String userId = prefs.getString("user_id", "");
		
		Map map  = new HashMap();
    	map.put("uid", userId);
    	map.put("consignee", consignee);
    	map.put("mobile", mobile);
    	map.put("province", province);
    	map.put("city", city);
    	map.put("villages", villages);
    	map.put("district", district);
    	map.put("address", address);
    	map.put("address_id", addressId);
    	map.put("is_default", "1");
    	
    	JSONObject jsonObject=new JSONObject(map);
    	
    	// An incomplete address only shows the toast, and no request is queued.
    	if(incomplete.equals("1")){
    		Toast toast = Toast.makeText(this, "收货地址不完整，请重新选择", Toast.LENGTH_LONG);
			toast.show();
    	}else{
    		JsonObjectRequest jsObjRequst =  new JsonObjectRequest(Request.Method.POST,
    				addUrl,jsonObject,
					new SaveResponseListener(this),
					new AddressLoadErrorListener(this));
    		// The tag lets Volley's queue cancel this request by tag.
    		jsObjRequst.setTag("SelectedAddress"); // 给这次请求添加tag。 
			Myapplication.getRequestQueue().add(jsObjRequst);
    	}
	}
	
	/**
	 * Sends a GET for userId's addresses. There is no body, so null is passed.
	 */
	final void loadAddressList() {
		JsonObjectRequest jsObjRequst =  new JsonObjectRequest(Request.Method.GET,
				listUrl+userId,null,
				new AddressListResponseListener(this),
				new AddressToastErrorListener(this));
			jsObjRequst.setTag("addresslistID"); // 给这次请求添加tag。 
			Myapplication.getRequestQueue().add(jsObjRequst);
	}
	
	private void initViews(){  
    	addressLayout = (RelativeLayout) findViewById(R.id.lladdAddress);
		addressListView = (ListView) findViewById(R.id.addresslistID);
		addAddressButton = (Button) findViewById(R.id.addAddressBtn);
		backButton = (ImageButton) findViewById(R.id.addresslistbtn);
		backButton.setOnClickListener(new FinishClickListener(this));
    }
		
	protected void exitApp(){
		final Intent intent = new Intent();
        intent.setAction("ExitApp");          
        sendBroadcast(intent);
        super.finish();
	}
	
	/**
	 * Renders each AddressBean as a row. As a side effect, it writes the default address into the
	 * activity's fields.
	 */
	public class AddressAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<AddressBean> items;
		
		public AddressAdapter(Context c,List<AddressBean> items){
			inflater = LayoutInflater.from(c);
			this.items = items;
		}
		
		
		@Override
		public int getCount() {			
			return items.size();
		}

		@Override
		public Object getItem(int arg0) {
			return items.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			// The position serves as the id.
			return arg0;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int index, View convertView, ViewGroup arg2) {
			 ViewHolder  holder = null;  
		    // A recycled row reuses the ViewHolder stored in its tag, which avoids repeated
		    // findViewById calls.
		    if (convertView==null){  
		    	
		      holder = new ViewHolder();  
		      
		      convertView = inflater.inflate(R.layout.addresslistitem, null);
		      holder.provinceText = (TextView)convertView.findViewById(R.id.adrTextP);
		      holder.cityText = (TextView)convertView.findViewById(R.id.adrTextC);
		      holder.areaText = (TextView)convertView.findViewById(R.id.adrTextA);
		      holder.addressText = (TextView)convertView.findViewById(R.id.adrTextD);
		      holder.villageText = (TextView)convertView.findViewById(R.id.adrTextV);
		      holder.nameText = (TextView)convertView.findViewById(R.id.adrTextName);
		      holder.phoneText = (TextView)convertView.findViewById(R.id.adrTextNum);
		      holder.addressIdText = (TextView)convertView.findViewById(R.id.address_id);
		      holder.ironText = (TextView)convertView.findViewById(R.id.adrIron);
		      holder.chooseLayout =  (LinearLayout)convertView.findViewById(R.id.adrchooselist);
		      convertView.setTag(holder);  
		       
		    }else {  
		      holder = (ViewHolder)convertView.getTag();  
		    }  
		    AddressBean model = items.get(index);
		    
		    String geti_addressprovinceArrays[][] = ProvinceCodes.codes; 
    		String geti_addresscityArrays[][] = ApiConfig.cityCodes;
    		String geti_addressareaArrays[][] = DistrictCodes.codes; 
    		String province = "";
    		String city = "";
    		String area  = "";
    		
    		// Resolve region codes to their display names
    		for(String[] i_Arrays : geti_addressprovinceArrays){  
        		// Column 1 of each table row is matched against the bean's code, and column 0 is
        		// shown. Every row is scanned, so the last match wins, and no match leaves the
        		// text empty.
        		if(i_Arrays[1].equals(model.province)){
        			province = i_Arrays[0];
        		}
        	}	
    		for(String[] i_Arrays : geti_addresscityArrays){  
        		if(i_Arrays[1].equals(model.city)){
        			city = i_Arrays[0];
        		}
        	}		
    		for(String[] i_Arrays : geti_addressareaArrays){  
        		if(i_Arrays[1].equals(model.district)){
        			area = i_Arrays[0];
        		}
        	}	
		    
		    
		    holder.provinceText.setText(province);
		    holder.cityText.setText(city);
		    holder.areaText.setText(area); 
		    holder.villageText.setText(model.villagesName); 
		    holder.addressText.setText(model.address);   
		    holder.nameText.setText(model.consignee);  
		    holder.phoneText.setText(model.mobile); 
		    holder.addressIdText.setText(model.addressId);
		    
		    
		    String is_default = model.isDefault;
		    
		    // With no selection, the row whose isDefault is "1" is marked and its fields are
		    // copied into the activity for saveAddress. The copy happens only when that row is
		    // drawn, and if several rows are default, the last one drawn wins.
		    if(selectedIndex == -1 ){
		    	if(is_default.equals("1")){
		    		holder.ironText.setBackgroundResource(R.color.groupt); 
		    		
		    		addressId = model.addressId;
				    AddressListActivity.this.province = model.province;
				    AddressListActivity.this.city = model.city;
				    district = model.district;
				    address = model.address;
				    villages = model.villages;
				    consignee = model.consignee;
					mobile = model.mobile;
		    	}else{
					holder.ironText.setBackgroundResource(R.color.groupf); 
		    	}
		    	
		    }else{
		    	// Once a row is selected, only that index is marked and the default flag is
		    	// ignored.
		    	if (index == selectedIndex){  
			      holder.ironText.setBackgroundResource(R.color.groupt);  
			    }else { 
			      holder.ironText.setBackgroundResource(R.color.groupf);  
			    }  
		    }
		    
		    
		    
		     return convertView;  		    
		}
		
		
	}
	
	static class ViewHolder{  
		 public TextView provinceText;
		 public TextView cityText;
		 public TextView areaText;
		 public TextView addressText;
		 public TextView villageText;
		 public TextView nameText;
		 public TextView phoneText;
		 public TextView addressIdText;
		 public TextView ironText;
		 public LinearLayout chooseLayout;
	}  

	/**
	 * A handler given this activity, for messages sent from background work.
	 */
	public Handler handler = new AddressListHandler(this);  
}
