package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the thumbnail and date views of one gallery row.
 */
class GalleryViewHolder {
	ImageView thumbnail;
	TextView dateText;
}
