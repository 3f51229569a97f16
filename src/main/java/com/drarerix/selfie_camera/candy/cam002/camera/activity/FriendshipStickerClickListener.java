/*
 * Reads the tapped view's Integer tag, uses it to index Constants.stickerGroup8Ids, and passes the
 * decoded resource to the activity's stickerView as a BitmapDrawable.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Adds the clicked item of sticker group 8 to the editor.
 */
class FriendshipStickerClickListener implements View.OnClickListener {

    private final PhotoEditActivity activity;

    FriendshipStickerClickListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = (Integer) view.getTag();
        Constants.isCropped = true;
        // A new bitmap is decoded from the resource on every click; nothing is cached between
        // taps.
        BitmapDrawable icon = new BitmapDrawable(activity.getResources(),
                BitmapFactory.decodeResource(activity.getResources(),
                        Constants.stickerGroup8Ids[id]));
        activity.stickerView.addSticker(activity.getApplicationContext(), icon);
    }
}
