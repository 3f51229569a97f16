/*
 * Turns the typed text into a sticker. The name input is saved to Constants.myNameLabel, and if
 * fontPreview1 holds non-blank text, that view is drawn at its current size into an ARGB_8888
 * bitmap. The bitmap is wrapped in a BitmapDrawable and passed to the activity's stickerView.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

/**
 * Listener responsible for handling save text dialog button click.
 * Renders the text preview into a bitmap and adds it as a sticker.
 */
class SaveTextDialogClickListener implements View.OnClickListener {

    private final PhotoEditActivity activity;
    private final Dialog dialog;

    SaveTextDialogClickListener(PhotoEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // The label is stored before the blank check, so even whitespace-only input is kept.
            Constants.myNameLabel = activity.nameInput.getText().toString();
            // Text that is null or only whitespace, such as "  ", skips sticker creation but still
            // closes the dialog.
            if (activity.fontPreview1.getText() != null
                    && activity.fontPreview1.getText().toString().trim().length() > 0) {
                // The bitmap uses the view's laid-out width and height. A zero width or height
                // makes Bitmap.createBitmap throw, which leads to the toast below.
                Bitmap bitmap = Bitmap.createBitmap(
                        activity.fontPreview1.getWidth(),
                        activity.fontPreview1.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                activity.fontPreview1.draw(canvas);
                BitmapDrawable icon = new BitmapDrawable(
                        activity.getResources(), bitmap);
                activity.stickerView.addSticker(activity.getApplicationContext(), icon);
            }
        } catch (Exception e) {
            // Any exception in the block gives this same message, whatever its cause.
            Toast.makeText(activity.getApplicationContext(),
                    "Do not enter more text !!!", Toast.LENGTH_SHORT).show();
        }
        // The dialog is cancelled on every path: sticker added, blank text, or exception.
        dialog.cancel();
    }
}
