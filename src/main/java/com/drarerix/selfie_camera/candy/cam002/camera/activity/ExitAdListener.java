/*
 * Ad listener that asks HomeActivity to load another interstitial once the current ad is closed.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import com.google.android.gms.ads.AdListener;

class ExitAdListener extends AdListener {
	final HomeActivity activity;

	ExitAdListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		this.activity.loadInterstitial();
	}
}
