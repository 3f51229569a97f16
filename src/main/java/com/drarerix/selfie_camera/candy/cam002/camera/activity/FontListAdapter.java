/*
 * Fills a list with font samples: fonts holds asset paths, each row's position indexes that array,
 * and getView loads the typeface from the asset and applies it to a TextView.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarerix.selfie_camera.candy.cam002.camera.R;

public class FontListAdapter extends BaseAdapter {
    Context context;
    String[] fonts;
    /**
     * Both fields stay null here, and getCount reads fonts.length, so this instance needs its
     * array before any list asks for a count.
     */
    public FontListAdapter() {
        this.context = null;
        this.fonts = null;
    }

    public FontListAdapter(Context context, String[] fonts) {
    	this.context = context;
        this.fonts = fonts;
    }
    public int getCount() {
        return this.fonts.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        // The row id is its position, so row 3 reports id 3.
        return position;
    }

    @SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; the passed convertView is overwritten rather than
        // reused.
        convertView = LayoutInflater.from(this.context).inflate(R.layout.d001283, parent, false);
        TextView tmpv = (TextView) convertView.findViewById(R.id.textViewFont);
        tmpv.setText(this.fonts[position]);
        // The string is treated as a path under the app's assets, and a new Typeface is created
        // for each row drawn.
        Typeface type = Typeface.createFromAsset(this.context.getAssets(), this.fonts[position]);
        tmpv.setTypeface(type);
        // This replaces the font name set above, so every row shows the same sample words in its
        // own typeface.
        tmpv.setText("Text Font");
        return convertView;
    }
}
