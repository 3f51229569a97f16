/*
 * Once an interstitial ad is closed, asks the saved-photos activity to load the next one.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import com.google.android.gms.ads.AdListener;

class ResultAdListener extends AdListener {
	final SavedPhotosActivity activity;

	ResultAdListener(SavedPhotosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitial();
	}
}
