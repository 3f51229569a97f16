/*
 * Applies the texture tapped in a grid to the font preview. The tap position is stored, the
 * matching image is decoded from one of three resource groups chosen by the activity's preset
 * index, and that image becomes a mirrored shader on the preview's paint.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;
import android.widget.AdapterView;

/**
 * Listener responsible for handling texture selection in the grid.
 */
class TextureItemClickListener implements AdapterView.OnItemClickListener {

    private final PhotoEditActivity activity;

    TextureItemClickListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any exception, such as a position past the end of the group's array, ends the handler
        // silently.
        try {
            activity.selectedPosition = position;
            // Preset 0 reads the group named Two and preset 1 the group named One; any other index
            // keeps the earlier bitmap.
            if (activity.presetIndex == 0) {
                activity.sourceBitmap = BitmapFactory.decodeResource(
                        activity.getResources(), Constants.textGroupTwoIds[position]);
            } else if (activity.presetIndex == 1) {
                activity.sourceBitmap = BitmapFactory.decodeResource(
                        activity.getResources(), Constants.textGroupOneIds[position]);
            } else if (activity.presetIndex == 2) {
                activity.sourceBitmap = BitmapFactory.decodeResource(
                        activity.getResources(), Constants.textGroupThreeIds[position]);
            }
            // Mirror tiling reflects the image at its edges, so it can cover text larger than
            // itself.
            BitmapShader shader = new BitmapShader(activity.sourceBitmap,
                    Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
            activity.nameInput.clearFocus();
            activity.fontPreview1.getPaint().setShader(shader);
            activity.fontPreview1.invalidate();
            activity.textureChanged = 1;
        } catch (Exception ignored) {}
    }
}
