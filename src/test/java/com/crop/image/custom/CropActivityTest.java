/*
 * Robolectric tests for the gallery edit path, starting from the real home screen.
 * openCropFromHome builds home, taps its edit button and builds the crop screen from the intent
 * that was started. pickIntentOf takes the pick request that crop sent when it started. Each test
 * then hands crop a result for that request, as the gallery would, and checks where it leads: a
 * readable file moves on to the editor, and a cancel or a missing file closes crop.
 */
package com.crop.image.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ImageView;

import com.drarerix.selfie_camera.candy.cam002.camera.R;
import com.drarerix.selfie_camera.candy.cam002.camera.activity.Constants;
import com.drarerix.selfie_camera.candy.cam002.camera.activity.HomeActivity;
import com.drarerix.selfie_camera.candy.cam002.camera.activity.PhotoEditActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Edit a photo from the gallery: home's edit button, the gallery pick, the crop screen's Done. */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Offline, so the home screen asks no server for its apps list.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // With both permissions granted, the home screen's edit button starts the crop screen
        // directly instead of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // The static bitmap and the image loader singleton outlive a test, so both are reset here.
        Constants.secondBitmap = null;
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void pickedPhotoOpensTheEditor() throws Exception {
        // A real 120x80 JPEG in the cache folder for the pick result to point at.
        File jpeg = new File(context.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        Activity crop = openCropFromHome();
        Intent pick = pickIntentOf(crop);
        // Delivers the pick result to crop as if the gallery had answered the request it sent.
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        crop.findViewById(R.id.btnDone).performClick();

        Intent editor = shadowOf(crop).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), editor.getComponent().getClassName());
        // The editor opens with the anim1 and anim2 transition, and crop finishes behind it.
        assertEquals(R.anim.anim1, shadowOf(crop).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.anim2, shadowOf(crop).getPendingTransitionExitAnimationResourceId());
        assertTrue(crop.isFinishing());
        // The editor is built from the intent that was started, so it reads whatever crop passed
        // on.
        Activity edit = Robolectric.buildActivity(PhotoEditActivity.class, editor).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.imageViews1)).getDrawable()).getBitmap();
        // The editor shows a 120 by 80 bitmap, the picked picture's own size.
        assertEquals(120, shown.getWidth());
        assertEquals(80, shown.getHeight());
    }

    @Test
    public void cancelledOrUnreadablePickClosesIt() {
        Activity cancelled = openCropFromHome();
        // A cancel comes with no data intent at all.
        shadowOf(cancelled).receiveResult(pickIntentOf(cancelled), Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());

        Activity unreadable = openCropFromHome();
        // Points at a file that is never written, so loading it fails and a toast reports it.
        Uri missing = Uri.fromFile(new File(context.getCacheDir(), "missing.jpg"));
        shadowOf(unreadable).receiveResult(pickIntentOf(unreadable), Activity.RESULT_OK,
                new Intent().setData(missing));
        assertEquals("Unable to load the image", ShadowToast.getTextOfLatestToast());
        assertTrue(unreadable.isFinishing());
    }

    /** Builds the home screen, taps its edit button and builds the crop screen with the intent it started. */
    private static Activity openCropFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.imgSlash2).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Fails early if the edit button opens any screen other than crop.
        assertEquals(CropActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CropActivity.class, started).setup().get();
    }

    /** The gallery request the crop screen sent on start. */
    private static Intent pickIntentOf(Activity crop) {
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        // Either action is accepted, and the action itself is the failure message.
        assertTrue(pick.getAction(), Arrays.asList(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT)
                .contains(pick.getAction()));
        assertEquals("image/*", pick.getType());
        return pick;
    }
}
