/*
 * Dialog button handler that cancels its dialog, whichever button was pressed.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.content.DialogInterface;

class DialogCancelListener implements android.content.DialogInterface.OnClickListener {
	final HomeActivity activity;

	DialogCancelListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
