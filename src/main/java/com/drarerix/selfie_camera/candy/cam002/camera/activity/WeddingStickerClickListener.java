/*
 * Adds a sticker from stickerGroup23Ids to the edit activity's sticker view and sets
 * Constants.isCropped first. The clicked view's tag is the index into that table.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class WeddingStickerClickListener implements View.OnClickListener {
	final PhotoEditActivity activity;

	WeddingStickerClickListener(PhotoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The tag must be an Integer within the table's bounds; a missing tag fails on unboxing.
		final int tag = (Integer) view.getTag();
		Constants.isCropped = true;
		final BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), BitmapFactory.decodeResource(activity.getResources(), Constants.stickerGroup23Ids[tag]));
		activity.stickerView.addOverlay(activity.getApplicationContext(), bitmapDrawable);
	}
}
