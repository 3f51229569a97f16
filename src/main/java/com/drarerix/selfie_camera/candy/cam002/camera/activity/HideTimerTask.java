/*
 * Ends the countdown display: it clears the activity's countdownRunning flag and hides
 * countdownText, reached through the CountdownThread's owner.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.view.View;

class HideTimerTask implements Runnable {
    final CountdownThread owner;

    HideTimerTask(CountdownThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.countdownRunning = false;
        owner.owner.countdownText.setVisibility(View.GONE);
    }
}
