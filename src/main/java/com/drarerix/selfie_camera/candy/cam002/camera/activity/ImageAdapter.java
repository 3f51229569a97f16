/*
 * Adapter that shows one image resource per item by inflating a fresh d001923 layout for each
 * position and setting imageIds[position] on its textViewColor ImageView.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drarerix.selfie_camera.candy.cam002.camera.R;

public class ImageAdapter extends BaseAdapter {
	
	Context context = null;
	int[] imageIds = null;

	/**
	 * Leaves context and imageIds null; the other methods need both set.
	 */
	public ImageAdapter() {
	}
	
	public ImageAdapter(Context c, int[] i) {
		this.context = c;
		this.imageIds = i;
	}

	@Override
	public int getCount() {
		return imageIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Items are identified only by position, which getItemId returns unchanged.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// convertView is ignored and a new view inflated on each call, which is why the ViewHolder
		// lint warning is suppressed.
		convertView = inflater.inflate(R.layout.d001923, parent, false);
		ImageView imageview = (ImageView) convertView
				.findViewById(R.id.textViewColor);
		imageview.setImageResource(imageIds[position]);
		return convertView;
	}
}
