/*
 * Wraps the static android.hardware.Camera calls in instance methods and works out the preview
 * rotation from the display rotation and the camera's mounting orientation.
 */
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

    public void getCameraInfo(int id, Camera.CameraInfo info) {
        Camera.getCameraInfo(id, info);
    }

    // The preview rotation, as in Camera.setDisplayOrientation's documentation.
    public int getCameraDisplayOrientation(Activity activity, int id) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        // Converts the display rotation to degrees; any other value leaves it at 0.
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

        Camera.CameraInfo info = new Camera.CameraInfo();
        getCameraInfo(id, info);
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera example: orientation 270 with display rotation 90 gives (270+90)%360=0,
            // then (360-0)%360=0.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else {
            // Back camera example: orientation 90 with display rotation 0 gives (90-0+360)%360=90.
            // Adding 360 keeps the result non-negative when the display degrees are larger than
            // the orientation.
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }
}
