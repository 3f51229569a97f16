/*
 * Applies the zoom seek bar's value to the camera through CameraActivity.setZoom. While the user
 * drags, the value is shown in the countdown text view.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.view.View;
import android.widget.SeekBar;

class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CameraActivity owner;

    ZoomSeekBarListener(CameraActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // getProgress here equals progress, so the label and the zoom always match.
        owner.countdownText.setText(seekBar.getProgress() + "");
        owner.setZoom(progress);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        owner.countdownText.setText(seekBar.getProgress() + "");
        owner.countdownText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        owner.countdownText.setVisibility(View.GONE);
    }

}
