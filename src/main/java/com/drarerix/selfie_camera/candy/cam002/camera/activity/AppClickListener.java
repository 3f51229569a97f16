/*
 * Opens the promoted app that a grid cell points to when the cell is tapped. It reads the cell's
 * position tag, looks up the matching link in ApplicationsStore.links, records it in
 * ApplicationsStore, and starts a view intent from the host activity.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ad.my.network.ApplicationsStore;

class AppClickListener implements View.OnClickListener {
    final ApplicationAdapter adapter;

    AppClickListener(ApplicationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        try {

            // The tag is the Integer set by ApplicationAdapter.getView, and Integer.hashCode
            // returns the int itself, so a tag of 3 reads links entry 3.
            ApplicationsStore.clickedIndex = view.getTag().hashCode();
            ApplicationsStore.clickedUrl = ApplicationsStore.links.get(ApplicationsStore.clickedIndex).toString();

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationsStore.clickedUrl));

            // If no activity can handle the link, a toast is shown instead; any other failure,
            // such as an index past the list's end, is swallowed by the outer catch.
            try {
                adapter.activity.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(adapter.activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {

        }

    }

}
