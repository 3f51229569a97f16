package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Listener responsible for handling image tag selection (overlays).
 */
class ImageTagClickListener implements View.OnClickListener {

    private final PhotoEditActivity activity;

    ImageTagClickListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Overlay selection: the tag indexes Constants.overlayIds, and the decoded bitmap is stored in
     * Constants.fourthBitmap. A copy scaled to the size of Constants.secondBitmap is shown in
     * previewImage.
     */
    @Override
    public void onClick(View view) {
        int id = (Integer) view.getTag();
        activity.previewImage.setVisibility(View.VISIBLE);
        // Both previewImage and canvasLayout take the activity's rotatedWidth and rotatedHeight,
        // so the overlay preview and the canvas share one size.
        activity.previewImage.getLayoutParams().width = activity.rotatedWidth;
        activity.previewImage.getLayoutParams().height = activity.rotatedHeight;
        activity.canvasLayout.getLayoutParams().width = activity.rotatedWidth;
        activity.canvasLayout.getLayoutParams().height = activity.rotatedHeight;
        Constants.fourthBitmap = BitmapFactory.decodeResource(
                activity.getResources(), Constants.overlayIds[id]);
        // Scaling ignores aspect ratio: a 1000x1000 overlay over a 720x960 secondBitmap becomes
        // 720x960. Filtering is on. Constants.fourthBitmap itself keeps the decoded, unscaled
        // bitmap.
        activity.previewImage.setImageBitmap(Bitmap.createScaledBitmap(
                Constants.fourthBitmap,
                Constants.secondBitmap.getWidth(),
                Constants.secondBitmap.getHeight(),
                true));
        // The shared flag is raised only after the preview has been set.
        Constants.isCropped = true;
    }
}
