/*
 * Click handler for a dialog button that dismisses the dialog and then finishes the HomeActivity
 * passed in, closing that screen.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.app.Dialog;
import android.view.View;

class PermissionDenyClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final HomeActivity activity;

	PermissionDenyClickListener(HomeActivity activity,Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		this.activity.finish();
	}
}
