/*
 * Called by GPUImage once the edited picture has been saved. It clears
 * Constants.previewFromGallery, replaces the edit activity with ImagePreviewActivity, and shows an
 * interstitial only when showAdOnSave is set.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.content.Intent;
import android.net.Uri;

import com.drarerix.selfie_camera.candy.cam002.camera.R;

import jp.co.cyberagent.android.gpuimage.OnPictureSavedListener;

class SaveCompleteListener implements OnPictureSavedListener {
	final PhotoEditActivity activity;

	SaveCompleteListener(PhotoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPictureSaved(Uri filePath) {
		Constants.previewFromGallery = false;
		Intent intent = new Intent(activity, ImagePreviewActivity.class);
		activity.startActivity(intent);
		activity.finish();
		activity.overridePendingTransition(R.anim.anim1, R.anim.anim2);
		if (activity.showAdOnSave) {
			activity.showInterstitialAd();
		}
	}
}
