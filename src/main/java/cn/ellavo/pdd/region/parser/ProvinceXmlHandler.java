/*
 * Builds the province tree as SAX events arrive: a province element starts a new Province, and
 * city and district elements attach to the latest province and the latest city. Elements must come
 * nested in order, a city after its province and a district after its city, because each one
 * attaches to the latest parent.
 */
package cn.ellavo.pdd.region.parser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import cn.ellavo.pdd.region.model.City;
import cn.ellavo.pdd.region.model.District;
import cn.ellavo.pdd.region.model.Province;

/**
 * Reads province_data.xml: {@code <province name><city name><district name code/>}.
 */
public class ProvinceXmlHandler extends DefaultHandler {
	private final List<Province> provinceList = new ArrayList<Province>();
	private Province province;
	private City city;

	public List<Province> getProvinceList() {
		return provinceList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// qName is compared rather than localName, so element names are matched exactly as
		// written, prefix included.
		if (qName.equals("province")) {
			province = new Province(attributes.getValue("name"));
			provinceList.add(province);
		} else if (qName.equals("city")) {
			city = new City(attributes.getValue("name"));
			province.getCityList().add(city);
		} else if (qName.equals("district")) {
			city.getDistrictList().add(new District(attributes.getValue("name"), attributes.getValue("code")));
		}
	}
}
