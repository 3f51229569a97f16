/*
 * Restarts interstitial ad loading on the owning photo edit activity whenever the ad framework
 * reports that an ad was closed.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Listener responsible for handling interstitial ad close event.
 */
class AdClosedListener extends AdListener {

    private final PhotoEditActivity activity;

    AdClosedListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }
}
