/*
 * Shows one saved photo with a banner ad and five action controls. onCreate takes the file from
 * Constants.outputFile when previewing from the gallery, or otherwise from the app's folder under
 * the public Pictures directory. It decodes the file into the shared Constants.secondBitmap,
 * displays it and gives each control a listener holding this activity. Helpers step a filter
 * counter, wrap a rotation index, insert a bitmap into MediaStore, render a view into a bitmap and
 * trim single-colour borders. The banner is paused, resumed and destroyed along with the activity.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.drarerix.selfie_camera.candy.cam002.camera.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ImagePreviewActivity extends Activity {
	
	ImageView photoView;
	File savedFile;
	private ImageView cameraButton,rotateButton,editButton,removeButton;
	private LinearLayout shareLayout;
	/**
	 * Rotation step index that previousRotation wraps from -1 back to 3.
	 */
	int rotationIndex=0;
	float rotationAngle=90;
	Boolean isRotated=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d001723);
		
		// AdView banner
		if (Constants.isNetworkAvailable(this)){
			// Online, the banner loads a request that marks the emulator as a test device;
			// offline, its height is set to 0 so it takes no space.
			bannerAdView = (AdView)this.findViewById(R.id.banner);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.build();
			bannerAdView.loadAd(adRequest);
		} else{
			bannerAdView = (AdView)this.findViewById(R.id.banner);
			bannerAdView.getLayoutParams().height = 0;
		}
		
		photoView = (ImageView) this.findViewById(R.id.imageViewShare);
		cameraButton = (ImageView) this.findViewById(R.id.imgCamera);
		rotateButton = (ImageView) this.findViewById(R.id.imgRotate);
		editButton = (ImageView) this.findViewById(R.id.imgFIlter);
		removeButton = (ImageView) this.findViewById(R.id.imgRemove);
		shareLayout = (LinearLayout) this.findViewById(R.id.linearSpread);
		
		
		if(Constants.previewFromGallery){
			savedFile = Constants.outputFile;
		} else{
			pictureDirectory= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			// The path is Pictures/<splashTitle>/<savedImagePath> under public external storage.
			savedFile = new File(pictureDirectory,Constants.splashTitle+"/"+Constants.savedImagePath);
		}
		
		// When the file is missing, the user sees a toast and finish is called. finish does not
		// return from onCreate, so the listener wiring below still runs.
		if(savedFile.exists()){
			Constants.secondBitmap = BitmapFactory.decodeFile(savedFile.getAbsolutePath());
			photoView.setImageBitmap(Constants.secondBitmap);
		} else{
			Toast.makeText(ImagePreviewActivity.this, "Please Try Again...", Toast.LENGTH_SHORT).show();
			finish();
		}
		


			shareLayout.setOnClickListener(new ShareClickListener(ImagePreviewActivity.this));
			
			rotateButton.setOnClickListener(new RotateClickListener(ImagePreviewActivity.this));
			
			cameraButton.setOnClickListener(new CloseClickListener(ImagePreviewActivity.this));
			
			editButton.setOnClickListener(new NextClickListener(ImagePreviewActivity.this));
			
			removeButton.setOnClickListener(new DeleteClickListener(ImagePreviewActivity.this));
	
		
		
		
	}
	
	final void nextFilterStep(){
		try {
			// Starting from 0, calls 1, 4 and 8 enable the filter and every other step disables
			// it, including any past 8; for example, the third call leaves filterStep at 3 and
			// filterEnabled false.
			filterStep++;
			if(filterStep==1){
				filterEnabled=true;
			}else if(filterStep==2){
				filterEnabled=false;
			}else if(filterStep==3){
				filterEnabled=false;
			}else if(filterStep==4){
				filterEnabled=true;
			}else if(filterStep==5){
				filterEnabled=false;
			}else if(filterStep==6){
				filterEnabled=false;
			}else if(filterStep==7){
				filterEnabled=false;
			}else if(filterStep==8){
				filterEnabled=true;
			}else{
				filterEnabled=false;
			}
		} catch (Exception e) {
		}
	}
	
	final void previousRotation(){
		// Wrapping below zero makes the sequence run 0, 3, 2, 1, 0, 3 on repeated calls.
		rotationIndex--;
		if(rotationIndex==-1){
			rotationIndex=3;
		}
	}
	
	public Uri saveBitmapToGallery(Context context, Bitmap b){
	    // Inserts the bitmap into the shared image store with the title "Title" through
	    // insertImage and parses the returned string as a URI.
	    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
	    return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), b, "Title", null));
	}
	
	public static Bitmap captureView(View v) {
	    Bitmap b;
	    // An unmeasured view is measured and laid out at the origin so it has a size to draw; a
	    // measured view is drawn at its current width and height into an ARGB_8888 bitmap.
	    if(v.getMeasuredHeight() <= 0) {
	        v.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
	        Canvas c = new Canvas(b);
	        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
	        v.draw(c);
	    }else {
	        b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),Bitmap.Config.ARGB_8888);
	        Canvas c = new Canvas(b);
	        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
	        v.draw(c);
	    }      
	    return b;
	}
	
	// Trims the border of the given color from every side of the bitmap.
	public static Bitmap cropColorBorder(Bitmap source, int color) {
		
	    // Pixels are read row by row into one array, so index i lies in row i / width and column i
	    // % width.
	    int[] pixels = new int[source.getHeight()*source.getWidth()];
	    int top = 0;
	    int right = 0;
	    int bottom = 0; 
	    int left = 0; 

	    source.getPixels(pixels, 0, source.getWidth(),0, 0, source.getWidth(), source.getHeight());
	    // Top: the first pixel in reading order that differs from color gives the rows to drop;
	    // with width 4 and that pixel at index 5, top is 5 / 4 = 1.
	    for (int i=0;i<pixels.length;i++) {
	        if (pixels[i]!=color) {
	            top =  i/(source.getWidth());
	            break;
	        }
	    }

	    // Left: columns are scanned left to right, each walked top to bottom in steps of width,
	    // and the first column holding a differing pixel gives the left margin.
	    leftScan:
	    for (int i=0;i<source.getWidth();i++) {
	        int x=i;
	        while (x<pixels.length) {
	            if (pixels[x]!=color){
	                left = x % (source.getWidth());
	                break leftScan;
	            }
	            x+=source.getWidth();
	        }
	    }

	    // Bottom: scanning back from the last pixel of 12 with width 4, a hit at index 6 gives (11
	    // - 6) / 4 = 1 row to drop.
	    for(int i=pixels.length-1;i>=0;i--) {
	        if (pixels[i]!=color) {
	            bottom = (pixels.length-1-i)/(source.getWidth());
	            break;
	        }
	    }

	    // Right: the outer index walks columns from the last one leftward; a hit in column 2 of
	    // width 4 gives 4 - 1 - 2 = 1.
	    rightScan:
	    for(int i=pixels.length-1;i>=0;i--) {
	        int x=i;
	        while (x>=0) {
	            if (pixels[x]!=color){
	                right = source.getWidth() - 1 - (x % (source.getWidth()));
	                break rightScan;
	            }
	            x-=source.getWidth();
	        }
	    }
	    // If every pixel equals color, all four margins stay 0 and the result spans the whole
	    // source.
	    return Bitmap.createBitmap(source, left, top,
	            source.getWidth() - left -  right,
	            source.getHeight() - top - bottom);
	}
	
	@Override
	public void onPause() {
		// The banner is paused before the activity pauses and resumed after it resumes, and it is
		// destroyed before the activity tears down.
		if (bannerAdView != null) {
			bannerAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerAdView != null) {
			bannerAdView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (bannerAdView != null) {
			bannerAdView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Applies the same transition pair used when screens open.
		overridePendingTransition(R.anim.anim1, R.anim.anim2);
	}
	
	private AdView bannerAdView;
	private File pictureDirectory;
	/**
	 * Counter advanced by nextFilterStep from 0; filterEnabled starts true until the first step
	 * sets it.
	 */
	private int filterStep=0;
	private Boolean filterEnabled=true;
	Boolean shouldRefresh=true;
}
