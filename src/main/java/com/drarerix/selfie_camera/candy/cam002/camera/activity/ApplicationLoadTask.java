/*
 * Fetches the promoted-app list in the background and fills ApplicationsStore.links and icons as
 * two lists that share the same positions. When the task finishes on the UI thread, it asks
 * HomeActivity to build its grid from them.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.os.AsyncTask;

import ad.my.network.ApplicationsRequest;
import ad.my.network.ApplicationsStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationLoadTask extends AsyncTask<String, String, String> {
    final HomeActivity host;

    public ApplicationLoadTask(HomeActivity host) {
        this.host = host;
    }

    /**
     * Holds the last parsed "Applications" array.
     */
    JSONArray applications = null;

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String[] objects) {

        return loadApplications(objects);

    }

    protected String loadApplications(String[] objects) {

        try {

            // Both lists are replaced before parsing. A null response therefore leaves them empty,
            // and a JSONException partway through leaves only the entries added so far.
            JSONObject json = new ApplicationsRequest().getJsonFromUrl(Constants.startAdsUrl);

            ApplicationsStore.links = new ArrayList();
            ApplicationsStore.icons = new ArrayList();

            if (json != null) {
                applications = json.getJSONArray("Applications");

                for (int i = 0; i < applications.length(); i++) {

                    JSONObject app = applications.getJSONObject(i);

                    // An entry whose link equals Constants.ownAppLink, ignoring case, is shown as
                    // the more-apps link with the app's own icon. Every branch adds one link and
                    // one icon, so index i in both lists refers to the same app.
                    if (Constants.ownAppLink.equalsIgnoreCase(app.getString("ap_link"))) {
                        ApplicationsStore.links.add(Constants.moreAppsUrl);
                        ApplicationsStore.icons.add(Constants.ownAppIcon);
                    } else {
                        ApplicationsStore.links.add(app.getString("ap_link"));
                        ApplicationsStore.icons.add(app.getString("ap_icon"));
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The result is always null; onPostExecute does not depend on it.
        return null;
    }

    protected void finishLoad(String result) {
        try {

            // Exceptions from building the grid are swallowed, so a failure leaves the screen
            // without a grid and shows no message.
            host.setupAppsGrid();

        } catch (Exception e) {

        }
    }

    @Override
    protected void onPostExecute(String result) {
        finishLoad(result);
    }
}
