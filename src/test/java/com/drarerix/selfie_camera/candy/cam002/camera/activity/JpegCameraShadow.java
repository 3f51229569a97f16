package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/** Stands in for the device's camera: takePicture hands over the JPEG in {@link #jpeg}, not an empty byte[0]. */
@Implements(Camera.class)
public class JpegCameraShadow extends ShadowCamera {
    static byte[] jpeg = new byte[0];

    @RealObject private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback jpegCallback) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (jpegCallback != null) {
            jpegCallback.onPictureTaken(jpeg, camera);
        }
    }
}
