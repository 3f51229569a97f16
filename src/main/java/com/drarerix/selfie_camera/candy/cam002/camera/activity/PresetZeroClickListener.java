/*
 * Click handler for a PhotoEditActivity preset button: records preset 0 and gives the texture grid
 * a new ImageAdapter over Constants.textGroupTwoIds.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.view.View;

class PresetZeroClickListener implements View.OnClickListener {
  final PhotoEditActivity activity;

  PresetZeroClickListener(PhotoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    try {
      // Every click builds a fresh adapter that replaces the old one; any exception is swallowed.
      activity.presetIndex = 0;
      activity.textureAdapter = new ImageAdapter(activity.getApplicationContext(), Constants.textGroupTwoIds);
      activity.textureGrid.setAdapter(activity.textureAdapter);
    } catch (Exception e) {}
  }
}
