/*
 * Click handler for a PhotoEditActivity preset button: records preset 1 and gives the texture grid
 * a new ImageAdapter over Constants.textGroupOneIds.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.view.View;

class PresetOneClickListener implements View.OnClickListener {
  final PhotoEditActivity activity;

  PresetOneClickListener(PhotoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    try {
      // Every click builds a fresh adapter that replaces the old one; any exception is swallowed.
      activity.presetIndex = 1;
      activity.textureAdapter = new ImageAdapter(activity.getApplicationContext(), Constants.textGroupOneIds);
      activity.textureGrid.setAdapter(activity.textureAdapter);
    } catch (Exception e) {}
  }
}
