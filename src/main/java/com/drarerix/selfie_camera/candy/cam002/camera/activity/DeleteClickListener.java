/*
 * Opens a full-screen, transparent confirmation dialog when the delete button of the image preview
 * is pressed. The first dialog button goes to ConfirmDeleteListener, which deletes the file and
 * finishes the activity. The second goes to CancelDeleteListener, which is given the dialog so it
 * can close it. Any exception while building the dialog is swallowed, and the tap then does
 * nothing.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.drarerix.selfie_camera.candy.cam002.camera.R;

class DeleteClickListener implements View.OnClickListener {
	final ImagePreviewActivity activity;

	DeleteClickListener(ImagePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			final Dialog deleteDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			deleteDialog.setContentView(R.layout.d001924);
			deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Touches outside the panel do not dismiss it, so one of the two buttons has to be
			// chosen.
			deleteDialog.setCanceledOnTouchOutside(false);
			Button delete1 = (Button) deleteDialog.findViewById(R.id.btnDelete1);
			Button delete2 = (Button) deleteDialog.findViewById(R.id.btnDelete2);
			((RelativeLayout) deleteDialog.findViewById(R.id.linearDelete1)).startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim1));
			delete1.setOnClickListener(new ConfirmDeleteListener(this));
			delete2.setOnClickListener(new CancelDeleteListener(this, deleteDialog));
			deleteDialog.show();
		} catch (Exception e) {
		}
	}
}
