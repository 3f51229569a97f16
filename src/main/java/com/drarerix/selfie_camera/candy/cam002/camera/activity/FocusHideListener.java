/*
 * Autofocus callback that reports completion to CameraActivity, then hides its focus overlay,
 * regardless of success.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.hardware.Camera;
import android.view.View;

class FocusHideListener implements Camera.AutoFocusCallback {
    final CameraActivity owner;

    FocusHideListener(CameraActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        owner.onFocusComplete();
        owner.focusOverlay.setVisibility(View.GONE);
    }
}
