/*
 * Runs the camera screen: onCreate wires the GL preview, the buttons and the zoom bar, onResume
 * and onPause start and stop the camera through CameraManager, and onClick sends each button to
 * its action. A capture takes two steps. capturePicture sets Constants.photoPending and asks for
 * autofocus, and onFocusComplete later takes the picture only while that flag and previewReady are
 * both true. Flash mode is held in three booleans that the flash button cycles, and the camera is
 * restarted after each change. Many steps catch every exception and carry on as before.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drarerix.selfie_camera.candy.cam002.camera.R;
import com.drarerix.selfie_camera.candy.cam002.camera.helper.CameraHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class CameraActivity extends Activity implements View.OnClickListener {

	/**
	 * Id of the camera in use, passed to startPreview and getCameraInfo; it starts at 0.
	 */
	int cameraId = 0;
	CameraHelper cameraHelper;
	CameraManager cameraManager;
	GPUImage cameraView;
	Handler handler;
	ImageView flashButton, focusOverlay;
	TextView countdownText;
	boolean hasFlash;
	/**
	 * Exactly one of these is true at a time, starting with auto, because the flash button only
	 * ever moves the single true flag on to the next one.
	 */
	boolean autoFlash = true, onFlash = false, offFlash = false;
	/**
	 * volatile, so a write made on one thread is seen on others; a CountdownThread is started on
	 * its own thread right after this is set true.
	 */
	volatile boolean countdownRunning = false;
	/**
	 * Checked in onFocusComplete: while it is false, no picture is taken.
	 */
	boolean previewReady = false;
	boolean showPreview = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d001624);

		handler = new Handler();
		cameraHelper = new CameraHelper();
		cameraManager = new CameraManager(this);

		GLSurfaceView glView = (GLSurfaceView) findViewById(R.id.glView);
		cameraView = new GPUImage(this);
		cameraView.setGLSurfaceView(glView);

		hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

		// A failure while finding views or attaching listeners is caught, so onCreate still
		// reaches the camera count check.
		try {
			flashButton = (ImageView) findViewById(R.id.imgFlash);
			focusOverlay = (ImageView) findViewById(R.id.focusOverlay);
			countdownText = (TextView) findViewById(R.id.countdownText);
			SeekBar zoomSeekBar = (SeekBar) findViewById(R.id.seekZoom);

			flashButton.setOnClickListener(this);
			findViewById(R.id.imgSwitch).setOnClickListener(this);
			findViewById(R.id.imgCapture).setOnClickListener(this);
			findViewById(R.id.imgTimer).setOnClickListener(this);
			glView.setOnClickListener(this);
			zoomSeekBar.setOnSeekBarChangeListener(new ZoomSeekBarListener(this));
		} catch (Exception e) {
		}

		// With no camera the notice dialog is shown, and onResume also skips startPreview.
		if (cameraHelper.getNumberOfCameras() == 0) {
			showNoCameraDialog();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imgSwitch) {
			cameraManager.switchCamera();
		}
		else if (v.getId() == R.id.imgFlash) {
			try {
				String mode;
				// The branches cycle auto to on, on to off and off back to auto; mode is the label
				// shown for a moment afterwards.
				if (autoFlash) {
					autoFlash = false;
					onFlash = true;
					mode = "On";
				} else if (onFlash) {
					onFlash = false;
					offFlash = true;
					mode = "Off";
				} else {
					offFlash = false;
					autoFlash = true;
					mode = "Auto";
				}
				// The camera is stopped and then started again after the flags change, and it is
				// only started when a camera exists.
				cameraManager.stopCamera();
				if (cameraHelper.getNumberOfCameras() > 0) {
					cameraManager.startPreview(cameraId);
				}

				countdownText.setText(mode);
				countdownText.setVisibility(View.VISIBLE);
				// Set before the thread starts, so the flag is already true when that thread runs.
				countdownRunning = true;
				new Thread(new CountdownThread(this)).start();
			} catch (Exception e) {
			}
		}
		else if (v.getId() == R.id.imgCapture) {
			try {
				// The overlay shows while focusing; capturePicture hides it again if autofocus
				// cannot be asked for.
				focusOverlay.setVisibility(View.VISIBLE);
				capturePicture();
			} catch (Exception e) {
			}
		}
		else if (v.getId() == R.id.imgTimer) {
			// 4000 ms in all, with a tick every 800 ms.
			new CaptureCountdown(this, 4000, 800).start();
		}
		else if (v.getId() == R.id.glView) {
			try {
				// A tap on the preview only asks for focus, through a different listener from the
				// one the capture path uses.
				cameraManager.camera.autoFocus(new AutoFocusListener(this));
			} catch (Exception e) {
			}
		}
	}

	private void showNoCameraDialog() {
		try {
			// A full-screen dialog with a transparent window and no title; touches outside it
			// don't cancel it, so one of its two buttons, which share one listener, must close it.
			Dialog noCameraDialog = new Dialog(CameraActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			noCameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			noCameraDialog.setContentView(R.layout.d001274);
			noCameraDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			noCameraDialog.setCanceledOnTouchOutside(false);

			((TextView) noCameraDialog.findViewById(R.id.txtPermition1)).setText("No camera found on this device");
			CameraDialogDismissListener dismissListener = new CameraDialogDismissListener(CameraActivity.this, noCameraDialog);
			((Button) noCameraDialog.findViewById(R.id.btnPermition1)).setOnClickListener(dismissListener);
			((Button) noCameraDialog.findViewById(R.id.btnPermition2)).setOnClickListener(dismissListener);

			noCameraDialog.show();
		} catch (Exception e) {
		}
	}

	// Asks the camera to focus; the picture is taken once it has (onFocusComplete).
	void capturePicture() {
		// Set before autoFocus so the focus callback finds it set; if asking for focus throws, for
		// example with no camera open, the flag is cleared and the overlay is hidden.
		Constants.photoPending = true;
		try {
			cameraManager.camera.autoFocus(new FocusHideListener(this));
		} catch (Exception e) {
			Constants.photoPending = false;
			focusOverlay.setVisibility(View.GONE);
		}
	}

	// Takes the pending picture, at the largest supported size.
	void onFocusComplete() {
		try {
			// Both must hold: a focus reply with no pending capture, or one that arrives before
			// the preview is ready, takes nothing.
			if (Constants.photoPending && previewReady) {
				Camera camera = cameraManager.camera;
				Camera.Parameters parameters = camera.getParameters();
				List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
				// The last entry after sorting is the one used, so the comparator's order decides
				// which size is taken.
				Collections.sort(sizes, new PreviewSizeComparator(this));
				Camera.Size size = sizes.get(sizes.size() - 1);
				parameters.setPictureSize(size.width, size.height);
				camera.setParameters(parameters);
				camera.takePicture(null, null, new PictureSaveCallback(this));
			}
		} catch (Exception e) {
			// A failure drops the pending capture, so a later focus reply takes no picture.
			Constants.photoPending = false;
		}
	}

	void setZoom(int progress) {
		try {
			Camera.Parameters parameters = cameraManager.camera.getParameters();
			if (parameters.isZoomSupported()) {
				// Progress above the device maximum is clamped: with a maximum of 30, progress 50
				// sets zoom 30 and progress 20 sets 20. Without zoom support nothing changes.
				parameters.setZoom(Math.min(progress, parameters.getMaxZoom()));
				cameraManager.camera.setParameters(parameters);
			}
		} catch (Exception e) {
		}
	}

	// A new file in the Pictures folder for the camera's JPEG, or null.
	static File getOutputFile(int type) {
		File pictureDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// Null only when the folder is missing and cannot be created; the name is IMG_ followed by
		// the current time in milliseconds.
		if (!pictureDirectory.exists() && !pictureDirectory.mkdirs()) {
			return null;
		}
		return new File(pictureDirectory, "IMG_" + System.currentTimeMillis() + ".jpg");
	}

	// Turns the picture by the camera's orientation, mirrored for the front camera.
	Bitmap rotateBitmap(Bitmap src) {
		try {
			Camera.CameraInfo info = new Camera.CameraInfo();
			cameraHelper.getCameraInfo(cameraId, info);
			Matrix matrix = new Matrix();
			// The rotation comes first, then a horizontal flip for the front camera, in the order
			// postRotate and postScale are called. A 120x80 picture from a back camera with
			// orientation 90 comes out 80x120.
			matrix.postRotate(info.orientation);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				matrix.postScale(-1, 1);
			}
			return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
		} catch (Exception e) {
			// On any failure the picture is returned without being turned.
			return src;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// The preview only starts when at least one camera exists.
			if (cameraHelper.getNumberOfCameras() > 0) {
				cameraManager.startPreview(cameraId);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the camera each time the screen leaves the foreground; onResume starts it again.
		cameraManager.stopCamera();
	}
}
