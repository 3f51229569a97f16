/*
 * Robolectric tests of the saved-photos grid, opened from the home screen, and of the photo
 * preview opened from it or after a save. photo() writes 120x80 JPEGs, red on the left and blue on
 * the right, into the album with chosen modification times. Each test starts the next screen from
 * the intent the previous one recorded, then checks listing order, dates, thumbnails, rotation,
 * share, edit and delete. The preview takes its file from Constants.savedImagePath and leaves the
 * rotated photo in Constants.secondBitmap, where the share and edit checks read it; tearDown
 * resets those statics and the image loader.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.selfie_camera.candy.cam002.camera.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Saved photos (from the home screen) and the photo preview (from a gallery tap or a save). */
@RunWith(RobolectricTestRunner.class)
public class SavedPhotosTest {
    /**
     * 24 * 3600 * 1000 = 86,400,000 ms; the L keeps the product in long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Cut to whole seconds (for example 1234567 becomes 1234000), because File.setLastModified may
     * drop sub-second precision and lastModified must read back as set.
     */
    private final long now = System.currentTimeMillis() / 1000 * 1000;
    private File album;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // Offline: the home screen fetches no apps list.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The album folder is created up front; photo() and the screens under test use it.
        album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.splashTitle);
        album.mkdirs();
    }

    @After
    public void tearDown() {
        // Statics the screens write are cleared, and the image loader singleton destroyed, so each
        // test starts alike.
        Constants.previewFromGallery = false;
        Constants.isRotated = false;
        Constants.savedImagePath = null;
        Constants.outputFile = null;
        Constants.secondBitmap = null;
        Constants.thirdBitmap = null;
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void savedPhotosListsAlbumJpegsNewestFirstWithDateAndThumbnail() throws Exception {
        File old = photo("old.jpg", now - 2 * DAY);
        File recent = photo("recent.jpg", now - DAY);
        // A non-JPEG in the album, which must not appear in the grid.
        new FileOutputStream(new File(album, "notes.txt")).close();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int visit = 1; visit <= 2; visit++) { // the screen is closed after the first visit and opened again
            ActivityController<SavedPhotosActivity> screen = savedPhotosScreen(home);
            SavedPhotosActivity saved = screen.get();
            GridView grid = saved.findViewById(R.id.gvSaved);
            // With photos present the empty-album text is hidden and the grid shows exactly the
            // two JPEGs.
            assertEquals(View.GONE, saved.findViewById(R.id.textViewSaved).getVisibility());
            assertEquals(View.VISIBLE, grid.getVisibility());
            assertEquals(2, grid.getAdapter().getCount());
            // Abbreviated month, day, 12-hour time and AM/PM marker, in the default locale.
            SimpleDateFormat format = new SimpleDateFormat("MMM dd hh:mm aaa");
            // Newest first: recent, modified one day ago, before old, two days ago.
            File[] expected = {recent, old};
            for (int i = 0; i < 2; i++) {
                // A null convertView makes the adapter build a fresh row.
                View row = grid.getAdapter().getView(i, null, grid);
                assertEquals(expected[i].getAbsolutePath(), ((GalleryItem) grid.getAdapter().getItem(i)).getPath());
                assertEquals(format.format(new Date(expected[i].lastModified())),
                        ((TextView) row.findViewById(R.id.textViewDate)).getText().toString());
                // Thumbnails arrive later through the image loader, so the row is polled until one
                // is set.
                Bitmap thumb = awaitBitmap(row.findViewById(R.id.imageViewDate));
                // The thumbnail keeps the photo's full 120x80 size.
                assertEquals(120, thumb.getWidth());
                assertEquals(80, thumb.getHeight());
            }
            // The first visit is taken through its full teardown before the home button is pressed
            // again.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void savedPhotosWithoutJpegShowsNoPhotosTextUntilOneIsSaved() throws Exception {
        new FileOutputStream(new File(album, "notes.txt")).close();
        ActivityController<SavedPhotosActivity> screen =
                savedPhotosScreen(Robolectric.buildActivity(HomeActivity.class).setup().get());
        SavedPhotosActivity saved = screen.get();
        GridView grid = saved.findViewById(R.id.gvSaved);
        // An album with no JPEG shows the no-photos text in place of the grid.
        assertEquals(View.VISIBLE, saved.findViewById(R.id.textViewSaved).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        // A photo is saved while the screen is in the background.
        screen.pause().stop();
        photo("new.jpg", now);
        // Coming back lists the album again, so the photo saved meanwhile appears.
        screen.restart().resume();
        assertEquals(View.GONE, saved.findViewById(R.id.textViewSaved).getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void albumThatCannotBeListedShowsNoPhotosText() throws Exception {
        assertTrue(album.delete());
        // File.listFiles returns null for a plain file, so the album cannot be listed.
        new FileOutputStream(album).close(); // a file where the album folder should be
        SavedPhotosActivity saved = openSavedPhotos();
        assertEquals(View.VISIBLE, saved.findViewById(R.id.textViewSaved).getVisibility());
    }

    @Test
    public void tapOnPhotoOpensPreviewOfThatFile() throws Exception {
        photo("recent.jpg", now - DAY);
        File old = photo("old.jpg", now - 2 * DAY);
        SavedPhotosActivity saved = openSavedPhotos();
        GridView grid = saved.findViewById(R.id.gvSaved);
        // Item 1 is old.jpg, since the grid lists newest first.
        grid.performItemClick(null, 1, grid.getAdapter().getItemId(1));
        ImagePreviewActivity preview = startNext(saved, ImagePreviewActivity.class);
        assertEquals(old, preview.savedFile);
        assertFalse(preview.isFinishing());
        assertEquals(120, shownBitmap(preview).getWidth());
    }

    @Test
    public void previewFromSaveRotatesAFurther90DegreesOnEachTap() throws Exception {
        ImagePreviewActivity preview = previewFromSave(photo("saved.jpg", now));
        // The preview's file is the album file named in Constants.savedImagePath.
        assertEquals(new File(album, "saved.jpg"), preview.savedFile);
        assertEquals(120, shownBitmap(preview).getWidth());
        rotate(preview);
        // One tap turns 120x80 into 80x120; a second returns to 120 wide but upside down.
        assertEquals(80, shownBitmap(preview).getWidth());
        assertEquals(120, shownBitmap(preview).getHeight());
        rotate(preview);
        Bitmap upsideDown = shownBitmap(preview);
        assertEquals(120, upsideDown.getWidth());
        // The photo is red on the left and blue on the right: turned by 180 degrees, blue is on the left.
        assertTrue(Color.blue(upsideDown.getPixel(10, 40)) > 200 && Color.red(upsideDown.getPixel(10, 40)) < 60);
    }

    @Test
    public void shareSendsTheRotatedPhotoThroughAChooser() throws Exception {
        ImagePreviewActivity preview = previewFromSave(photo("saved.jpg", now));
        rotate(preview);
        preview.findViewById(R.id.linearSpread).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        // Share goes through a chooser that wraps an ACTION_SEND of a JPEG stream.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        // The shared bitmap is the turned one, 80x120, not the file on disk.
        assertEquals(80, Constants.secondBitmap.getWidth());
        assertEquals(120, Constants.secondBitmap.getHeight());
    }

    @Test
    public void editOpensTheEditorWithTheRotatedPhoto() throws Exception {
        ImagePreviewActivity preview = previewFromSave(photo("saved.jpg", now));
        rotate(preview);
        preview.findViewById(R.id.imgFIlter).performClick();
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), next.getComponent().getClassName());
        // Edit hands the editor the turned 80x120 bitmap and closes the preview.
        assertEquals(80, Constants.secondBitmap.getWidth());
        assertEquals(120, Constants.secondBitmap.getHeight());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void deleteAnsweredYesRemovesTheFileAndCloses() throws Exception {
        File file = photo("saved.jpg", now);
        ImagePreviewActivity preview = previewFromSave(file);
        Dialog dialog = askDelete(preview);
        dialog.findViewById(R.id.btnDelete1).performClick();
        assertFalse(file.exists());
        // Deleting broadcasts a media-scanner request for the removed file's URI, the first
        // broadcast of the test.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void deleteAnsweredNoKeepsTheFile() throws Exception {
        File file = photo("saved.jpg", now);
        ImagePreviewActivity preview = previewFromSave(file);
        Dialog dialog = askDelete(preview);
        // "No" closes the dialog only; the file and the preview stay.
        dialog.findViewById(R.id.btnDelete2).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void cameraButtonClosesThePreview() throws Exception {
        ImagePreviewActivity preview = previewFromSave(photo("saved.jpg", now));
        preview.findViewById(R.id.imgCamera).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void previewOfMissingFileToastsAndCloses() {
        // No file was ever written under this name.
        ImagePreviewActivity preview = previewFromSave(new File(album, "gone.jpg"));
        assertEquals("Please Try Again...", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
    }

    /** A 120x80 JPEG, red on its left half and blue on its right, last modified at the given time. */
    private File photo(String name, long modified) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        // Red fills the whole bitmap, then the clip limits the blue to x 60..120.
        bitmap.eraseColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(60, 0, 120, 80);
        canvas.drawColor(Color.BLUE);
        File file = new File(album, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 JPEG changes colours slightly, hence the loose colour checks.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // setLastModified returns false on failure, which fails the test here.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    private SavedPhotosActivity openSavedPhotos() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // This home-screen button starts the saved-photos screen.
        home.findViewById(R.id.imgSlash3).performClick();
        return startNext(home, SavedPhotosActivity.class);
    }

    private static ActivityController<SavedPhotosActivity> savedPhotosScreen(HomeActivity home) {
        home.findViewById(R.id.imgSlash3).performClick();
        // setup() runs create, start and resume; the controller is returned so a test can pause,
        // stop and restart the screen.
        return Robolectric.buildActivity(SavedPhotosActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private static <T extends Activity> T startNext(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the recorded intent targets the expected screen.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Lets work the new screen posted at start run before the asserts.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** As the camera and the editor do after a save. */
    private ImagePreviewActivity previewFromSave(File file) {
        Constants.previewFromGallery = false;
        // Only the file's name is given; the preview resolves it inside the album.
        Constants.savedImagePath = file.getName();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return preview;
    }

    private static void rotate(ImagePreviewActivity preview) {
        preview.findViewById(R.id.imgRotate).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Dialog askDelete(ImagePreviewActivity preview) {
        preview.findViewById(R.id.imgRemove).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.linearDelete1));
        return dialog;
    }

    private static Bitmap shownBitmap(ImagePreviewActivity preview) {
        return ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.imageViewShare)).getDrawable()).getBitmap();
    }

    private static Bitmap awaitBitmap(ImageView view) throws InterruptedException {
        // Up to 40 tries 50 ms apart, about two seconds; each try first runs tasks the loader
        // posted to the main looper.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable) { // not the loading placeholder
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no thumbnail");
    }
}
