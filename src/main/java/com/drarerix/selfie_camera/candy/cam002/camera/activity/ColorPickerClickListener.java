/*
 * Opens an AmbilWarna color dialog preset to the activity's textColor and hands the result to
 * BackgroundColorPickedListener; construction or show failures are ignored.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerClickListener implements View.OnClickListener {
	final PhotoEditActivity activity;

	ColorPickerClickListener(PhotoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		try {
			new AmbilWarnaDialog(activity, activity.textColor, true, new BackgroundColorPickedListener(this)).show();
		}catch (Exception ex) {
			
		}
	}
}
