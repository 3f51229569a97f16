/*
 * Adds a sticker from stickerGroup24Ids to the edit activity's sticker view and sets
 * Constants.isCropped first. The clicked view's tag is the index into that table.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class WinterStickerClickListener implements View.OnClickListener{
	final PhotoEditActivity activity;

	WinterStickerClickListener(PhotoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The tag must be an Integer within the table's bounds; a missing tag fails on unboxing.
		int tag = (Integer) view.getTag();
		Constants.isCropped = true;
		BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), BitmapFactory.decodeResource(activity.getResources(), Constants.stickerGroup24Ids[tag]));
		activity.stickerView.addOverlay(activity.getApplicationContext(), drawable);
	}
}
