package com.zennotec.naat.collection.audio.vedio.adapter;

/**
 * One list or grid entry: a title and the address of its picture.
 */
public class Item {
	private String title;
	private String url;

	/**
	 * Neither value is checked; url is where the adapter fetches the picture from.
	 */
	public Item(String title, String url) {
		this.title = title;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public String getURL() {
		return url;
	}
}
