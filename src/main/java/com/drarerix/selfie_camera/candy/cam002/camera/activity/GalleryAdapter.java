/*
 * Supplies rows for the saved-photo list. Each row shows a GalleryItem's date text and a thumbnail
 * that Universal Image Loader fetches asynchronously from the item's file path. Rows are recycled
 * through a GalleryViewHolder kept in the view tag. setItems swaps the backing list and refreshes
 * the view, and releaseLoader clears the loader's memory and disk caches.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarerix.selfie_camera.candy.cam002.camera.R;

import java.util.ArrayList;

public class GalleryAdapter extends ArrayAdapter {
	private Context context;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	private ArrayList items;
	private int layoutId;

	public GalleryAdapter(Context context, int layoutId, ArrayList items) {
		super(context, layoutId, items);
		this.items = new ArrayList();
		this.layoutId = layoutId;
		this.context = context;
		this.items = items;
		this.imageLoader = ImageLoader.getInstance();
		this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.pic_loaders).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		GalleryViewHolder holder;
		if (convertView == null) {
			// The context is cast to Activity to get its inflater, so the adapter must be built
			// with an Activity context or this cast throws ClassCastException.
			view = ((Activity) this.context).getLayoutInflater().inflate(this.layoutId, parent, false);
			holder = new GalleryViewHolder();
			holder.dateText = (TextView) view.findViewById(R.id.textViewDate);
			holder.thumbnail = (ImageView) view.findViewById(R.id.imageViewDate);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (GalleryViewHolder) convertView.getTag();
		}
		// Rows are read from this adapter's own list, not from ArrayAdapter's storage, and
		// getCount uses the same list, so the two stay in step.
		GalleryItem item = (GalleryItem) this.items.get(position);
		holder.dateText.setText(item.getDate());
		this.imageLoader.displayImage("file://" + item.getPath(), holder.thumbnail, this.displayOptions);
		// For example, a screenHeight of 1920 gives rows 640 pixels tall; a screenHeight still at
		// 0 gives rows of zero height.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, HomeActivity.screenHeight / 3));
		return view;
	}

	public void releaseLoader() {
		this.imageLoader.clearMemoryCache();
		this.imageLoader.clearDiskCache();
	}

	public void setItems(ArrayList strings) {
		this.items = strings;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}
}
