/*
 * Counts down before a timed photo, shown in the owner's countdownText, in steps of 800 ms.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

class CaptureCountdown extends CountDownTimer {
    final CameraActivity owner;

    CaptureCountdown(CameraActivity owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    @SuppressLint("NewApi")
    public void onTick(long millisUntilFinished) {

        // The value millis / 800 reaches 2 while 1600 to 2399 ms remain. At that point the timer
        // stops itself, shows the focus overlay, and captures the picture, so onFinish is not
        // reached in that case.
        if (millisUntilFinished / 800 == 2) {
            cancel();

            owner.countdownText.setVisibility(View.GONE);
            owner.focusOverlay.setVisibility(View.VISIBLE);
            owner.capturePicture();
        }

        // The shown number is millis / 800 - 2. For example, 4000 ms gives 5 - 2 = 3, and the
        // number hides once it reaches 0.
        if (millisUntilFinished / 800 - 2 > 0) {
            owner.countdownText.setVisibility(View.VISIBLE);
            owner.countdownText.setText((millisUntilFinished / 800 - 2) + "");
        }
    }

    @Override
    public void onFinish() {
        owner.countdownText.setVisibility(View.GONE);
    }
}
