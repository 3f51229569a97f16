/*
 * On each text change, picks a preview text size that shrinks as the text grows, then copies
 * nameInput's text into fontPreview1.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.text.Editable;
import android.text.TextWatcher;

class TextSizeWatcher implements TextWatcher {
	final PhotoEditActivity activity;

	TextSizeWatcher(PhotoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		try {
			// Sizes step down by length: up to 20 characters gives 50, 21 to 30 gives 40, 31 to 40
			// gives 30, 41 to 499 gives 20, 500 to 1000 gives 10, and over 1000 gives 9; e.g. 35
			// characters gives 30.
			if (s.toString().length() <= 20) {
				activity.fontPreview1.setTextSize(50.0f);
			} else if (s.toString().length() <= 30) {
				activity.fontPreview1.setTextSize(40.0f);
			} else if (s.toString().length() <= 40) {
				activity.fontPreview1.setTextSize(30.0f);
			} else if (s.toString().length() < 500) {
				activity.fontPreview1.setTextSize(20.0f);
			} else if (s.toString().length() >= 500 && s.toString().length() <= 1000) {
				activity.fontPreview1.setTextSize(10.0f);
			} else if (s.toString().length() >= 1001) {
				activity.fontPreview1.setTextSize(9.0f);
			}
			activity.fontPreview1.setText(activity.nameInput.getText().toString());
		} catch (Exception e) {
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void afterTextChanged(Editable s) {
	}
}
