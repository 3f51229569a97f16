/*
 * Feeds a list or grid widget one image cell per drawable resource id in drawableIds. Each cell is
 * inflated from a layout and filled with the decoded bitmap; item ids are the positions and no
 * item object is exposed.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drarerix.selfie_camera.candy.cam002.camera.R;

public class FilterAdapter extends BaseAdapter{
	Context context=null;
	int[] drawableIds=null;
	
	public FilterAdapter(Context context, int[] drawableIds){
		this.context=context;
		this.drawableIds=drawableIds;
	}
	
	/**
	 * Leaves context and drawableIds null, so getCount and getView work only after both have been
	 * set.
	 */
	public FilterAdapter(){
		
	}
	
	@Override
	public int getCount() {
		return drawableIds.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call instead of reusing convertView, which is why the
		// ViewHolder lint check is suppressed; each bind also decodes its resource again.
		convertView = LayoutInflater.from(context).inflate(R.layout.d001923, parent, false);
		
		ImageView colorTextView=(ImageView)convertView.findViewById(R.id.textViewColor);
		colorTextView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),drawableIds[position]));
		
		return convertView;
	}
}
