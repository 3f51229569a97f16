/*
 * Click handler for a PhotoEditActivity preset button: records preset 2 and gives the texture grid
 * a new ImageAdapter over Constants.textGroupThreeIds.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.view.View;

class PresetTwoClickListener implements View.OnClickListener {
  final PhotoEditActivity activity;

  PresetTwoClickListener(PhotoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    try {
      // Every click builds a fresh adapter that replaces the old one; any exception is swallowed.
      activity.presetIndex = 2;
      activity.textureAdapter = new ImageAdapter(activity.getApplicationContext(), Constants.textGroupThreeIds);
      activity.textureGrid.setAdapter(activity.textureAdapter);
    } catch (Exception e) {}
  }
}
