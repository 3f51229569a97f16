package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in for the device's camera: takePicture stops the preview and hands over the JPEG in {@link #jpeg}, not an
 * empty byte[0]; it keeps its own copy of the settings, with continuous focus offered, so a change counts only once
 * setParameters applies it.
 */
@Implements(Camera.class)
public class JpegCameraShadow extends ShadowCamera {
    /**
     * Tests set this before a capture; every takePicture passes this same array to the JPEG
     * callback.
     */
    static byte[] jpeg = new byte[0];

    @RealObject private Camera camera;

    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        Camera.Parameters applied = super.getParameters();
        // This is set on every read, so continuous focus is offered even after setParameters
        // stores settings that lack it.
        applied.set("focus-mode-values", "auto,continuous-picture");
        // The caller gets a copy, so its edits count only once they are passed to setParameters.
        return copy(applied);
    }

    @Implementation
    @Override
    protected void setParameters(Camera.Parameters parameters) {
        // A copy is stored, so later edits to the caller's object leave the camera's settings
        // unchanged.
        super.setParameters(copy(parameters));
    }

    private Camera.Parameters copy(Camera.Parameters parameters) {
        Camera.Parameters copy = ReflectionHelpers.callConstructor(Camera.Parameters.class,
                ClassParameter.from(Camera.class, camera));
        copy.unflatten(parameters.flatten());
        return copy;
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback jpegCallback) {
        // The preview ends before the callbacks run, so code that wants to keep previewing must
        // start it again.
        stopPreview();
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            // The raw callback always gets null data.
            raw.onPictureTaken(null, camera);
        }
        if (jpegCallback != null) {
            jpegCallback.onPictureTaken(jpeg, camera);
        }
    }
}
