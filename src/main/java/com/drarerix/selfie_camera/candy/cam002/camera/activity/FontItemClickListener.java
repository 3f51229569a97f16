/*
 * Maps a clicked font list position to a typeface loaded from the app assets and shows it on the
 * activity's fontPreview1. Positions 0 to 17 select font_1 to font_18, each branch loading its
 * file, setting it and returning at once. The position is stored in textFontIndex before any
 * loading, so the index changes even for positions outside 0 to 17 or when loading throws.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoEditActivity activity;

	FontItemClickListener(PhotoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		try {
			// Stored first: a position of 20, or a missing asset that makes createFromAsset throw,
			// still leaves textFontIndex at that position while the preview keeps its previous
			// typeface.
			activity.textFontIndex = position;
			// Each file name is the position plus one, e.g. position 4 loads font_5.ttf; the
			// extension differs per file (otf or ttf), so a new entry must name its asset's real
			// extension.
			if (position == 0) {
				// A new Typeface is built from the asset on every click; nothing here caches it.
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_1.otf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 1) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_2.ttf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 2) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_3.ttf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 3) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_4.ttf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 4) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_5.ttf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 5) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_6.otf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 6) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_7.otf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 7) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_8.otf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 8) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_9.ttf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 9) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_10.otf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 10) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_11.otf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 11) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_12.otf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 12) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_13.ttf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 13) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_14.ttf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 14) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_15.ttf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 15) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_16.ttf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 16) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_17.otf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else if (position == 17) {
				Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font_18.ttf");
				activity.fontPreview1.setTypeface(typeface);
				return;
			} else {
				return;
			}
		} catch (Exception e) {
		}
	}
}
