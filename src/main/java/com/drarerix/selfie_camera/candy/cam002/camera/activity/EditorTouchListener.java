/*
 * Touch listener that passes every touch event on its view to the activity's gesture detector and
 * returns the detector's result as whether the event was consumed.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class EditorTouchListener implements View.OnTouchListener {
  final PhotoEditActivity activity;
  EditorTouchListener(PhotoEditActivity activity) {
    this.activity = activity;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return activity.gestureDetector.onTouchEvent(event);
  }
}
