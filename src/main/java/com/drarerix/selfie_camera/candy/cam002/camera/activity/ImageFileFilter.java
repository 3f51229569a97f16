/*
 * Accepts a file when its name, lowercased with the default locale, ends with
 * Constants.jpgExtension; the directory is not checked.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class ImageFileFilter implements FilenameFilter {
	final SavedPhotosActivity activity;

	ImageFileFilter(SavedPhotosActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("DefaultLocale")
	public boolean accept(File dir, String filename) {
		return filename.toLowerCase().endsWith(Constants.jpgExtension);
	}
}
