/*
 * Camera autofocus callback that reports completion to CameraActivity.onFocusComplete, whether the
 * focus succeeded or not.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {
    final CameraActivity owner;

    AutoFocusListener(CameraActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        owner.onFocusComplete();
    }
}
