/*
 * Focus listener that hides the soft keyboard when a view loses focus, using the activity's
 * inputMethodManager and that view's window token.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.view.View;

class FocusLostHideKeyboardListener implements View.OnFocusChangeListener {
	final PhotoEditActivity activity;

	FocusLostHideKeyboardListener(PhotoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			try {
				activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			} catch (Exception ex) {
			}
		}
	}
}
