/*
 * Finishes a capture once the filtered image is saved. It clears the pending and gallery flags and
 * deletes the raw file. It then restarts the camera preview and continuous rendering, and opens
 * ImagePreviewActivity unless showPreview is set.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import com.drarerix.selfie_camera.candy.cam002.camera.R;

import java.io.File;

class PhotoSavedListener implements jp.co.cyberagent.android.gpuimage.OnPictureSavedListener {
    final PictureSaveCallback owner;

    PhotoSavedListener(PictureSaveCallback owner, File file, Camera camera, GLSurfaceView view) {
        this.owner = owner;
        this.file = file;
        this.camera = camera;
        this.view = view;
    }

    private final File file;
    private final Camera camera;
    private final GLSurfaceView view;

    @Override
    public void onPictureSaved(Uri uri) {

        try {
            Intent intent;

            // photoPending is reset here after a successful save, just as PictureSaveCallback
            // resets it when the write fails.
            Constants.photoPending = false;
            Constants.previewFromGallery = false;

            file.delete();

            // The preview stops after a picture is taken, and rendering was switched to when-dirty
            // during the save, so both are restored here.
            camera.startPreview();
            view.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

            if (!owner.owner.showPreview) {
                intent = new Intent(owner.owner, ImagePreviewActivity.class);
                owner.owner.startActivity(intent);
                owner.owner.overridePendingTransition(R.anim.anim1, R.anim.anim2);
            }

        } catch (Exception e) {

        }

    }
}
