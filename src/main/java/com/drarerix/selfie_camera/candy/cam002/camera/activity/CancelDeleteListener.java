/*
 * Click handler that dismisses the delete dialog, then clears shouldRefresh on the activity
 * reached through the DeleteClickListener it was given; the flag is written only when already
 * true.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.app.Dialog;
import android.view.View;

class CancelDeleteListener implements View.OnClickListener {
	private final Dialog deleteDialog;
	final DeleteClickListener listener;

	CancelDeleteListener(DeleteClickListener listener, Dialog dialog) {
		this.listener = listener;
		this.deleteDialog = dialog;
	}
   @Override
	public void onClick(View v) {
		this.deleteDialog.dismiss();
		if (this.listener.activity.shouldRefresh) {
		   this.listener.activity.shouldRefresh = false;
		}
	}
}
