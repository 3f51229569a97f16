/*
 * Keeps a grid cell's progress bar in step with its icon load. The bar is reset to 0 and shown
 * when loading starts, and hidden when loading fails or completes.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

class IconLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ApplicationAdapter adapter;

    IconLoadListener(ApplicationAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    private final ProgressBar progressBar;

    @Override
    public void onLoadingStarted(String imageUri, View view) {

        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);

    }
}
