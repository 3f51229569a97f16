/*
 * Runs the home screen. onCreate stores the display size in Constants and in this class's statics,
 * creates an interstitial and starts loading it, then either shows the more-apps grid and starts
 * ApplicationLoadTask when a network is available or shows an offline message. Four image buttons
 * lead to the camera, the crop screen, the saved photos list (followed by an interstitial attempt)
 * or a store link; the first two need runtime storage and camera permission, and a refusal brings
 * up a full-screen dialog through onRequestPermissionsResult. Back press leaves through the Ads
 * activity when online and otherwise asks for confirmation.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import ad.my.network.Ads;
import ad.my.network.ApplicationsStore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.crop.image.custom.CropActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.drarerix.selfie_camera.candy.cam002.camera.R;

public class HomeActivity extends Activity implements View.OnClickListener {    
	/**
	 * Both stay at 500 until onCreate overwrites them with the display size in pixels, the same
	 * values it writes to Constants.screenWidth and screenHeight.
	 */
	public static int screenWidth=500;
    public static int screenHeight=500;
    
    GridView gridView;
    ApplicationAdapter appsAdapter;
    TextView moreAppsTextView, offlineTextView;
    private InterstitialAd interstitialAd;
    DisplayImageOptions imageOptions;
    
    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d001264);
        // getSize fills the point with width and height in pixels; screenDensity is the scale
        // factor, for example 2.0 where one dp covers two pixels.
        Display display = getWindowManager().getDefaultDisplay();      
        Point size = new Point();
        display.getSize(size);
        Constants.screenWidth=size.x;
        Constants.screenHeight=size.y;
        Constants.screenDensity=this.getResources().getDisplayMetrics().density;
        
    	// Loading starts right away so an ad may already be ready when the saved-photos button
    	// calls showInterstitialOrLoad.
    	interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new ExitAdListener(HomeActivity.this));
        loadInterstitial();
        
    	Display display1 = getWindowManager().getDefaultDisplay();      
    	Point size1 = new Point();
    	display1.getSize(size1);
    	screenWidth=size1.x;
    	screenHeight=size1.y;
        // Any exception here, such as a missing view, is swallowed and the views keep their layout
        // defaults.
        try {
        	
            moreAppsTextView= (TextView)findViewById(R.id.moreappsby123);
            
        	offlineTextView= (TextView)findViewById(R.id.moreappsby456);
        	if(Constants.isNetworkAvailable(getApplicationContext())){
        		moreAppsTextView.setVisibility(View.VISIBLE);
        		offlineTextView.setVisibility(View.GONE);
        		gridView = (GridView) findViewById(R.id.slash_grid);
        		moreAppsTextView.setText(R.string.Moreappby);
        		gridView.setVisibility(View.VISIBLE);
        		
                // permitAll switches off every StrictMode check for this thread, so later disk or
                // network work on the main thread is not reported.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
        		// Sets placeholders for loading, empty URI and failure, caches in memory and on
        		// disk, applies EXIF orientation, and uses RGB_565 at two bytes per pixel instead
        		// of four.
        		imageOptions = new DisplayImageOptions.Builder()
		        .showImageOnLoading(R.drawable.ic_stub)
		        .showImageForEmptyUri(R.drawable.ic_empty)
		        .showImageOnFail(R.drawable.ic_error)
		        .cacheInMemory(true)
		        .cacheOnDisk(true)
		        .considerExifParams(true)
		        .bitmapConfig(Bitmap.Config.RGB_565)
				.build();
        		// The grid gets no adapter here; setupAppsGrid is what wraps
        		// ApplicationsStore.icons in an ApplicationAdapter.
        		new ApplicationLoadTask(this).execute();
        	}
        	else{
        		// Offline, the grid and its heading are hidden and the user gets both an inline
        		// message and a toast.
        		offlineTextView.setVisibility(View.VISIBLE);
        		moreAppsTextView.setVisibility(View.GONE);
        		gridView = (GridView) findViewById(R.id.slash_grid);
        		gridView.setVisibility(View.GONE);
        		offlineTextView.setText("Please cheack your Data Connection !!!");
        		Toast.makeText(getApplicationContext(), "Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
        	}
        } catch (Exception e) {
		}
        // A separate try lets the button wiring run even when the block above fails; a failure
        // here stops wiring of the remaining buttons.
        try {
        	findViewById(R.id.imgSlash1).setOnClickListener(this);     
            findViewById(R.id.imgSlash2).setOnClickListener(this);     
            findViewById(R.id.imgSlash3).setOnClickListener(this);     
            findViewById(R.id.imgSlash4).setOnClickListener(this);
		} catch (Exception e) {
		}
    }

    
    @Override
    public void onClick(View v) 
    {
        if(v.getId()==R.id.imgSlash1){
            try {
            	// The && short-circuits: when storage is missing only that request is shown, so
            	// after granting it the user must tap again to get the camera request, and once
            	// more to launch.
            	if(hasStoragePermission() && hasCameraPermission()){
            		Intent intent = new Intent(this, CameraActivity.class);
            		startActivity(intent);
            		overridePendingTransition(R.anim.anim1, R.anim.anim2);
				}
			} catch (Exception e) {
			}
        }
        else if(v.getId()==R.id.imgSlash2){
        	try {
            	if(hasStoragePermission() && hasCameraPermission()){
            		Intent intent = new Intent(this, CropActivity.class);
            		startActivity(intent);
            		overridePendingTransition(R.anim.anim1, R.anim.anim2);
            	}
			} catch (Exception e) {
			}
        }
        else if(v.getId()==R.id.imgSlash3){
        	try {
        		// The activity starts first; if no ad is loaded yet, this tap only starts a new
        		// load.
        		Intent intent = new Intent(this, SavedPhotosActivity.class);
	    		startActivity(intent);
	    		overridePendingTransition(R.anim.anim1, R.anim.anim2);
	    		showInterstitialOrLoad();
			} catch (Exception e) {
			}
        }
        else if(v.getId()==R.id.imgSlash4){
        	// Opens Constants.moreAppsUrl with ACTION_VIEW; if no installed app can handle it, the
        	// ActivityNotFoundException becomes a toast.
        	Uri uri = Uri.parse(Constants.moreAppsUrl);
	    	  Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	    	  try {
	    	    startActivity(goToMarket);
	    	  } catch (ActivityNotFoundException e) {
	    	    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
	    	  }
        }
    }
    @SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Each request asks for a single permission, so index 0 is its result. requestCode is not
		// checked, and an empty result array, as on a cancelled request, shows nothing.
		if(grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED){
			showPermissionDialog();
		}
	}
	
	private void showPermissionDialog(){
    	try {
    		// Full-screen, untitled, transparent window that ignores outside touches; both buttons
    		// receive the dialog so their listeners can close it.
    		Dialog permissionDialog=new Dialog(HomeActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        	permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        	permissionDialog.setContentView(R.layout.d001274); 
        	permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        	permissionDialog.setCanceledOnTouchOutside(false);
        	
        	Button btnYes=(Button)permissionDialog.findViewById(R.id.btnPermition1);
        	Button btnNo=(Button)permissionDialog.findViewById(R.id.btnPermition2);
        	
        	btnYes.setOnClickListener(new DialogCloseListener(HomeActivity.this, permissionDialog));
        	
        	btnNo.setOnClickListener(new PermissionDenyClickListener(HomeActivity.this, permissionDialog));
        	
        	permissionDialog.show();
		} catch (Exception e) {
		}
    }
    
    @SuppressLint("NewApi")
	public boolean hasStoragePermission(){
    	// Below API 23 permissions are granted at install time, so this returns true. On 23 and
    	// up, a missing permission fires an asynchronous request with code 123 and returns false
    	// at once; the answer arrives later in onRequestPermissionsResult.
    	boolean isPermissionGranted = true;
    	if (Build.VERSION.SDK_INT>= 23){
        	boolean hasWriteExternalStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if(!hasWriteExternalStoragePermission){
            	isPermissionGranted = false;
            	requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, }, 123);
            }
        }
    	return isPermissionGranted;
    }
    
    @SuppressLint("NewApi")
	public boolean hasCameraPermission(){
    	// Same pattern as hasStoragePermission, for CAMERA with request code 1.
    	boolean isPermissionGranted = true;
    	if (Build.VERSION.SDK_INT >= 23){
        	boolean hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if(!hasCameraPermission){
            	isPermissionGranted = false;
            	requestPermissions(new String[] { Manifest.permission.CAMERA, }, 1);
            }
        }
    	return isPermissionGranted;
    }
    
    @Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
    
	private void showInterstitialOrLoad() {
	    // Shows the ad only when it is fully loaded; otherwise starts a load so a later call can
	    // show it.
	    if (interstitialAd != null && interstitialAd.isLoaded()) {
	        interstitialAd.show();
	    } else {
	        loadInterstitial();
	    }
	}

	final void loadInterstitial() {
	    // Requires the interstitialAd created in onCreate; no new request is sent while a loaded
	    // ad is waiting to be shown.
	    if (!interstitialAd.isLoaded()) {
	        AdRequest adRequest = new AdRequest.Builder()
	                .build();
	        interstitialAd.loadAd(adRequest);
	    }
	}
    
    final void setupAppsGrid() {
		try {
			// Looks up the grid again and replaces any previous adapter; failures are swallowed
			// and leave the grid as it was.
			gridView = (GridView) findViewById(R.id.slash_grid);
			appsAdapter = new ApplicationAdapter(HomeActivity.this,
					ApplicationsStore.icons);
			gridView.setAdapter(appsAdapter);
		} catch (Exception ex) {
		}
	}

	@Override
	@SuppressLint("InlinedApi")
	public void onBackPressed() {
		try {
			// Online, this opens Ads with clear-task and clear-top flags and finishes this screen;
			// offline, it shows a cancelable Yes/No dialog whose listeners receive this activity.
			if (Constants.isNetworkAvailable(getApplicationContext())) {
				Intent i = new Intent(HomeActivity.this, Ads.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						HomeActivity.this);
				dialog.setMessage("Are you sure want to Exit ?");
				dialog.setCancelable(true);
				dialog.setPositiveButton("Yes", new DialogOkListener(HomeActivity.this));
				dialog.setNegativeButton("No", new DialogCancelListener(HomeActivity.this));
				dialog.create().show();	
			}
		} catch (Exception e) {
		}
	}
}
