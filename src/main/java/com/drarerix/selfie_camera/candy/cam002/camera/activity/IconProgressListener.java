/*
 * Turns icon download progress into a percentage on the cell's progress bar.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.view.View;
import android.widget.ProgressBar;

class IconProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    final ApplicationAdapter adapter;

    IconProgressListener(ApplicationAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    private final ProgressBar progressBar;

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {

        // For example, 512 of 2048 gives 25. A total of 0 yields Infinity or NaN, which Math.round
        // turns into Integer.MAX_VALUE or 0.
        progressBar.setProgress(Math.round(100.0f * current / total));

    }

}
