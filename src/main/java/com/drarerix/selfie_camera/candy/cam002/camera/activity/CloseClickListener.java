/*
 * Click handler that finishes ImagePreviewActivity and applies the anim1/anim2 transition; any
 * exception from either call is swallowed.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.view.View;

import com.drarerix.selfie_camera.candy.cam002.camera.R;

class CloseClickListener implements View.OnClickListener {
   final ImagePreviewActivity activity;

	CloseClickListener(ImagePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.finish();
			// Called right after finish so this transition is used for the exit.
			activity.overridePendingTransition(R.anim.anim1, R.anim.anim2);
		} catch (Exception e) {
		}
	}
}
