/*
 * Loads province, city and district data from the bundled province_data.xml asset with a SAX
 * parser. It builds lookup tables for the address wheels: province names in order, cities per
 * province, district names per city, and district codes by name. Names are used as map keys, so a
 * repeated city or district name replaces the earlier entry. Any exception during loading is
 * printed and swallowed, which leaves the tables filled only up to the point of failure.
 */
package cn.ellavo.pdd.page;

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

public class AddressBaseActivity extends BaseActivity {
	protected String selectedProvince;
	protected String selectedCity;
	protected String provinces[];
	protected Map<String, String[]> cityMap = new HashMap();
	protected Map<String, String[]> districtMap = new HashMap();
	protected Map<String, String> nameToCode = new HashMap();
	protected Map<String, Map<String, String>> codeMap = new HashMap();
	protected String defaultDistrict = "";
	protected String defaultDistrictCode = "";

	protected void loadProvinceData() {
		getAssets();
		try {
			InputStream inputStream = getAssets().open("province_data.xml");
			
			SAXParserFactory spf = SAXParserFactory.newInstance();

			SAXParser saxParser = spf.newSAXParser();

			ProvinceXmlHandler handler = new ProvinceXmlHandler();
			
			saxParser.parse(inputStream, handler);

			inputStream.close();

			List<Province> provinceList = handler.getProvinceList();

			// The default selection is the first province, its first city and that city's first
			// district. An empty district list there throws, and the catch block below absorbs it.
			if ((provinceList != null) && (!provinceList.isEmpty())) {
				this.selectedProvince = provinceList.get(0).getName();
				List<City> cityList = provinceList.get(0).getCityList();
				if ((cityList != null) && (!cityList.isEmpty())) {
					this.selectedCity = cityList.get(0).getName();
					List<District> districtList = cityList.get(0)
							.getDistrictList();
					this.defaultDistrict = districtList.get(0)
							.getName();
					this.defaultDistrictCode = districtList.get(0)
							.getCode();
				}
			}
			// If the handler returns a null list, this line throws, the catch block absorbs it,
			// and provinces stays unset.
			this.provinces = new String[provinceList.size()];
			for (int i = 0; i < provinceList.size(); i++) {
				this.provinces[i] = provinceList.get(i).getName();
				List<City> cityList = provinceList.get(i).getCityList();
				String cities[] = new String[cityList.size()];
				for (int j = 0; j < cityList.size(); j++) {
					cities[j] = cityList.get(j).getName();
					List<District> districtList = cityList.get(j).getDistrictList();
					String districtNames[] = new String[districtList.size()];
					District districts[] = new District[districtList.size()];
					// Per-city map from district name to code, stored in codeMap under the city
					// name. nameToCode holds the same pairs merged across all cities.
					Map codeDistrictMap = new HashMap<String,String>();
					for (int k = 0; k < districtList.size(); k++) {
						District districtModel = new District(
								districtList.get(k).getName(),
								districtList.get(k).getCode());
						this.nameToCode.put(
								districtList.get(k).getName(),
								districtList.get(k).getCode());
						codeDistrictMap.put(
								districtList.get(k).getName(),
								districtList.get(k).getCode());
						districts[k] = districtModel;
						districtNames[k] = districtModel.getName();
					}
					this.codeMap.put(cities[j], codeDistrictMap);
					this.districtMap.put(cities[j], districtNames);
				}
				this.cityMap.put(provinceList.get(i).getName(), cities);
			}
		} catch (Throwable localThrowable) {
			localThrowable.printStackTrace();
		}
	}
	
    /**
     * Sets the province array and three of the lookup maps to null, releasing them.
     * AddAddressActivity.onDestroy calls this after the picker has been used.
     */
    public void clearData(){
        provinces=null;
        cityMap=null;
        districtMap=null;
        nameToCode=null;
        provinces=null;
    }
}
