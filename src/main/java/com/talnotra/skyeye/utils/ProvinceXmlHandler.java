/*
 * Builds a province, city and district tree from an XML document as a SAX parser reports its
 * elements. A start tag creates a fresh model from its attributes. The matching end tag attaches
 * that model to the object one level up, and a finished province goes into the list. Read the
 * result with getProvinceList once parsing has ended.
 */
package com.talnotra.skyeye.utils;

import com.talnotra.skyeye.bean.CityModel;
import com.talnotra.skyeye.bean.DistrictModel;
import com.talnotra.skyeye.bean.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * xml的SAX解析类
 */
public class ProvinceXmlHandler extends DefaultHandler {

	private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();// 省份集合
	/**
	 * These hold the element currently being built, shared between startElement and endElement.
	 */
	ProvinceModel province = new ProvinceModel();// 每个province对应的对象
	CityModel city = new CityModel();// 每个city对应的对象
	DistrictModel district = new DistrictModel();// 每个district对应的对象

	public List<ProvinceModel> getProvinceList() {
		return provinces;
	}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) throws SAXException {
		if (qName.equals("province")) {
			province = new ProvinceModel();
			// Names come from the first attribute by position, and a district's zipcode comes from
			// the second, so the attribute order in the XML matters.
			province.setName(attrs.getValue(0));
			province.setCityList(new ArrayList<CityModel>());
		} else if (qName.equals("city")) {
			city = new CityModel();
			city.setName(attrs.getValue(0));
			city.setDistrictList(new ArrayList<DistrictModel>());
		} else if (qName.equals("district")) {
			district = new DistrictModel();
			district.setName(attrs.getValue(0));
			district.setZipcode(attrs.getValue(1));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (qName.equals("district")) {
			// A district attaches to the most recently started city and a city to the most
			// recently started province. The XML must therefore nest province, then city, then
			// district.
			city.getDistrictList().add(district);
		} else if (qName.equals("city")) {
			province.getCityList().add(city);
		} else if (qName.equals("province")) {
			// Provinces are kept in document order.
			provinces.add(province);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
	}
}
