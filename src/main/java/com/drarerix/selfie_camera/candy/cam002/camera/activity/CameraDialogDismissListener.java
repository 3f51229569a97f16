/*
 * Click handler that dismisses the dialog passed to its constructor whenever the attached view is
 * clicked.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.app.Dialog;
import android.view.View;

class CameraDialogDismissListener implements View.OnClickListener {
    final CameraActivity owner;

    CameraDialogDismissListener(CameraActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    private final Dialog dialog;

    @Override
    public void onClick(View v) {

        dialog.dismiss();

    }
}
