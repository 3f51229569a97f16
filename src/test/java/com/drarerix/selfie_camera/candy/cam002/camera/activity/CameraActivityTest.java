/*
 * Robolectric tests of the camera screen. Each opens it through openCamera from the home screen's
 * camera button, with fake cameras registered on ShadowCamera and JpegCameraShadow returning a
 * 120x80 JPEG. Capture tests press the button and then call focus, which invokes the autofocus
 * callback the screen registered, so the whole path runs: focus, takePicture, save and preview.
 * Other tests cover the timer, the camera switch, the flash cycle, the zoom bar, the no-camera
 * notice and the cases that must take nothing. tearDown restores the static Constants fields and
 * the fake camera data, since they outlive each test.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drarerix.selfie_camera.candy.cam002.camera.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The camera screen, opened from the home screen's camera button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JpegCameraShadow.class)
public class CameraActivityTest {
    /**
     * Kept so tearDown can put back the value that openCamera overrides.
     */
    private static final String START_ADS_URL = Constants.startAdsUrl;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder where the tests look for saved and leftover pictures.
     */
    private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    @After
    public void tearDown() {
        // Cameras, the fake JPEG and the Constants statics persist between tests in the same JVM,
        // so each one is reset to its starting value.
        ShadowCamera.clearCameraInfo();
        JpegCameraShadow.jpeg = new byte[0];
        Constants.startAdsUrl = START_ADS_URL;
        Constants.photoPending = false;
        Constants.savedImagePath = null;
        Constants.previewFromGallery = false;
        Constants.outputFile = null;
        Constants.secondBitmap = null;
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void captureSavesTurnedPictureInAlbumAndOpensPreview() throws Exception {
        // As a tap in Saved photos leaves things: the preview was last shown another album photo.
        File other = new File(pictures, "Sweet Selfie Candy Camera/other.jpg");
        other.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(other)) {
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Leftover state from a gallery preview: the capture must not open this file.
        Constants.previewFromGallery = true;
        Constants.outputFile = other;
        CameraActivity activity = openCamera(true);
        // The capture button only asks for focus; nothing is taken until focus reports back.
        activity.findViewById(R.id.imgCapture).performClick();
        assertEquals(View.VISIBLE, activity.focusOverlay.getVisibility());
        focus(activity);

        // The saved picture goes into the album folder under the name kept in savedImagePath.
        File saved = new File(pictures, "Sweet Selfie Candy Camera/" + Constants.savedImagePath);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        // The 120x80 JPEG comes out 80x120, because the back camera's orientation of 90 turns it a
        // quarter turn.
        assertEquals("80x120", size.outWidth + "x" + size.outHeight);
        // No IMG_ file is left directly in Pictures after the save.
        assertEquals(0, pictures.list((dir, name) -> name.startsWith("IMG_")).length);
        assertEquals(View.GONE, activity.focusOverlay.getVisibility());
        assertFalse(Constants.photoPending);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), next.getComponent().getClassName());
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, next).setup().get();
        // The preview shows the new picture, not the album photo set up earlier.
        assertEquals(saved, preview.savedFile);
        assertEquals(80, Constants.secondBitmap.getWidth());
    }

    @Test
    public void pictureThatCannotBeWrittenSavesNothingAndRestartsThePreview() throws Exception {
        CameraActivity activity = openCamera(true);
        // The storage takes no new file: the Pictures folder leads to one where no file can be made.
        pictures.delete();
        Files.createSymbolicLink(pictures.toPath(), Paths.get("/proc"));
        activity.findViewById(R.id.imgCapture).performClick();
        focus(activity);

        assertFalse(Constants.photoPending);
        // After the failed save the camera is previewing again and no other screen has opened.
        assertTrue(shadowOf(activity.cameraManager.camera).isPreviewing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void previewIsSetTo720x480WithContinuousFocus() {
        Camera.Parameters applied = openCamera(true).cameraManager.camera.getParameters();
        assertEquals("720x480", applied.getPreviewSize().width + "x" + applied.getPreviewSize().height);
        assertEquals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, applied.getFocusMode());
    }

    @Test
    public void timerCountsThreeTwoOneThenAsksForCapture() {
        CameraActivity activity = openCamera(true);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        activity.findViewById(R.id.imgTimer).performClick();
        StringBuilder shown = new StringBuilder();
        // Runs the first tick, which is due at once, before any time passes.
        looper.idle();
        for (int i = 0; i < 3; i++) {
            shown.append(activity.countdownText.getText());
            // Each step moves the clock by the 800 ms interval that the timer button passes to
            // CaptureCountdown, so the next read shows the following digit.
            looper.idleFor(Duration.ofMillis(800));
        }
        assertEquals("321", shown.toString());
        assertEquals(View.GONE, activity.countdownText.getVisibility());
        assertEquals(View.VISIBLE, activity.focusOverlay.getVisibility());
        // The timer ends in a capture request: the pending flag is set and autofocus has been
        // asked for, but focus has not yet reported back.
        assertTrue(Constants.photoPending);
        assertTrue(shadowOf(activity.cameraManager.camera).hasRequestedAutoFocus());
    }

    @Test
    public void switchReopensFrontCamera() {
        CameraActivity activity = openCamera(true);
        Camera back = activity.cameraManager.camera;
        activity.findViewById(R.id.imgSwitch).performClick();
        // Id 1 is the front camera that openCamera registered.
        assertEquals(1, activity.cameraId);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // The back camera was released, and a new camera object is now previewing.
        assertTrue(shadowOf(back).isReleased());
        assertNotSame(back, activity.cameraManager.camera);
        assertTrue(shadowOf(activity.cameraManager.camera).isPreviewing());
        assertIcon(R.drawable.pic_flash2, activity.flashButton);
    }

    @Test
    public void flashCyclesOnOffAutoAndLabelHides() throws Exception {
        // Without this feature flag the device reports no flash.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraActivity activity = openCamera(true);
        // The three arrays are read together, one entry per click: the first click gives on, then
        // off, then auto, each with its own icon and label.
        int[] icons = {R.drawable.pic_flash4, R.drawable.pic_flash3, R.drawable.pic_flash1};
        String[] modes = {"on", "off", "auto"};
        String[] labels = {"On", "Off", "Auto"};
        for (int i = 0; i < 3; i++) {
            activity.flashButton.performClick();
            assertIcon(icons[i], activity.flashButton);
            assertEquals(modes[i], activity.cameraManager.camera.getParameters().getFlashMode());
            assertEquals(labels[i], activity.countdownText.getText().toString());
            assertEquals(View.VISIBLE, activity.countdownText.getVisibility());
        }
        // CountdownThread hides the label after about a second of real time.
        for (int waited = 0; activity.countdownRunning && waited < 5000; waited += 50) {
            // Polls every 50 ms for up to 5 seconds, idling the main looper each time so any work
            // posted to it runs.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.countdownText.getVisibility());
    }

    @Test
    public void zoomBarSetsCameraZoomUpToMax() {
        CameraActivity activity = openCamera(true);
        Camera.Parameters parameters = activity.cameraManager.camera.getParameters();
        // These raw parameter keys make the fake camera report zoom support with a maximum of 30.
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "30");
        activity.cameraManager.camera.setParameters(parameters);
        SeekBar bar = activity.findViewById(R.id.seekZoom);
        // setProgress calls the bar's listener, which sets zoom to 20 and shows 20 in the
        // countdown label.
        bar.setProgress(20);
        assertEquals(20, activity.cameraManager.camera.getParameters().getZoom());
        assertEquals("20", activity.countdownText.getText().toString());
        bar.setProgress(50);
        // Progress 50 is above the maximum and is clamped to 30.
        assertEquals(30, activity.cameraManager.camera.getParameters().getZoom());
    }

    @Test
    public void noCameraShowsNoticeThatItsButtonCloses() {
        // No camera info is registered, so the camera count is 0.
        CameraActivity activity = openCamera(false);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("No camera found on this device",
                ((TextView) notice.findViewById(R.id.txtPermition1)).getText().toString());
        // Either button closes the notice, because both share one listener.
        notice.findViewById(R.id.btnPermition1).performClick();
        assertFalse(notice.isShowing());
        // No camera was opened, since onResume skips startPreview when no camera is present.
        assertNull(activity.cameraManager.camera);
    }

    @Test
    public void noPictureFromPreviewTapNorBeforePreviewIsReady() {
        CameraActivity activity = openCamera(true);
        // A tap on the preview only focuses.
        activity.findViewById(R.id.glView).performClick();
        focus(activity);
        // A capture while the preview isn't ready takes nothing.
        activity.previewReady = false;
        activity.findViewById(R.id.imgCapture).performClick();
        focus(activity);

        String[] files = pictures.list();
        // list returns null when the folder doesn't exist, and that counts as no files.
        assertEquals(0, files == null ? 0 : files.length);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Opens the camera screen from the home screen's button, with the permissions granted and,
    // when asked, a back camera (orientation 90) and a front one (270) that take a 120x80 JPEG.
    private CameraActivity openCamera(boolean withCameras) {
        // Back camera id 0 and front camera id 1; the JPEG bytes are set on JpegCameraShadow for
        // captures to return.
        if (withCameras) {
            addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
            addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
            Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            JpegCameraShadow.jpeg = jpeg.toByteArray();
        }
        // Granted so the camera button opens the camera screen instead of asking for permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Nothing listens on port 9 here, so the home screen's apps fetch fails without reaching a
        // network.
        Constants.startAdsUrl = "http://localhost:9/apps";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home's camera button; the intent it starts is used to build the camera screen.
        home.findViewById(R.id.imgSlash1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    }

    private static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    // The device reports the focus that the app asked for.
    private static void focus(CameraActivity activity) {
        Camera camera = activity.cameraManager.camera;
        // Calls the callback the screen last passed to autoFocus, reporting success.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
    }

    private static void assertIcon(int drawable, ImageView view) {
        // Compares the resource id that the shown drawable was created from.
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
