/*
 * Click handler for a PhotoEditActivity tab: shows fontList and hides texturePanel and colorGrid
 * so only one panel is visible, then closes the soft keyboard using the clicked view's window
 * token.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.view.View;

class ShowFirstTabClickListener implements View.OnClickListener {
  final PhotoEditActivity activity;

  ShowFirstTabClickListener(PhotoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    try {
      // Any exception is swallowed, which can leave only some of the visibility changes applied.
      activity.fontList.setVisibility(View.VISIBLE);
      activity.texturePanel.setVisibility(View.GONE);
      activity.colorGrid.setVisibility(View.GONE);
      activity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    } catch (Exception e) {}
  }
}
