/*
 * Holds one venue row: country, city, stadium and capacity as display Strings and a drawable
 * resource id for its picture. VenuesFragment builds lists of these and hands them to
 * CustomDrawerAdapter.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

public class DrawerItem {

	String ItemCountry, ItemCity, ItemStadium, ItemCapacity, ItemRacold;

	int ItemImageResID;
	int imgResID;

	/**
	 * Capacity arrives as formatted text such as "53,500", so it is not numeric and would sort as
	 * text.
	 */
	public DrawerItem(String itemCountry, String itemCity, String itemStadium, String itemCapacity, int itemImageResID) {
		ItemCountry = itemCountry;
		ItemCity = itemCity;
		ItemStadium = itemStadium;
		ItemCapacity = itemCapacity;
		ItemImageResID = itemImageResID;
	}

	public String getItemCountry() {
		return ItemCountry;
	}

	public void setItemCountry(String itemCountry) {
		ItemCountry = itemCountry;
	}

	public String getItemCity() {
		return ItemCity;
	}

	public void setItemCity(String itemCity) {
		ItemCity = itemCity;
	}

	public String getItemStadium() {
		return ItemStadium;
	}

	public void setItemStadium(String itemStadium) {
		ItemStadium = itemStadium;
	}

	public String getItemCapacity() {
		return ItemCapacity;
	}

	public void setItemCapacity(String itemCapacity) {
		ItemCapacity = itemCapacity;
	}

	/**
	 * Returns the drawable id given to the constructor, such as R.drawable.mcg.
	 */
	public int getItemImageResID() {
		return ItemImageResID;
	}

	public void setItemImageResID(int itemImageResID) {
		ItemImageResID = itemImageResID;
	}

}
