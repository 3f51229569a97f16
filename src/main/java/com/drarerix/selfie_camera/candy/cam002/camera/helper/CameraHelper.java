package com.drarerix.selfie_camera.candy.cam002.camera.helper;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

public class CameraHelper {
    public int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    public Camera openCamera(int id) {
        return Camera.open(id);
    }

    // Copies the camera's facing and orientation into settings.
    public void getCameraInfo(int id, CameraSettings settings) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        settings.facing = info.facing;
        settings.orientation = info.orientation;
    }

    // The preview rotation, as in Camera.setDisplayOrientation's documentation.
    public int getCameraDisplayOrientation(Activity activity, int id) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        CameraSettings info = new CameraSettings();
        getCameraInfo(id, info);
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }
}
