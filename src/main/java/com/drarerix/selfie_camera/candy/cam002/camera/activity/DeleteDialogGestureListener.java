/*
 * Shows a delete confirmation on double-tap, but only while
 * com.sticker.editor.view.widget.StickerRegistry.stickers is non-empty. Each qualifying double-tap
 * builds a new untitled Dialog from layout d001924 and wires its two buttons: btnDelete1 gets a
 * ConfirmDeleteClickListener and btnDelete2 gets a CancelDeleteClickListener. Both listeners
 * receive this object and the dialog.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.TextView;

import com.drarerix.selfie_camera.candy.cam002.camera.R;

/**
 * Gesture listener that asks for confirmation on double-tap
 * before deleting a sticker, if any stickers exist.
 */
class DeleteDialogGestureListener extends GestureDetector.SimpleOnGestureListener {

    final PhotoEditActivity activity;

    DeleteDialogGestureListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // With an empty registry nothing is shown, but the method still returns true below.
        if (com.sticker.editor.view.widget.StickerRegistry.stickers.size() != 0) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.d001924);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            // Outside touches cannot close the dialog, so one of the two buttons has to close it.
            dialog.setCanceledOnTouchOutside(false);
            TextView yes = (TextView) dialog.findViewById(R.id.btnDelete1);
            TextView no = (TextView) dialog.findViewById(R.id.btnDelete2);
            ((TextView) dialog.findViewById(R.id.txtPermition2))
                    .setText("Are you sure want delete?");
            // The confirm listener reaches the activity through this object's package-visible
            // activity field.
            yes.setOnClickListener(new ConfirmDeleteClickListener(this, dialog));
            no.setOnClickListener(new CancelDeleteClickListener(this, dialog));
            dialog.show();
        }
        // Returning true consumes every double-tap, whether or not a dialog was shown.
        return true;
    }
}
