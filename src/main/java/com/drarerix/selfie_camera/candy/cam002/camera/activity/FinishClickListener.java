/*
 * Click handler that closes PhotoEditActivity by calling finish, with no transition or exception
 * handling.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final PhotoEditActivity activity;

	FinishClickListener(PhotoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
