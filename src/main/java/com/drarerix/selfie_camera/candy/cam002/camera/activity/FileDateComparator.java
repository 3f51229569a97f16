/*
 * Sorts files newest first by comparing last-modified times in reverse order; compare never reads
 * the stored activity.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import java.io.File;
import java.util.Comparator;

class FileDateComparator implements Comparator<File> {
	final SavedPhotosActivity activity;

	FileDateComparator(SavedPhotosActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(File first, File second) {
		return Long.compare(second.lastModified(), first.lastModified());
	}
}
