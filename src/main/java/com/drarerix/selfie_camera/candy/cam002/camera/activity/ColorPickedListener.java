/*
 * Takes the AmbilWarna color dialog's result and applies it as a plain text color to the
 * activity's fontPreview1, reached through the ColorItemClickListener it holds.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.OnAmbilWarnaListener;

class ColorPickedListener implements OnAmbilWarnaListener {

	final ColorItemClickListener listener;

	ColorPickedListener(ColorItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		listener.activity.pickedColor = -1;
		// The shader is cleared first because a paint shader is drawn instead of the text color.
		listener.activity.fontPreview1.getPaint().setShader(null);
		listener.activity.fontPreview1.setTextColor(color);
		listener.activity.pickedColor = color;
	}
	
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
		
	}

}
