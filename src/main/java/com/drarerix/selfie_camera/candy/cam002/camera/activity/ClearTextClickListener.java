/*
 * Click handler that clears the activity's name input by setting its text to an empty string.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
  final PhotoEditActivity activity;

  ClearTextClickListener(PhotoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Any exception from setText is discarded.
    try {
      activity.nameInput.setText("");
    } catch (Exception e) {}
  }
}
