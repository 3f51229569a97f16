/*
 * Shares the previewed image. It builds the bitmap the same way NextClickListener does, capturing
 * the view when rotated and otherwise decoding the saved file. It saves that bitmap through
 * saveBitmapToGallery and sends the result as EXTRA_STREAM in a JPEG ACTION_SEND chooser. Any
 * exception stops the share without feedback.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

class ShareClickListener implements android.view.View.OnClickListener {
	final ImagePreviewActivity activity;

	ShareClickListener(ImagePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			if (activity.isRotated) {
				Constants.secondBitmap = ImagePreviewActivity.cropColorBorder(ImagePreviewActivity.captureView(activity.photoView), 0);
			} else {
				Constants.secondBitmap = BitmapFactory.decodeFile(activity.savedFile.getAbsolutePath());
			}
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/jpeg");
			intent.putExtra(Intent.EXTRA_STREAM, activity.saveBitmapToGallery(activity.getApplicationContext(), Constants.secondBitmap));
			activity.startActivity(Intent.createChooser(intent, "Share image using"));
		} catch (Exception e) {
		}
	}
}
