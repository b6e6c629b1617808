/*
 * Loads a province, city and district hierarchy from the bundled XML asset and flattens it into
 * name-keyed lookup tables and default selections for subclasses to use. loadProvinceData parses
 * the asset with a SAX handler and fills the protected fields, but nothing here calls it, so a
 * subclass must call it before reading them. On creation the activity checks for an active network
 * and, if there is none, offers a dialog whose buttons are handled by separate listener classes.
 */
package cn.ellavo.pdd.page;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Bundle;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import cn.ellavo.pdd.region.model.City;
import cn.ellavo.pdd.region.model.District;
import cn.ellavo.pdd.region.model.Province;
import cn.ellavo.pdd.region.parser.ProvinceXmlHandler;

public class CityBaseActivity extends Activity {

	protected String[] provinceNames;

	protected String defaultProvince;

	protected String defaultCity;

	/**
	 * Province name to its city names in XML order, filled only by loadProvinceData.
	 */
	protected Map<String, String[]> citiesByProvince = new HashMap<String, String[]>();

	/**
	 * Keyed by city name alone, so a later city with the same name replaces an earlier entry.
	 */
	protected Map<String, String[]> districtsByCity = new HashMap<String, String[]>();

	

	/**
	 * Flat district name to code across all cities; a repeated district name keeps the code parsed
	 * last.
	 */
	protected Map<String,String> districtCodes= new HashMap<String,String>();
/**
 * City name to that city's own district name-to-code map, built alongside districtsByCity.
 */
protected Map<String,Map<String,String>> districtCodesByCity= new HashMap<String,Map<String,String>>();


	protected String defaultDistrict = "";
	
	protected String defaultDistrictCode = "";
	/**
	 * Any exception from opening, parsing or walking the data is caught and printed, so the maps
	 * can be left only partly filled.
	 */
	protected void loadProvinceData() {
		getAssets();
		try {
			InputStream provinceInputStream = getAssets().open("province_data.xml");
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			ProvinceXmlHandler handler = new ProvinceXmlHandler();
			parser.parse(provinceInputStream, handler);
			provinceInputStream.close();
			
			// Defaults come from the first province, its first city and that city's first
			// district.
			List<Province> provinces = handler.getProvinceList();
			if (provinces != null && !provinces.isEmpty()) {
				defaultProvince = provinces.get(0).getName();
				List<City> cityList = provinces.get(0).getCityList();
				if (cityList != null && !cityList.isEmpty()) {
					defaultCity = cityList.get(0).getName();
					List<District> districtList = cityList.get(0).getDistrictList();

					defaultDistrict = districtList.get(0).getName();
					defaultDistrictCode = districtList.get(0).getCode();
				}
			}
			// For example, a province with two cities having 3 and 4 districts adds one city array
			// of length 2 and two district arrays of lengths 3 and 4.
			provinceNames = new String[provinces.size()];
			for (int i = 0; i < provinces.size(); i++) {
				provinceNames[i] = provinces.get(i).getName();
				List<City> cityList = provinces.get(i).getCityList();
				String[] cityNames = new String[cityList.size()];
				for (int j = 0; j < cityList.size(); j++) {
					cityNames[j] = cityList.get(j).getName();
					List<District> districtList = cityList.get(j).getDistrictList();
					String[] distrinctNameArray = new String[districtList.size()];
					District[] distrinctArray = new District[districtList.size()];
					Map<String,String> districtCode=new HashMap<String,String>();
					for (int k = 0; k < districtList.size(); k++) {
						District districtModel = new District(districtList.get(k).getName(), districtList.get(k).getCode());
						districtCodes.put(districtList.get(k).getName(),districtList.get(k).getCode());
						districtCode.put(districtList.get(k).getName(),districtList.get(k).getCode());
						distrinctArray[k] = districtModel;
						distrinctNameArray[k] = districtModel.getName();
					}
					districtCodesByCity.put(cityNames[j],districtCode);
					districtsByCity.put(cityNames[j], distrinctNameArray);
				}
				citiesByProvince.put(provinces.get(i).getName(), cityNames);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showNetworkDialog();
	}
	/**
	 * 判断网络是否可用
	 */
	private boolean isNetworkAvailable() {
		// A missing active network counts as unavailable rather than being dereferenced.
		ConnectivityManager manager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
		if (manager.getActiveNetworkInfo() != null) {
			return manager.getActiveNetworkInfo().isAvailable();
		} else {
			return false;
		}
	}

	private void showNetworkDialog(){
		// No dialog is shown when a network is available.
		if (!isNetworkAvailable()) {
			AlertDialog.Builder Builder = new AlertDialog.Builder(this);
			Builder.setTitle("没有可用的网络").setMessage("是否对网络进行设置?");
			Builder.setPositiveButton("是", new PositiveClickListener(this))
					.setNegativeButton("否", new CityLoadFailDialogListener(this)).show();
		}
	}
}
