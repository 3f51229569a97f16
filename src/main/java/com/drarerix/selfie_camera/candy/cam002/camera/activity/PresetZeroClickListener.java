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
      activity.presetIndex = 0;
      activity.colorAdapter = new ImageAdapter(activity.getApplicationContext(), Constants.textGroupTwoIds);
      activity.fontGrid.setAdapter(activity.colorAdapter);
    } catch (Exception e) {}
  }
}
