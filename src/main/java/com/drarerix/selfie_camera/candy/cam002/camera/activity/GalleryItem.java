/*
 * Holds a date string and a file path, set once in the constructor and read back only through
 * getters.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

public class GalleryItem {
	private String date;
	private String path;

	public GalleryItem(String date, String path) {
		this.date = date;
		this.path = path;
	}

	public String getDate() {
		return this.date;
	}

	public String getPath() {
		return this.path;
	}
}
