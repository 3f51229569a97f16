/*
 * Runs when deletion is confirmed in the dialog built by DeleteClickListener. It removes the
 * previewed file if it still exists, asks the media scanner to rescan that path, then closes the
 * preview activity with the shared transition animation.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drarerix.selfie_camera.candy.cam002.camera.R;

class ConfirmDeleteListener implements View.OnClickListener {
	final DeleteClickListener listener;

	ConfirmDeleteListener(DeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener.activity.savedFile.exists()) {
			listener.activity.savedFile.delete();
			try {
				// If the broadcast throws, the exception is ignored so the activity still
				// finishes.
				listener.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(listener.activity.savedFile)));
			} catch (Exception e) {
			}
		}
		listener.activity.finish();
		listener.activity.overridePendingTransition(R.anim.anim1, R.anim.anim2);
	}
}
