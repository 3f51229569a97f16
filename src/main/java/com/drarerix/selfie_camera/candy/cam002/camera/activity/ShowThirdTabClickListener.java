/*
 * Click handler for a PhotoEditActivity tab: shows colorGrid and hides fontList and texturePanel
 * so only one panel is visible, then closes the soft keyboard using the clicked view's window
 * token.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.view.View;

class ShowThirdTabClickListener implements View.OnClickListener {
  final PhotoEditActivity activity;

  ShowThirdTabClickListener(PhotoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    try {
      // Any exception is swallowed, which can leave only some of the visibility changes applied.
      activity.fontList.setVisibility(View.GONE);
      activity.texturePanel.setVisibility(View.GONE);
      activity.colorGrid.setVisibility(View.VISIBLE);
      activity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    } catch (Exception e) {}
  }
}
