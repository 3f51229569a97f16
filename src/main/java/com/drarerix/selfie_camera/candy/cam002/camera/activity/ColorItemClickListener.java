/*
 * Handles taps on the text color palette. It records the tapped index and color mode on the edit
 * activity, then either opens a custom color dialog or paints the font preview with the palette
 * color.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoEditActivity activity;

	ColorItemClickListener(PhotoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		activity.textColorIndex = position;
		activity.colorMode = 2;
		// the last palette entry opens the custom color picker
		if (position == 8) {
			new AmbilWarnaDialog(activity, Color.GREEN, true, new ColorPickedListener(this)).show();
			return;
		}
		// The shader is cleared first because a shader on the paint would draw over the plain text
		// color set on the next line.
		activity.fontPreview1.getPaint().setShader(null);
		activity.fontPreview1.setTextColor(Constants.colorPalette[position]);
	}
}
