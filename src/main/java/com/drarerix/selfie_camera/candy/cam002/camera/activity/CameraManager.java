/*
 * Holds the activity's open Camera and rebuilds its preview when the camera starts or switches.
 * startPreview opens the camera by id and reads its parameters. For camera 0 it chooses a flash
 * mode from the activity's flags. It sets the preview size and continuous focus, then gives the
 * camera, its display rotation and its mirroring to the activity's camera view. Each step catches
 * its own exceptions, so a failure in one step does not skip the later ones. switchCamera and
 * stopCamera both begin by freeing the held camera through releaseCamera.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.annotation.SuppressLint;
import android.hardware.Camera;

import com.drarerix.selfie_camera.candy.cam002.camera.R;

import java.util.List;

class CameraManager {
    final CameraActivity owner;

    CameraManager(CameraActivity owner) {
        this.owner = owner;
    }

    /**
     * The currently open device. startPreview sets it and releaseCamera sets it back to null.
     */
    Camera camera;

    public void stopCamera() {

        releaseCamera();

    }

    public void switchCamera() {

        try {
            Camera localCamera;
            // The held camera is released first because an Android camera can be open by only one
            // client at a time.
            releaseCamera();
            // The id advances cyclically. With two cameras, id 1 becomes (1 + 1) % 2 = 0.
            localCamera = openCamera((owner.cameraId + 1) % owner.cameraHelper.getNumberOfCameras());
            owner.cameraId = (owner.cameraId + 1) % owner.cameraHelper.getNumberOfCameras();
            localCamera.release();

            startPreview(owner.cameraId);

        } catch (Exception ex) {

        }


    }

    @SuppressLint("InlinedApi")
    final void startPreview(int camId) {

        try {

            camera = openCamera(camId);

        } catch (Exception e) {
        }

        Camera.Parameters parameters = null;

        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
        }

		/* flash code */
        List<String> flashModes = null;

        try {

            // Flash is configured only for camera id 0. Any other id just shows the pic_flash2
            // icon.
            if (owner.cameraId == 0) {

                if (owner.hasFlash == true) {

                    if (owner.cameraManager.camera != null) {
                        parameters = owner.cameraManager.camera.getParameters();
                        flashModes = parameters.getSupportedFlashModes();
                    }

                    // The checks run in the order auto, on, off. The first flag that is set and
                    // whose mode the device supports decides both the flash mode and the icon.
                    if (owner.autoFlash == true && flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                        owner.flashButton.setImageResource(R.drawable.pic_flash1);
                    } else if (owner.onFlash == true && flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                        owner.flashButton.setImageResource(R.drawable.pic_flash4);
                    } else if (owner.offFlash == true && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                        owner.flashButton.setImageResource(R.drawable.pic_flash3);
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    }

                }

            } else {
                owner.flashButton.setImageResource(R.drawable.pic_flash2);
            }

        } catch (Exception e) {

        }
        /* flash code */

        try {

            camera.setParameters(parameters);
            parameters.setPreviewSize(720, 480);

            // Continuous-picture focus is applied only when the device lists it among its
            // supported focus modes.
            if (parameters.getSupportedFocusModes().contains(
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);

        } catch (Exception e) {
        }

        try {

            int degrees = owner.cameraHelper.getCameraDisplayOrientation(owner, owner.cameraId);

            Camera.CameraInfo info = new Camera.CameraInfo();
            owner.cameraHelper.getCameraInfo(owner.cameraId, info);
            // Front-facing cameras are passed to the camera view with mirrored set to true.
            boolean mirrored = (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);

            owner.cameraView.setUpCamera(camera, degrees, mirrored, false);

        } catch (Exception e) {
        }

        try {
            // previewReady becomes true only after a 500 ms pause. It stays unset if the sleep is
            // interrupted.
            Thread.sleep(500);
            owner.previewReady = true;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    private Camera openCamera(int id) {
        Camera cam = null;

        try {

            cam = owner.cameraHelper.openCamera(id);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return cam;
    }

    /**
     * The preview callback is cleared before release. If no camera is held, the resulting
     * exception is caught and nothing changes.
     */
    private void releaseCamera() {
        try {

            camera.setPreviewCallback(null);
            camera.release();
            camera = null;

        } catch (Exception e) {

        }
    }
}
