/*
 * Rotates the previewed image one step per tap. previousRotation updates rotationIndex, which is
 * mapped to an angle and the isRotated flag. Constants.secondBitmap is then redrawn through a
 * matrix into Constants.thirdBitmap and shown in photoView.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class RotateClickListener implements android.view.View.OnClickListener {
	final ImagePreviewActivity activity;

	RotateClickListener(ImagePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.previousRotation();
			// Index 0 maps to -360, a full turn that leaves the image unchanged, so isRotated is
			// false. Indexes 1 to 3 give -270, -180 and -90, and any other index keeps the
			// previous angle.
			if (activity.rotationIndex == 0) {
				activity.isRotated = false;
				activity.rotationAngle = -360.0f;
			} else if (activity.rotationIndex == 1) {
				activity.isRotated = true;
				activity.rotationAngle = -270.0f;
			} else if (activity.rotationIndex == 2) {
				activity.isRotated = true;
				activity.rotationAngle = -180.0f;
			} else if (activity.rotationIndex == 3) {
				activity.isRotated = true;
				activity.rotationAngle = -90.0f;
			}
			// Mirroring before and after the rotation reverses its direction, so -270 acts as
			// +270.
			Matrix matrix = new Matrix();
			matrix.setScale(-1.0f, 1.0f);
			matrix.postRotate(activity.rotationAngle);
			matrix.postScale(-1.0f, 1.0f);
			Constants.isRotated = true;
			// Rotation starts from secondBitmap rather than the previous result, so the angle is
			// absolute and steps do not compound.
			Constants.thirdBitmap = Constants.secondBitmap;
			Constants.thirdBitmap = Bitmap.createBitmap(Constants.thirdBitmap, 0, 0, Constants.thirdBitmap.getWidth(), Constants.thirdBitmap.getHeight(), matrix, true);
			activity.photoView.setImageBitmap(Constants.thirdBitmap);
		} catch (Exception e) {
		}
		activity.nextFilterStep();
	}
}
