/*
 * Supplies the cells for the grid of promoted apps on HomeActivity. Each cell shows an icon URL
 * from ApplicationsStore.icons, loaded through the shared ImageLoader with the activity's image
 * options. The load listener and progress listener drive the cell's progress bar. Each cell is
 * tagged with its position so AppClickListener can find the matching link.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarerix.selfie_camera.candy.cam002.camera.R;

import ad.my.network.ApplicationsStore;

import java.util.ArrayList;

/**
 * The cell count comes from items, but icons are read from ApplicationsStore.icons by position.
 * When items is longer, the extra cells throw into the empty catch and keep no icon or click
 * handler.
 */
public class ApplicationAdapter extends BaseAdapter {
    final HomeActivity activity;

    public ApplicationAdapter(HomeActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    private ArrayList items;

    @Override
    public int getCount() {

        return this.items.size();

    }

    @Override
    public Object getItem(int i) {

        // No per-position item or id is exposed; cells are built only from the index.
        return null;
    }

    @Override
    public long getItemId(int i) {

        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int index, View view, ViewGroup parent) {

        LayoutInflater inflater;

        // A new cell is inflated on every call and the recycled view is ignored. If inflation
        // fails, the passed view is returned, which may be null.
        try {

            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.d001223, null);
        } catch (Exception e) {
            return view;
        }

        try {

            ImageView imageView = (ImageView) view.findViewById(R.id.imageviewe);

            // The icon is square and sized from screen width, for example 1080 / 3.1 = 348.38,
            // cast to 348 pixels.
            imageView.getLayoutParams().width = (int) (Constants.screenWidth / 3.1);
            imageView.getLayoutParams().height = (int) (Constants.screenWidth / 3.1);

            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressbar1);

            ImageLoader.getInstance().displayImage(((String) (ApplicationsStore.icons.get(index))),
                    imageView,
                    activity.imageOptions,
                    new IconLoadListener(this, progressBar),
                    new IconProgressListener(this, progressBar));

            // The position is stored as an Integer and read back by AppClickListener through
            // hashCode.
            view.setTag(Integer.valueOf(index));
            view.setOnClickListener(new AppClickListener(this));

        } catch (Exception e) {

        }

        return view;
    }

}
