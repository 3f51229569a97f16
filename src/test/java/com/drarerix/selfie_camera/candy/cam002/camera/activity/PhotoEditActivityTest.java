/*
 * Drives the photo editor through Robolectric, starting each test from a real save. open() writes
 * a 120x80 photo of four coloured quarters into the album, opens it in the preview screen and
 * presses edit. Each test then clicks tool buttons by resource id and checks three things: the
 * shown bitmaps, the static fields of Constants that the screens share, and the file written to
 * the album. Every click, back press and touch idles the main looper briefly so posted work has
 * run before the asserts. The helpers at the end read views of the `editor` field, so open() must
 * run before any of them.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Environment;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import com.crop.image.custom.CropImageView;
import com.drarerix.selfie_camera.candy.cam002.camera.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sticker.editor.view.widget.StickerRegistry;

import java.io.*;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** The editor's jobs, each started from the preview's edit button on a 120x80 photo of four coloured quarters. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditActivityTest {
    /**
     * Index i maps to column i % 2 and row i / 2: red top-left, blue top-right, green bottom-left,
     * yellow bottom-right.
     */
    private static final int[] QUARTERS = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
    /**
     * What titles() returns when no tool is open: the title text and the button1 label, joined by
     * "|".
     */
    private static final String TOOL_BAR = Constants.splashTitle + "|Done";
    /**
     * Folder named after Constants.splashTitle inside the public Pictures directory; open() writes
     * the photo here, and saving tests decode the saved file from here.
     */
    private final File album = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.splashTitle);
    /**
     * Set by open(); v, click, back, shown and titles all look up views in this activity.
     */
    private PhotoEditActivity editor;

    @After
    public void tearDown() {
        // Editor results and flags live in static fields of Constants, so they are reset here to
        // keep one test's edits from reaching the next.
        Constants.secondBitmap = Constants.thirdBitmap = Constants.fourthBitmap = null;
        Constants.isCropped = Constants.isFiltered = Constants.isRotated = Constants.previewFromGallery = false;
        Constants.savedImagePath = null;
        Constants.myNameLabel = "My Name";
        // Drops the image loader singleton's setup so the next test's screens configure it afresh.
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void everyFilterShowsItsResultAndApplyKeepsIt() throws Exception {
        open();
        click(R.id.imageView_1);
        assertEquals("Effects|Apply", titles());
        // Filter 1's button is imageViewText1; the others are looked up by reflection as
        // R.id.filterN, so a missing id throws NoSuchFieldException and fails the test.
        for (int n = 1; n <= 32; n++) {
            ((ImageView) v(R.id.imageViews1)).setImageBitmap(null);
            click(n == 1 ? R.id.imageViewText1 : R.id.class.getField("filter" + n).getInt(null));
            // GPUImage's renderer is a stand-in: the filtered photo is the photo itself
            assertSame("filter " + n, Constants.secondBitmap, shown(R.id.imageViews1));
        }
        // Apply keeps the filtered result in Constants.secondBitmap, closes the effect strip (hsc2
        // is shown again) and restores the tool bar titles.
        click(R.id.button1);
        assertPhoto(Constants.secondBitmap);
        assertTrue(v(R.id.hsc2).isShown());
        assertEquals(TOOL_BAR, titles());
    }

    @Test
    public void saturationFollowsTheBarAndColourIsLaidOverIt() throws Exception {
        open();
        click(R.id.imageView_2);
        click(R.id.textView2);
        SeekBar bar = (SeekBar) v(R.id.seekBar2);
        assertEquals(512, bar.getMax());
        // At the bar's right end the middle of the red quarter (30,20) stays exactly red; at the
        // left end it becomes a grey with equal red, green and blue.
        touch(bar, bar.getWidth(), ACTION_DOWN, ACTION_UP);
        assertEquals(Color.RED, shown(R.id.imageViews2).getPixel(30, 20));
        touch(bar, 0, ACTION_DOWN, ACTION_UP);
        int grey = shown(R.id.imageViews2).getPixel(30, 20);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        // The second tab reuses the same seek bar with a range of 225 instead of 512.
        click(R.id.textView4);
        assertEquals(225, bar.getMax());
        // the chosen tab looks different from the other
        assertNotEquals(((GradientDrawable) v(R.id.textView2).getBackground()).getColor().getDefaultColor(),
                ((GradientDrawable) v(R.id.textView4).getBackground()).getColor().getDefaultColor());
        // Half way along the colour tab a colour filter is laid on the image view rather than
        // written into its bitmap.
        touch(bar, bar.getWidth() / 2f, ACTION_DOWN, ACTION_UP);
        assertNotNull(((ImageView) v(R.id.imageViews2)).getColorFilter());
        click(R.id.button1);
        assertEquals(120, Constants.secondBitmap.getWidth());
        // The applied photo keeps its 120 width, and the colour laid over it moves the sampled
        // pixel away from the plain grey.
        assertNotEquals(grey, Constants.secondBitmap.getPixel(30, 20));
    }

    @Test
    public void rotateTurnsThePhotoAndFlipsMirrorIt() throws Exception {
        open();
        click(R.id.imageView_4);
        // A quarter turn swaps the sides: 120x80 becomes 80x120.
        click(R.id.imageViewNum_2);
        Bitmap turned = shown(R.id.imageViews1);
        assertSize(80, 120, turned);
        click(R.id.imageViewNum_3);
        // Each flip works on the bitmap shown at that moment: the upper block of the flipped image
        // matches the lower block of the turned one. Samples lie inside one colour block, so the
        // exact mirrored row does not matter.
        assertEquals(turned.getPixel(10, 110), shown(R.id.imageViews1).getPixel(10, 10));
        Bitmap upsideDown = shown(R.id.imageViews1);
        click(R.id.imageViewNum_4);
        // The left-right mirror: x 10 of the new image matches x 70 of the upside-down one in the
        // 80-wide bitmap.
        assertEquals(upsideDown.getPixel(70, 10), shown(R.id.imageViews1).getPixel(10, 10));
        // The first option brings back the untouched photo.
        click(R.id.imageViewNum_1);
        assertPhoto(shown(R.id.imageViews1));
        click(R.id.imageViewNum_2);
        click(R.id.button1);
        // After a quarter turn and Apply, the kept bitmap must be taller than wide, which a
        // stretched 120x80 image would not be.
        assertTrue("turned, not stretched", Constants.secondBitmap.getHeight() > Constants.secondBitmap.getWidth());
    }

    @Test
    public void stickerPacksAddStickersADoubleTapRemovesTheLastAndDoneSavesThemUnframed() throws Exception {
        open();
        click(R.id.imageView_5);
        Set<String> titles = new HashSet<>();
        // Each of the 24 packs opens its own strip of six items under a title never seen before;
        // HashSet.add returns false on a repeat and fails the assert.
        for (int pack = 1; pack <= 24; pack++) {
            click(R.id.class.getField("imageViewsStick_" + pack).getInt(null));
            ViewGroup strip = (ViewGroup) v(R.id.lins6);
            assertEquals("pack " + pack, 6, strip.getChildCount());
            assertTrue(titles.add(titles()));
            // Tapping the sixth item adds one sticker, so after pack n the registry holds n
            // stickers.
            strip.getChildAt(5).findViewById(R.id.imageViewItem).performClick();
            assertEquals("pack " + pack, pack, StickerRegistry.stickers.size());
            back();
            assertEquals("Stickers|Apply", titles());
        }
        // Two down/up pairs 50 ms apart make a double tap at x 60, half way down the sticker view.
        touch(editor.stickerView, 60, ACTION_DOWN, ACTION_UP, ACTION_DOWN, ACTION_UP);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want delete?", text(ask, R.id.txtPermition2));
        ask.findViewById(R.id.btnDelete1).performClick();
        // Confirming the dialog removes one sticker: 24 drop to 23.
        assertEquals(23, StickerRegistry.stickers.size());

        click(R.id.imageViewsStick_1);
        ((ViewGroup) v(R.id.lins6)).getChildAt(0).findViewById(R.id.imageViewItem).performClick();
        back();
        // The first press applies the sticker tool and the second is Done, which writes the file
        // named in Constants.savedImagePath.
        click(R.id.button1);
        click(R.id.button1);
        // The pack's 64x64 sticker, a disc, sits at 28..92 x 8..72 over the others: its middle has its colour, its
        // corner shows the photo's red quarter, no white frame.
        Bitmap saved = BitmapFactory.decodeFile(new File(album, Constants.savedImagePath).getPath());
        Bitmap sticker = BitmapFactory.decodeResource(editor.getResources(), Constants.stickerGroup1Ids[0]);
        // Sticker pixel (32,32) is saved pixel (60,40), since the sticker starts at 28,8: 28 + 32
        // = 60 and 8 + 32 = 40.
        assertNear(sticker.getPixel(32, 32), saved.getPixel(60, 40));
        // Pixel (29,9) lies one pixel inside the sticker's top-left corner.
        assertNear(Color.RED, saved.getPixel(29, 9));
    }

    @Test
    public void textDialogStylesThePreviewAndSavesItAsASticker() throws Exception {
        open();
        click(R.id.imageView_6);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.editText1);
        TextView preview = dialog.findViewById(R.id.textViewFont1);
        // Each pair is a letter count and the preview text size it must get: 20 letters still give
        // 50, 21 drop to 40, 31 to 30, 41 to 20, 500 to 10 and 1001 to 9.
        for (int[] size : new int[][] {{20, 50}, {21, 40}, {31, 30}, {41, 20}, {500, 10}, {1001, 9}}) {
            input.setText("a".repeat(size[0]));
            assertEquals(size[0] + " letters", size[1], preview.getTextSize(), 0.01f);
        }
        input.setText("Hello");
        assertEquals("Hello", preview.getText().toString());
        Typeface before = preview.getTypeface();
        ((AdapterView<?>) dialog.findViewById(R.id.listViewText1)).performItemClick(null, 3, 3);
        assertNotSame(before, preview.getTypeface());
        // The second button shows the colour grid; item 0 takes the palette's first colour, and
        // item 8 opens the colour picker dialog.
        dialog.findViewById(R.id.btnText2).performClick();
        AdapterView<?> colours = dialog.findViewById(R.id.gv_color_effects);
        colours.performItemClick(null, 0, 0);
        assertEquals(Constants.colorPalette[0], preview.getCurrentTextColor());
        colours.performItemClick(null, 8, 8);
        pressOk(); // the picker opens on green
        assertEquals(Color.GREEN, preview.getCurrentTextColor());
        // The texture grid sets a BitmapShader on the preview's paint, so the letters are filled
        // with an image.
        dialog.findViewById(R.id.btnText3).performClick();
        dialog.findViewById(R.id.buttonText6).performClick();
        ((AdapterView<?>) dialog.findViewById(R.id.gridViewText1)).performItemClick(null, 0, 0);
        assertTrue(preview.getPaint().getShader() instanceof BitmapShader);
        // This picker sets the background of the text area, not the text colour.
        dialog.findViewById(R.id.imageViewText2).performClick();
        pressOk();
        assertTrue(dialog.findViewById(R.id.relativeText1).getBackground() instanceof ColorDrawable);
        // Saving turns the preview into a bitmap sticker as wide as the preview and closes the
        // dialog.
        dialog.findViewById(R.id.imageViewText3).performClick();
        assertEquals(preview.getWidth(), ((BitmapDrawable) StickerRegistry.stickers.get(0)).getBitmap().getWidth());
        assertFalse(dialog.isShowing());

        click(R.id.imageView_6);
        dialog = ShadowDialog.getLatestDialog();
        // This control empties the text; saving an empty text adds no sticker, so the count stays
        // 1.
        dialog.findViewById(R.id.textViewFont2).performClick();
        assertEquals("", text(dialog, R.id.textViewFont1));
        dialog.findViewById(R.id.imageViewText3).performClick();
        assertEquals(1, StickerRegistry.stickers.size());
    }

    @Test
    public void cropRatiosFrameThePhotoAndApplyCutsIt() throws Exception {
        open();
        click(R.id.imageView_7);
        CropImageView crop = (CropImageView) v(R.id.cropImageView1);
        assertTrue(crop.isShown());
        // Each row is a ratio button, then the width and height it cuts from the 120x80 photo; in
        // every row one side stays 120 or 80, so the square gives 80x80.
        int[][] ratios = {{R.id.imageViews_1, 120, 80}, {R.id.imageViews_2, 120, 80}, {R.id.imageViews_4, 80, 80},
                {R.id.imageViews_5, 60, 80}, {R.id.imageViews_6, 106, 80}, {R.id.imageViews_7, 45, 80},
                {R.id.imageViews_8, 120, 67}, {R.id.imageViews_9, 112, 80}};
        for (int[] ratio : ratios) {
            click(ratio[0]);
            assertSize(ratio[1], ratio[2], crop.getCroppedBitmap());
        }
        // Applying the square crop makes it both the kept bitmap and the main image, and hides the
        // crop view.
        click(R.id.imageViews_4);
        click(R.id.button1);
        assertSize(80, 80, shown(R.id.imageViews1));
        assertSame(Constants.secondBitmap, shown(R.id.imageViews1));
        assertFalse(crop.isShown());
        assertEquals(TOOL_BAR, titles());
    }

    @Test
    public void aFrameIsLaidOverThePhotoAndDoneSavesItToTheAlbum() throws Exception {
        open();
        click(R.id.imageView_3);
        ViewGroup strip = (ViewGroup) v(R.id.lins3);
        // The strip holds one item per small overlay, and item 4 matches Constants.overlayIds[4],
        // which is sampled below.
        assertEquals(Constants.smallOverlayIds.length, strip.getChildCount());
        strip.getChildAt(4).findViewById(R.id.imageViewItem).performClick();
        idle();
        assertTrue(v(R.id.imageViews3).isShown());
        // The frame is shown at the photo's size, 120x80, whatever the resource's size.
        assertSize(120, 80, shown(R.id.imageViews3));
        click(R.id.button1);
        // The first press applies the frame; the second is Done, which saves a .jpg in the album.
        click(R.id.button1);
        assertTrue(Constants.savedImagePath.endsWith(".jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(new File(album, Constants.savedImagePath).getPath());
        assertSize(120, 80, jpeg);
        // The frame's border lies on the photo's edge; its clear middle shows the photo.
        assertNear(BitmapFactory.decodeResource(editor.getResources(), Constants.overlayIds[4]).getPixel(0, 50),
                jpeg.getPixel(1, 40));
        assertNear(Color.RED, jpeg.getPixel(30, 20));
        assertNear(Color.BLUE, jpeg.getPixel(90, 20));
        // Done closes the editor and starts the preview with the saved file.
        assertTrue(editor.isFinishing());
        assertFalse(Robolectric.buildActivity(ImagePreviewActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get().isFinishing()); // it found the file
    }

    @Test
    public void trimmingCutsTheEmptyBorderOnly() {
        Bitmap canvas = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // Transparent 10x10 bitmap with an opaque rectangle over columns 2 to 5 and rows 3 to 5.
        new Canvas(canvas).drawRect(2, 3, 6, 6, new Paint());
        // Trimming the colour 0 (fully transparent) leaves just that rectangle: 4 wide and 3 high.
        assertSize(4, 3, PhotoEditActivity.trimBorderColor(canvas, 0));
    }

    @Test
    public void backLeavesAToolAndAsksBeforeLeavingTheEditor() throws Exception {
        open();
        click(R.id.imageView_4);
        // Back inside a tool only closes it: the rotate strip (lins7) hides and the main strip and
        // titles return.
        back();
        assertTrue(v(R.id.hsc2).isShown());
        assertFalse(v(R.id.lins7).isShown());
        assertEquals(TOOL_BAR, titles());
        back();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want go to back without saving?", text(ask, R.id.txtPermition2));
        // "No" closes the question and keeps the editor open; a second back and "yes" (btnDelete1)
        // finish it.
        ask.findViewById(R.id.btnDelete2).performClick();
        assertFalse(ask.isShowing() || editor.isFinishing());
        back();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete1).performClick();
        assertTrue(editor.isFinishing());
    }

    /** Saves the photo in the album, opens it in the preview and presses the preview's edit button. */
    private void open() throws Exception {
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(QUARTERS[i]);
            // Quarter i spans x from i % 2 * 60 and y from i / 2 * 40, each 60x40; for example i =
            // 3 fills 60..120 x 40..80 in yellow.
            new Canvas(photo).drawRect(i % 2 * 60, i / 2 * 40, i % 2 * 60 + 60, i / 2 * 40 + 40, paint);
        }
        album.mkdirs();
        // The preview opens the album file named here.
        Constants.savedImagePath = "photo.jpg";
        try (FileOutputStream out = new FileOutputStream(new File(album, Constants.savedImagePath))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out); // PNG bytes keep the colours exact
        }
        // Built with no intent extras, the preview takes its file from Constants.savedImagePath.
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class).setup().get();
        preview.findViewById(R.id.imgFIlter).performClick();
        // The editor is started with the exact intent the preview's edit button recorded.
        editor = Robolectric.buildActivity(PhotoEditActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        idle();
        // The editor must show the photo unchanged before any tool runs.
        assertPhoto(shown(R.id.imageViews1));
    }

    private void assertPhoto(Bitmap bitmap) {
        assertSize(120, 80, bitmap);
        for (int i = 0; i < 4; i++) {
            // Samples the middle of each quarter: (30,20), (90,20), (30,60) and (90,60).
            assertEquals(QUARTERS[i], bitmap.getPixel(i % 2 * 60 + 30, i / 2 * 40 + 20));
        }
    }

    /** A JPEG keeps a colour only roughly. */
    private static void assertNear(int expected, int actual) {
        // Each channel may differ by up to 40 of 255.
        assertEquals(Color.red(expected), Color.red(actual), 40);
        assertEquals(Color.green(expected), Color.green(actual), 40);
        assertEquals(Color.blue(expected), Color.blue(actual), 40);
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        // Comparing "WxH" strings shows both sizes when the check fails.
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    private View v(int id) {
        return editor.findViewById(id);
    }

    private void click(int id) {
        v(id).performClick();
        idle();
    }

    private void back() {
        editor.onBackPressed();
        idle();
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 20 ms, including ones posted with a short
        // delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private Bitmap shown(int id) {
        // Throws ClassCastException if the view holds no BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) v(id)).getDrawable()).getBitmap();
    }

    private String titles() {
        return ((TextView) v(R.id.button1s)).getText() + "|" + ((TextView) v(R.id.button1)).getText();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Sends the touches to the view at x, half way down, 50 ms apart (a double tap is down, up, down, up). */
    private static void touch(View view, float x, int... actions) {
        for (int action : actions) {
            long now = SystemClock.uptimeMillis();
            // Each event's down time and event time are the moment it is sent, at half the view's
            // height.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
