/*
 * Holds one news entry as title, description and URL text, stored as given with plain accessors.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

public class NewsItem {

	String NewsDesc;
	String NewsTitle;
	String NewsURL;


	/**
	 * Takes the title first even though the description field is declared first. The URL is stored
	 * as text and never checked or parsed.
	 */
	public NewsItem(String newstitle, String newsdesc, String newsurl) {
		NewsDesc = newsdesc;
		NewsTitle = newstitle;
		NewsURL = newsurl;
	}

	public String getNewsDesc() {
		return NewsDesc;
	}

	public void setNewsDesc(String newsDesc) {
		NewsDesc = newsDesc;
	}

	public String getNewsTitle() {
		return NewsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		NewsTitle = newsTitle;
	}

	public String getNewsURL() {
		return NewsURL;
	}

	public void setNewsURL(String newsURL) {
		NewsURL = newsURL;
	}

}
