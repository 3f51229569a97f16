/*
 * Confirms a deletion: on click it calls removeSticker on the stickerView of the activity held by
 * the gesture listener, then dismisses the dialog.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Listener for confirm delete button click in the delete dialog.
 */
class ConfirmDeleteClickListener implements View.OnClickListener {

    private final DeleteDialogGestureListener outer;
    private final Dialog dialog;

    ConfirmDeleteClickListener(DeleteDialogGestureListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Removal comes first, so if removeSticker throws, dismiss is never reached and the dialog
        // stays open.
        outer.activity.stickerView.removeSticker();
        dialog.dismiss();
    }
}
