/*
 * Lists the photos saved in the app folder under the public Pictures directory, ordered by
 * FileDateComparator, in a grid of GalleryItem entries labelled with their modification time, or
 * shows an empty-state text when there are none. The list is rebuilt in every onResume so photos
 * added or removed elsewhere appear on return; the adapter is created once and given new lists
 * afterwards. A native ad loads when online and is collapsed offline, an interstitial starts
 * loading at creation, and the ad view follows the activity lifecycle.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.drarerix.selfie_camera.candy.cam002.camera.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class SavedPhotosActivity extends Activity {
	private GridView savedGrid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d001324);
		// Loading starts at creation so showInterstitial may find an ad ready.
		interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new ResultAdListener(SavedPhotosActivity.this));
        loadInterstitial();
        try {
        	// Online, the native ad loads with a child-directed tag; offline, its height is set to
        	// 0 so it takes no space.
        	if (Constants.isNetworkAvailable(getApplicationContext())){
        		// ad start
    			adView=(NativeExpressAdView)this.findViewById(R.id.adView);
    			AdRequest adRequest = new AdRequest.Builder()
			       .tagForChildDirectedTreatment(true)
			       .build();
    			adView.loadAd(adRequest);
    			// ad end
    			} else{
    				adView=(NativeExpressAdView)this.findViewById(R.id.adView);
    				adView.getLayoutParams().height = 0;
    			}
        } catch (Exception e) {
		}
	}
	
	private void loadSavedFiles(){
		// A fresh list on each call, so a missing folder or a null listing leaves it empty rather
		// than holding stale entries.
		savedFiles = new ArrayList<GalleryItem>();

		File picturesDirectory=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/"+Constants.splashTitle+"/");
	
		if(picturesDirectory.exists()){
				File[] files=picturesDirectory.listFiles(new ImageFileFilter(SavedPhotosActivity.this));
				// listFiles returns null when the directory cannot be read.
				if(files==null){
					return;
				}
				Arrays.sort(files, new FileDateComparator(SavedPhotosActivity.this));
				
				for(int fileIndex=0;fileIndex<files.length;fileIndex++){
					
						// The label uses "MMM dd hh:mm aaa", so a file modified on 3 March at
						// 14:05 reads "Mar 03 02:05 PM" in an English locale.
						savedFiles.add(new GalleryItem(dateFormat.format(new Date(files[fileIndex].lastModified())), files[fileIndex].getAbsolutePath()));
				}
		}
	
		
	}
	
	@Override
	public void onResume(){
		super.onResume();
		loadSavedFiles();
		
		savedGrid = (GridView)this.findViewById(R.id.gvSaved);
		TextView savedText = (TextView)this.findViewById(R.id.textViewSaved);
		if (savedFiles.size() > 0) {
			savedText.setVisibility(View.GONE);
			savedGrid.setVisibility(View.VISIBLE);
			// The adapter and item click listener are set up once; later resumes pass the new list
			// through setItems.
			if (savedAdapter==null) {
				savedAdapter = new GalleryAdapter(this, R.layout.d001224, savedFiles);
				savedGrid.setAdapter(savedAdapter);
				savedGrid.setOnItemClickListener(new GalleryItemClickListener(SavedPhotosActivity.this));
				
			} else{
				savedAdapter.setItems(savedFiles);
			}
			
		} else{
			savedGrid.setVisibility(View.GONE);
			savedText.setVisibility(View.VISIBLE);
			
		}
		// adView stays null if onCreate failed before assigning it.
		if(adView!=null){
			adView.resume();
		}
		
	}

	@Override
	protected void onDestroy() {
		if (savedAdapter!=null) {
			// Releases the adapter's loader before the activity goes away.
			savedAdapter.releaseLoader();
		}
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
    public void onPause() {
        if (adView != null) { 
        	adView.pause(); 
        }
        super.onPause();
    } 
	
	final void showInterstitial(){
	    // Shows the ad only when fully loaded; otherwise starts a load for a later call.
	    if (interstitialAd != null && interstitialAd.isLoaded()) {
	        interstitialAd.show();
	    } else {
	        loadInterstitial();
	    }
	}

	final void loadInterstitial() {
	    // Requires the interstitialAd created in onCreate; no new request is sent while a loaded
	    // ad is waiting.
	    if (!interstitialAd.isLoaded()) {
	        AdRequest adRequest = new AdRequest.Builder()
	                .build();
	        interstitialAd.loadAd(adRequest);
	    }
	}
	
	private GalleryAdapter savedAdapter;
	NativeExpressAdView adView;
	
	InterstitialAd interstitialAd;
	
	ArrayList savedFiles=new ArrayList<GalleryItem>();

	@SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat dateFormat=new SimpleDateFormat("MMM dd hh:mm aaa");
}
