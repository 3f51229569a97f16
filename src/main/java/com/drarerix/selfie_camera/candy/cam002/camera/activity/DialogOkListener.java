/*
 * Dialog button handler that finishes HomeActivity, ignoring which button was pressed and
 * swallowing any exception from finish.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class DialogOkListener implements android.content.DialogInterface.OnClickListener {
	final HomeActivity activity;

	DialogOkListener(HomeActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			this.activity.finish();
		} catch (Exception e) {
		}
	}
}
