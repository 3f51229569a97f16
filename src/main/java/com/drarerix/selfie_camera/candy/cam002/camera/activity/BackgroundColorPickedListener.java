/*
 * Receives the result of the AmbilWarna color dialog and paints the chosen color onto the edit
 * activity's text background view, reached through the listener that opened the dialog; cancelling
 * changes nothing.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.OnAmbilWarnaListener;

class BackgroundColorPickedListener implements OnAmbilWarnaListener {
	final ColorPickerClickListener listener;

	BackgroundColorPickedListener(ColorPickerClickListener listener) {
		this.listener = listener;
	}

	@Override
	 public void onCancel(AmbilWarnaDialog dialog) {

	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		listener.activity.textBackground.setBackgroundColor(color);
	}
}
