/*
 * Moves from the image preview to the edit screen. It puts the image to edit into
 * Constants.secondBitmap, starts PhotoEditActivity and finishes the preview.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.drarerix.selfie_camera.candy.cam002.camera.R;

class NextClickListener implements View.OnClickListener {
	final ImagePreviewActivity activity;

	NextClickListener(ImagePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// A rotated image exists only as what photoView displays, so the view is captured and
			// its border trimmed; an unrotated image is decoded straight from the saved file.
			if (activity.isRotated) {
				try {
					Constants.secondBitmap = ImagePreviewActivity.cropColorBorder(ImagePreviewActivity.captureView(activity.photoView), 0);
				} catch (Exception e) {
				}
			} else {
				try {
					// If decoding fails, secondBitmap keeps its previous value and the editor
					// still opens.
					Constants.secondBitmap = BitmapFactory.decodeFile(activity.savedFile.getAbsolutePath());
				} catch (Exception e2) {
				}
			}
			Intent nextIntent = new Intent(activity, PhotoEditActivity.class);
			activity.startActivity(nextIntent);
			activity.overridePendingTransition(R.anim.anim1, R.anim.anim2);
			activity.finish();
		} catch (Exception e3) {
		}
	}
}
