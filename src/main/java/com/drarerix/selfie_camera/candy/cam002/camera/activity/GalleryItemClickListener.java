/*
 * Opens a tapped saved photo in ImagePreviewActivity. It marks the preview as coming from the
 * gallery and publishes the file through Constants.outputFile. It also passes the same path as the
 * "imgPath" extra, starts the activity with the shared transition, and asks the gallery activity
 * to show an interstitial.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.drarerix.selfie_camera.candy.cam002.camera.R;

import java.io.File;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	final SavedPhotosActivity activity;

	GalleryItemClickListener(SavedPhotosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Constants.previewFromGallery = true;
		Constants.outputFile = new File(((GalleryItem) this.activity.savedFiles.get(position)).getPath());
		Intent intent = new Intent(this.activity, ImagePreviewActivity.class);
		intent.putExtra("imgPath", ((GalleryItem) this.activity.savedFiles.get(position)).getPath());
		this.activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.anim1, R.anim.anim2);
		this.activity.showInterstitial();
	}
}
