/*
 * Handles a SeekBar: onProgressChanged only records the value on the activity, and
 * onStopTrackingTouch does the visible work when the finger lifts. In color mode it tints
 * saturationImage with a random colour; otherwise it calls the activity's applySaturation.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.SeekBar;

import java.util.Random;

/**
 * Listener responsible for handling seek bar change events.
 */
class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    private final PhotoEditActivity activity;

    SeekBarChangeListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            if (activity.colorTabSelected) {
                activity.random = new Random();
                // nextInt(255) returns 0 to 254, so no channel reaches 255 and pure white is never
                // chosen. OVERLAY mode blends the colour with the image instead of painting over
                // it.
                PorterDuffColorFilter filter = new PorterDuffColorFilter(
                        Color.rgb(activity.random.nextInt(255),
                                activity.random.nextInt(255),
                                activity.random.nextInt(255)),
                        PorterDuff.Mode.OVERLAY);
                activity.saturationImage.setColorFilter(filter);
            } else {
                activity.applySaturation();
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs on every change, including changes not made by the user, since fromUser is not
        // checked.
        activity.saturationProgress = progress;
    }
}
