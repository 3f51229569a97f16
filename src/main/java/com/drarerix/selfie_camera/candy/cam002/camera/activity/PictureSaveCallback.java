/*
 * Receives the JPEG bytes of a taken picture and writes them to a new output file. It decodes that
 * file into a bitmap, rotates it through the activity and saves the result under a timestamped
 * name. PhotoSavedListener completes the capture.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.drarerix.selfie_camera.candy.cam002.camera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class PictureSaveCallback implements Camera.PictureCallback {
    final CameraActivity owner;

    PictureSaveCallback(CameraActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        File pictureFile = CameraActivity.getOutputFile(1);
        // Without an output file the callback returns at once, so photoPending and the stopped
        // preview stay as they are.
        if (pictureFile == null) {
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }


        } catch (IOException e) {
            // On a write error the partial file is deleted and the preview restarted, so the
            // camera is not left stopped.
            pictureFile.delete();
            Constants.photoPending = false;
            camera.startPreview();
            return;
        }

        Bitmap loadedBitmap = BitmapFactory.decodeFile(pictureFile.getAbsolutePath());
        final GLSurfaceView glv = (GLSurfaceView) owner.findViewById(R.id.glView);
        // GL rendering pauses while the image is saved. PhotoSavedListener switches it back to
        // continuous.
        glv.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // The name is the current millisecond count plus ".jpg", so a count of 123456 gives
        // 123456.jpg.
        Constants.savedImagePath = System.currentTimeMillis() + ".jpg";
        owner.cameraView.saveToPictures(owner.rotateBitmap(loadedBitmap), Constants.splashTitle, Constants.savedImagePath, new PhotoSavedListener(this, pictureFile, camera, glv));

    }
}
