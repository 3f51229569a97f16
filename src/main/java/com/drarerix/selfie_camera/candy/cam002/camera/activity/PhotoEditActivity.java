/*
 * Drives a one-screen photo editor built around the shared bitmap Constants.secondBitmap. onCreate
 * shows that bitmap, sizes the canvas to it, and sends every tool button, filter thumbnail, crop
 * ratio and sticker category to onClick. Opening a tool hides the main strip, shows that tool's
 * strip and relabels modeButton and nextButton. Those two labels then act as the editor's mode,
 * and the nextButton branch of onClick reads them to commit a crop, commit a snapshot of the
 * canvas, or save the picture. The static flags Constants.isFiltered, isCropped and isRotated
 * record how deep the user is, and onBackPressed unwinds them one level per press. Banner and
 * interstitial ads are loaded here, and the banner follows the activity lifecycle.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.crop.image.custom.CropImageView;
import com.crop.image.custom.CropMode;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.drarerix.selfie_camera.candy.cam002.camera.FilterFactory;
import com.drarerix.selfie_camera.candy.cam002.camera.FilterProcessor;
import com.drarerix.selfie_camera.candy.cam002.camera.FilterRegistry;
import com.drarerix.selfie_camera.candy.cam002.camera.FilterType;
import com.drarerix.selfie_camera.candy.cam002.camera.R;
import com.touch.view.sticker.widget.StickerView;

import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * One View.OnClickListener serves every button registered in onCreate, so onClick dispatches on
 * view id. The helper listener classes built here each receive this activity, and the
 * package-private fields below are within their reach.
 */
public class PhotoEditActivity extends Activity implements View.OnClickListener {

    /** The AdView to show the banner ad. */
    private AdView bannerAd;

    /** The interstitial ad. */
    private InterstitialAd interstitialAd;

    private TextView saturationTab;
    private TextView colorTab;
    /**
     * Crop widget, visible only while the crop tool is open. When that tool is applied, its
     * getCroppedBitmap result replaces Constants.secondBitmap.
     */
    private CropImageView cropView;
    /**
     * Emptied in onCreate and given the StickerView. The sticker and text tools show it; the other
     * tools, Apply, Done and Back hide it.
     */
    private RelativeLayout overlayLayout;
    /**
     * Strip made visible by the orientation tool (imageView_4). Apply and Back hide it again.
     */
    private LinearLayout effectLayout1;
    /**
     * Strip made visible by the saturation tool (imageView_2), together with saturationImage.
     */
    private LinearLayout effectLayout2;
    /**
     * Filled in onCreate with 33 named FilterType entries. The filter buttons in onClick do not
     * use this instance; they read the static FilterRegistry.filters by index.
     */
    FilterRegistry filterRegistry;
    /**
     * Third image view (imageViews3). In the code here it is only ever hidden when tools open, on
     * Apply and on Back.
     */
    ImageView  previewImage;
    /**
     * Pixel size of Constants.secondBitmap. It is set in onCreate and again after a crop is
     * applied, and the rotate buttons copy it into rotatedWidth and rotatedHeight.
     */
    int imageWidth;
    int imageHeight;
    /**
     * Size the image takes at the current rotationStep. Odd steps (quarter and three-quarter
     * turns) swap the values, so 1200 by 800 becomes 800 by 1200; even steps keep imageWidth and
     * imageHeight.
     */
    int rotatedWidth;
    int rotatedHeight;
    /**
     * Main preview. It shows Constants.secondBitmap or a filtered, rotated or flipped copy of it,
     * and is hidden while the crop or saturation tool is open.
     */
    private ImageView  previewImageView;
    /**
     * Shows the saturation tool's preview: the committed bitmap on opening, then each result of
     * applySaturation.
     */
    ImageView  saturationImage;
    /**
     * One GPUImage instance does two jobs: it renders filter previews off screen, and it writes
     * the finished picture to the gallery on Done.
     */
    private GPUImage filterUtils;
    /**
     * Replaced each time filter31 or filter32 is tapped. The new processor wraps the filter that
     * is about to render the preview.
     */
    private FilterProcessor filterProcessor;
    /**
     * Its maximum switches between 512 on the saturation tab and 225 on the color tab.
     * applySaturation divides its progress by 256.
     */
    SeekBar saturationBar;
    int tickCount;
    /**
     * Loaded once from R.anim.anim1. It is replayed on both top buttons whenever a tool relabels
     * them.
     */
    Animation fadeAnimation;
    Random random;
    /**
     * Layer that stickers and text are drawn on. onCreate creates it in code, and Apply and the
     * tool buttons call clearSelection on it.
     */
    StickerView stickerView;
    private HorizontalScrollView panelScroll1;
    private HorizontalScrollView panelScroll2;
    private HorizontalScrollView panelScroll3;
    private HorizontalScrollView panelScroll4;
    private HorizontalScrollView panelScroll5;
    private HorizontalScrollView panelScroll6;
    /**
     * Sized in raw pixels to the committed bitmap. captureView renders this layout to produce the
     * image that Apply commits and Done saves.
     */
    RelativeLayout canvasLayout;
    /**
     * Thumbnail strips rebuilt on demand: stickerLayout1 holds the frames, stickerLayout2 the
     * selected sticker category. Each is looked up again every time it is filled.
     */
    LinearLayout stickerLayout1;
    LinearLayout stickerLayout2;
    GestureDetector gestureDetector;
    /**
     * These two labels carry the editor's state. modeButton names the open tool. nextButton reads
     * applyLabel inside a tool and doneLabel on the main strip, and onClick compares both texts
     * case-insensitively to pick its path.
     */
    private Button modeButton;
    private Button nextButton;
    /**
     * Text dialog styling state. showNameDialog resets font and alignment to 0 and color to -1
     * every time it opens.
     */
    int textFontIndex;
    int textColorIndex;
    int textStyleIndex;
    int textAlignIndex;
    /**
     * Looked up from the base context each time the text dialog opens.
     */
    InputMethodManager inputMethodManager;
    Bitmap textBitmap;
    int colorMode;
    int pickedColor;
    int presetIndex;
    int saturationProgress;
    int selectedPosition;
    int textColor;
    int textureChanged;
    Bitmap sourceBitmap;

    /**
     * Builds the whole editor. Constants.secondBitmap must be non-null on entry: its width and
     * height are read without a check to size the canvas, so a null there makes onCreate throw.
     */
    @SuppressLint({ "NewApi", "ClickableViewAccessibility" }) @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d001243);

        overlayLayout = (RelativeLayout) findViewById(R.id.relativeLayouts3);
        // A fresh StickerView replaces whatever the layout declared inside overlayLayout. Every
        // sticker and text added later goes into this one instance.
        stickerView = new StickerView(this, null);
        overlayLayout.removeAllViews();
        overlayLayout.addView(stickerView);
        // Touches on the sticker layer go to EditorTouchListener, which receives this activity.
        stickerView.setOnTouchListener(new EditorTouchListener(this));
        // The gesture detector is built from a listener that also receives this activity; in the
        // code here nothing feeds it events directly.
        gestureDetector = new GestureDetector(new DeleteDialogGestureListener(this));
        // Create the fade animation.
        fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim1);
        
        // Create the interstitial ad and register the listener.
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from string resources. AdClosedListener gets this activity so it
        // can act when an ad closes.
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdClosedListener(this));     
        loadInterstitialAd();

        // Offline, the banner's height is forced to 0 so it takes no space and no request is sent.
        // Online, one request is made.
        if (!Constants.isNetworkAvailable(this)) {
        	bannerAd = (AdView) findViewById(R.id.banner);
        	// bannerAd is assigned on both branches, so onPause, onResume and onDestroy always
        	// find it set after onCreate.
        	bannerAd.getLayoutParams().height = 0;
        } else {
        	// Request the banner ad.
            bannerAd = (AdView) findViewById(R.id.banner);
             // addTestDevice with DEVICE_ID_EMULATOR makes emulator requests receive test ads;
             // physical devices still get live ones.
             AdRequest adRequest = new AdRequest.Builder()
	         .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
	         bannerAd.loadAd(adRequest);
        }
        // The six horizontal strips, as the onClick branches use them: panelScroll2 is the main
        // tool strip; panelScroll1 effects; panelScroll3 frames; panelScroll4 crop ratios;
        // panelScroll5 sticker categories; panelScroll6 the items of one category.
        panelScroll1 = (HorizontalScrollView) findViewById(R.id.hsc4);
        panelScroll3 = (HorizontalScrollView) findViewById(R.id.hsc3);
        panelScroll5 = (HorizontalScrollView) findViewById(R.id.hsc6);
        panelScroll6 = (HorizontalScrollView) findViewById(R.id.hsc7);
        panelScroll4 = (HorizontalScrollView) findViewById(R.id.hsc5);
        panelScroll2 = (HorizontalScrollView) findViewById(R.id.hsc2);
        // modeButton shows the current tool's title; nextButton is the Apply or Done button whose
        // click runs case R.id.button1.
        modeButton = (Button) findViewById(R.id.button1s);
        nextButton = (Button) findViewById(R.id.button1);
        canvasLayout = (RelativeLayout) findViewById(R.id.relativeLayouts2);
        // effectLayout1 belongs to the orientation tool and effectLayout2 to the saturation tool;
        // Apply and Back hide both.
        effectLayout1 = (LinearLayout) findViewById(R.id.lins7);
        effectLayout2 = (LinearLayout) findViewById(R.id.lins8);
       

        // Initialize and register all views as click listener.
        cropView = (CropImageView) findViewById(R.id.cropImageView1);
        findViewById(R.id.button1).setOnClickListener(this);

        // Main strip tool buttons. Each matching case in onClick opens one tool and switches
        // nextButton to applyLabel.
        findViewById(R.id.imageView_1).setOnClickListener(this);
        findViewById(R.id.imageView_3).setOnClickListener(this);
        findViewById(R.id.imageView_5).setOnClickListener(this);

        findViewById(R.id.imageView_4).setOnClickListener(this);


        findViewById(R.id.imageView_7).setOnClickListener(this);

        findViewById(R.id.imageView_2).setOnClickListener(this);
        findViewById(R.id.imageView_6).setOnClickListener(this);

        // Orientation tool buttons. In onClick order: rotate with a decreasing step, rotate with
        // an increasing step, vertical flip, horizontal flip.
        findViewById(R.id.imageViewNum_1).setOnClickListener(this);
        findViewById(R.id.imageViewNum_2).setOnClickListener(this);
        findViewById(R.id.imageViewNum_3).setOnClickListener(this);
        findViewById(R.id.imageViewNum_4).setOnClickListener(this);

        // Saturation and color tabs of the saturation tool. The fields below keep references to
        // the same two views so their backgrounds can be swapped.
        findViewById(R.id.textView2).setOnClickListener(this);
        findViewById(R.id.textView4).setOnClickListener(this);
        saturationTab = (TextView) findViewById(R.id.textView2);
        colorTab = (TextView) findViewById(R.id.textView4);
        findViewById(R.id.button1).setOnClickListener(this);

        // Crop ratio buttons. Each only changes cropView's frame; nothing is cut until Apply calls
        // getCroppedBitmap.
        findViewById(R.id.imageViews_1).setOnClickListener(this);
        findViewById(R.id.imageViews_4).setOnClickListener(this);
        findViewById(R.id.imageViews_5).setOnClickListener(this);
        findViewById(R.id.imageViews_6).setOnClickListener(this);
        findViewById(R.id.imageViews_7).setOnClickListener(this);
        findViewById(R.id.imageViews_8).setOnClickListener(this);
        findViewById(R.id.imageViews_2).setOnClickListener(this);
        findViewById(R.id.imageViews_9).setOnClickListener(this);
        findViewById(R.id.imageViews_3).setOnClickListener(this);

        // Animate the buttons.

        modeButton.setText(Constants.splashTitle);
        // The editor opens on the main strip, so the labels start as splashTitle and doneLabel.
        // Apply and Back restore the same pair.
        nextButton.setText(Constants.doneLabel);
        modeButton.startAnimation(fadeAnimation);
        nextButton.startAnimation(fadeAnimation);

        // Registers 33 names, each with its FilterType. The filter buttons in onClick read
        // FilterRegistry.filters by positions 0 through 32, so the count and order of these calls
        // and those positions have to stay in step.
        filterRegistry = new FilterRegistry();
        filterRegistry.addFilter("1977",
                FilterType.I_1977);
        filterRegistry.addFilter("Amaro",
                FilterType.I_AMARO);
        filterRegistry.addFilter("Brannan",
                FilterType.I_BRANNAN);
        filterRegistry
                .addFilter("Earlybird", FilterType.I_EARLYBIRD);
        filterRegistry.addFilter("Hefe", FilterType.I_HEFE);
        filterRegistry.addFilter("Hudson",
                FilterType.I_HUDSON);
        filterRegistry.addFilter("Inkwell",
                FilterType.I_INKWELL);
        filterRegistry.addFilter("Lomo", FilterType.I_LOMO);
        filterRegistry
                .addFilter("LordKelvin", FilterType.I_LORDKELVIN);
        filterRegistry.addFilter("Nashville",
                FilterType.I_NASHVILLE);
        filterRegistry.addFilter("Rise", FilterType.I_RISE);
        filterRegistry
                .addFilter("Sierra", FilterType.I_SIERRA);
        filterRegistry.addFilter("sutro",
                FilterType.I_SUTRO);
        filterRegistry.addFilter("Toaster",
                FilterType.I_TOASTER);
        filterRegistry.addFilter("Valencia",
                FilterType.I_VALENCIA);
        filterRegistry.addFilter("Walden",
                FilterType.I_WALDEN);
        filterRegistry.addFilter("Xproll",
                FilterType.I_XPROII);
        // From here the entries are general adjustment and effect filters rather than the named
        // presets above.
        filterRegistry.addFilter("Contrast", FilterType.CONTRAST);
        filterRegistry.addFilter("Brightness", FilterType.BRIGHTNESS);
        filterRegistry.addFilter("Sepia", FilterType.SEPIA);
        filterRegistry
                .addFilter("Vignette", FilterType.VIGNETTE);
        filterRegistry.addFilter("ToneCurve",
                FilterType.TONE_CURVE);
        filterRegistry.addFilter("Lookup (Amatorka)",
                FilterType.LOOKUP_AMATORKA);
        filterRegistry.addFilter("SOBEL_EDGE_DETECTION",
                FilterType.SOBEL_EDGE_DETECTION);
        filterRegistry.addFilter("SHARPEN",
                FilterType.SHARPEN);
        filterRegistry.addFilter("GRAYSCALE", FilterType.GRAYSCALE);
        filterRegistry
                .addFilter("FILTER_GROUP", FilterType.FILTER_GROUP);
        filterRegistry
                .addFilter("Posterize", FilterType.POSTERIZE);
        filterRegistry.addFilter("Invert",
                FilterType.INVERT);
        filterRegistry.addFilter("Hue", FilterType.HUE);
        filterRegistry.addFilter("Monochrome",
                FilterType.MONOCHROME);
        filterRegistry.addFilter("Emboss",
                FilterType.EMBOSS);
        filterRegistry.addFilter("Highlight Shadow",
                FilterType.HIGHLIGHT_SHADOW);



        // imageViewText1 and filter2 through filter32 each render one registry entry over the
        // committed bitmap.
        findViewById(R.id.imageViewText1).setOnClickListener(this);
        findViewById(R.id.filter2).setOnClickListener(this);
        findViewById(R.id.filter3).setOnClickListener(this);
        findViewById(R.id.filter4).setOnClickListener(this);
        findViewById(R.id.filter5).setOnClickListener(this);
        findViewById(R.id.filter6).setOnClickListener(this);
        findViewById(R.id.filter7).setOnClickListener(this);
        findViewById(R.id.filter8).setOnClickListener(this);
        findViewById(R.id.filter9).setOnClickListener(this);

        findViewById(R.id.filter10).setOnClickListener(this);
        findViewById(R.id.filter11).setOnClickListener(this);
        findViewById(R.id.filter12).setOnClickListener(this);
        findViewById(R.id.filter13).setOnClickListener(this);
        findViewById(R.id.filter14).setOnClickListener(this);
        findViewById(R.id.filter15).setOnClickListener(this);
        findViewById(R.id.filter16).setOnClickListener(this);
        findViewById(R.id.filter17).setOnClickListener(this);
        findViewById(R.id.filter18).setOnClickListener(this);

        findViewById(R.id.filter19).setOnClickListener(this);
        findViewById(R.id.filter20).setOnClickListener(this);
        findViewById(R.id.filter21).setOnClickListener(this);
        findViewById(R.id.filter22).setOnClickListener(this);
        findViewById(R.id.filter23).setOnClickListener(this);
        findViewById(R.id.filter24).setOnClickListener(this);
        findViewById(R.id.filter25).setOnClickListener(this);
        findViewById(R.id.filter26).setOnClickListener(this);
        findViewById(R.id.filter27).setOnClickListener(this);
        findViewById(R.id.filter28).setOnClickListener(this);
        findViewById(R.id.filter29).setOnClickListener(this);
        findViewById(R.id.filter30).setOnClickListener(this);
        findViewById(R.id.filter31).setOnClickListener(this);
        findViewById(R.id.filter32).setOnClickListener(this);


        // Sticker category buttons. Each fills the shared item strip with one category's
        // thumbnails and opens it.
        findViewById(R.id.imageViewsStick_1).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_2).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_3).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_4).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_5).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_6).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_7).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_8).setOnClickListener(this);

        findViewById(R.id.imageViewsStick_9).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_10).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_11).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_12).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_13).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_14).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_15).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_16).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_17).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_18).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_19).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_20).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_21).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_22).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_23).setOnClickListener(this);
        findViewById(R.id.imageViewsStick_24).setOnClickListener(this);




        // Three stacked image views: previewImageView is the main preview, saturationImage the
        // saturation preview, previewImage a third view that the tools keep hidden.
        previewImageView = (ImageView ) this.findViewById(R.id.imageViews1);
        saturationImage = (ImageView ) this.findViewById(R.id.imageViews2);
        previewImage = (ImageView ) this.findViewById(R.id.imageViews3);
        // Created once and reused for every filter preview and for the final save.
        filterUtils = new GPUImage(
                this);

        // The canvas takes the bitmap's raw pixel size, not a size scaled to the screen: a 1080 by
        // 1440 bitmap makes the layout 1080 by 1440 pixels.
        previewImageView.setImageBitmap(Constants.secondBitmap);
        imageWidth = Constants.secondBitmap.getWidth();
        imageHeight = Constants.secondBitmap.getHeight();
        canvasLayout.getLayoutParams().height = imageHeight;
        canvasLayout.getLayoutParams().width = imageWidth; 
        // Nothing is rotated yet, so the rotated size starts equal to the original.
        rotatedWidth = imageWidth;
        rotatedHeight = imageHeight;
        // Seek bar moves go to SeekBarChangeListener, built with this activity.
        saturationBar = (SeekBar) this.findViewById(R.id.seekBar2);
        saturationBar
                .setOnSeekBarChangeListener(new SeekBarChangeListener(this));
    }


    /**
     * Rebuilds the saturation preview from the committed Constants.secondBitmap on every call, so
     * moving the bar back and forth never compounds earlier changes. Does nothing while that
     * bitmap is null. Package-private, so helper classes in this package that hold the activity
     * can call it.
     */
    final void applySaturation() {
        if (Constants.secondBitmap != null) {
            // Progress is scaled so that 256 is neutral. With a maximum of 512: progress 0 gives 0
            // (grey), 256 gives 1.0 (unchanged) and 512 gives 2.0 (stronger color). With the color
            // tab's maximum of 225, the top value is 225/256, about 0.88.
            final float f = saturationBar.getProgress() / 256.0f;
            Bitmap bmp = this.saturate(Constants.secondBitmap, f);
            saturationImage.setImageBitmap(bmp);
        }
    }

    /**
     * Draws src once at the origin through a saturation color filter onto a new ARGB_8888 bitmap
     * of the same size. src is only read, and every call allocates a full-size bitmap.
     */
    private Bitmap saturate(Bitmap src, float sat) {
        Bitmap bmpResult = Bitmap.createBitmap(src.getWidth(),
                src.getHeight(), Config.ARGB_8888);
        Canvas c = new Canvas(bmpResult);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // ColorMatrix.setSaturation treats 0 as full greyscale and 1 as the identity; values above
        // 1 push colors further from grey.
        cm.setSaturation(sat);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(src, 0, 0, paint);
        return bmpResult;
    }


    /**
     * Renders a view into a new ARGB_8888 bitmap of its size. Pixels the view does not paint stay
     * transparent, which is why callers trim with color 0 afterwards.
     */
    public static Bitmap captureView(View view) {
        Bitmap bmp;
        // A view that has never been measured is measured, then laid out at the origin so it has
        // bounds to draw into. Otherwise its current width, height and position are reused.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            bmp = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            // layout must come before draw: draw renders within the bounds layout assigns.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
        } else {
            // For a view already on screen, the bitmap matches its current laid-out size, for
            // example a canvas of 800 by 600 gives an 800 by 600 bitmap.
            bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());
            view.draw(c);
        }
        return bmp;
    }
    
    /**
     * Mirrors src through a scale matrix. VERTICAL swaps top and bottom; HORIZONTAL swaps left and
     * right. Any other orientation, null included, returns src itself without allocating.
     */
    public static Bitmap flipBitmap(Bitmap src, Orientation orientation) {
        Matrix matrix = new Matrix();
        if (orientation == Orientation.VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        } else if (orientation == Orientation.HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return src;
        }

        // A mirror keeps the dimensions, so the new bitmap has src's size. The filter flag enables
        // smoothing while the matrix is applied.
        src = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                src.getHeight(), matrix, true);
        return src;
    }

    /**
     * Crops away every outer row and column whose pixels all equal color, scanning a row-major
     * copy of the pixels. If every pixel matches, all four trims stay 0 and the full-size bitmap
     * comes back instead of an empty one. Example, 4 by 3 bitmap whose other-colored pixels sit at
     * indexes 5 and 6: top 5/4 = 1, bottom (11-6)/4 = 1, left 5%4 = 1, right 4-1-(6%4) = 1, giving
     * a 2 by 1 result starting at (1,1).
     */
    public static Bitmap trimBorderColor(Bitmap originalBitmap, int color) {
        // The whole image is copied into an int array of ARGB values, so a 1000 by 1000 bitmap
        // takes about 4 MB extra during the call.
        int[] pixels = new int[originalBitmap.getHeight()*originalBitmap.getWidth()];
        originalBitmap.getPixels(pixels, 0, originalBitmap.getWidth(), 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());

        //Remove Top
        int trimTop = 0;
        // The first non-matching pixel in row-major order sets the top trim: its row index is the
        // number of fully matching rows above it.
        for(int i=0;i<pixels.length;i++) {
            if (pixels[i] != color) {
                trimTop = i/originalBitmap.getWidth();
                break;
            }
        }

        //Remove Left
        int trimLeft = 0;
        // Scans column by column from the left, each column top to bottom, and stops at the first
        // column that holds a non-matching pixel.
        loop:for(int j=0;j<originalBitmap.getWidth();j++) {
            for(int i=j;i<pixels.length;i+=originalBitmap.getWidth()) {
                if (pixels[i] != color) {
                    trimLeft = i%originalBitmap.getWidth();
                    break loop;
                }
            }
        }

        //Remove Bottom
        int trimBottom = 0;
        // The last non-matching pixel sets the bottom trim: its distance from the final index,
        // divided by the width, is the count of fully matching rows below it.
        for(int i=pixels.length-1;i>=0;i--) {
            if (pixels[i] != color) {
                trimBottom = (pixels.length-1-i)/originalBitmap.getWidth();
                break;
            }
        }

        //Remove Right
        int trimRight = 0;
        // j starts at the final pixel and steps back one at a time. Its first width values are the
        // bottom-row pixels from right to left, and each walks its column upward, so the first hit
        // lies in the rightmost column that has a non-matching pixel.
        loop:for(int j=pixels.length-1;j>=0;j--) {
            for(int i=j;i>=0;i-=originalBitmap.getWidth()) {
                if (pixels[i] != color) {
                    trimRight = originalBitmap.getWidth() - 1 - (i%originalBitmap.getWidth());
                    break loop;
                }
            }
        }

        // The kept region spans from trimLeft and trimTop to the opposite trims. It is cut from
        // the original bitmap, not from the pixel copy.
        return Bitmap.createBitmap(originalBitmap, trimLeft, trimTop, originalBitmap.getWidth()-trimLeft-trimRight, originalBitmap.getHeight()-trimTop-trimBottom);
    }

    /**
     * Quarter-turn counter kept within 0..3 by incrementRotation and decrementRotation. Apply and
     * Back reset it to 0, so a new rotation starts from the committed orientation.
     */
    private int rotationStep = 0;

    /**
     * Adds one step and wraps 3 back to 0; four presses return to the start.
     */
    private void incrementRotation() {
        rotationStep++;
        if (rotationStep == 4) {
            rotationStep = 0;
        }
    }

    /**
     * Counts passes through the nextButton branch for countNextClick. It is never reset.
     */
    private int nextClickCount = 0;
    /**
     * Set by countNextClick on each pass through the nextButton branch. Its other readers are
     * outside the code here.
     */
    Boolean showAdOnSave = true;
    /**
     * Angle fed to the rotation matrix. Both rotate buttons overwrite it before each use.
     */
    private float rotationAngle = 90f;
    /**
     * True while the saturation tool's color tab is active: textView4 sets it, while imageView_2
     * and textView2 clear it.
     */
    Boolean colorTabSelected = false;
    int presetValue = 9;
    int offsetValue = 0;
    int fillColor = Color.YELLOW;

    /**
     * Maps the press count to showAdOnSave. Checked count by count, it is true only on presses 1,
     * 5 and 9; on every other count, including every press past 12, it is false.
     */
    private void countNextClick() {

        nextClickCount++;
        if (nextClickCount == 1) {
            showAdOnSave = true;
        } else if (nextClickCount == 2) {
            showAdOnSave = false;
        } else if (nextClickCount == 3) {
            showAdOnSave = false;
        } else if (nextClickCount == 4) {
            showAdOnSave = false;
        } else if (nextClickCount == 5) {
            showAdOnSave = true;
        } else if (nextClickCount == 6) {
            showAdOnSave = false;
        } else if (nextClickCount == 7) {
            showAdOnSave = false;
        } else if (nextClickCount == 8) {
            showAdOnSave = false;
        } else if (nextClickCount == 9) {
            showAdOnSave = true;
        } else if (nextClickCount == 10) {
            showAdOnSave = false;
        } else if (nextClickCount == 11) {
            showAdOnSave = false;
        } else if (nextClickCount == 11) {
            showAdOnSave = true;
        } else if (nextClickCount == 12) {
            showAdOnSave = false;
        } else {
            showAdOnSave = false;
        }
    }

    /**
     * Removes one step and wraps 0 back to 3, so the first rotate-left press from the start lands
     * on step 3.
     */
    private void decrementRotation() {
        rotationStep--;
        if (rotationStep == -1) {
            rotationStep = 3;
        }
    }

    /**
     * Fills colorGrid with the ids in Constants.textStyleIds and sends item taps to
     * ColorItemClickListener. Must run after showNameDialog has looked colorGrid up, because the
     * field is null until then.
     */
    protected void showColorGrid() {
        final FilterAdapter adapter = new FilterAdapter(
                getApplicationContext(), Constants.textStyleIds);
        colorGrid.setAdapter(adapter);
        colorGrid.setOnItemClickListener(new ColorItemClickListener(this));

    }

    /**
     * Views of the text dialog. showNameDialog reassigns all of them on each opening, so they
     * refer to the most recent dialog.
     */
    GridView colorGrid;
    EditText nameInput;
    ListView fontList;
    ImageAdapter textureAdapter;
    TextView fontPreview1;
    TextView clearTextButton;
    LinearLayout texturePanel;
    RelativeLayout textBackground;
    GridView textureGrid;
    Button fontButton1;
    Button fontButton2;
    Button fontButton3;
    Button fontButton4;
    Button fontButton5;
    Button fontButton6;

    ImageView backgroundColorButton;
    ImageView saveTextButton;


    /**
     * Opens a full-screen dialog for typing and styling a text label. It resets the styling
     * indexes, binds each dialog view to a field, attaches listeners, then shows the dialog. The
     * dialog is cancelable, and the save button's listener receives the dialog itself.
     */
    private void showNameDialog() {
        final Dialog nameDialog = new Dialog(PhotoEditActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        nameDialog.setContentView(R.layout.d001124);
        nameDialog.setCancelable(true);
        nameDialog.setTitle(" Edit Your Name : ");
        // Each opening starts from font 0, alignment 0 and color -1, whatever was picked last
        // time.
        textFontIndex = 0;
        textColorIndex = -1;
        textAlignIndex = 0;
        // On the first opening fontPreview1 is still null, so this throws and the empty catch
        // absorbs it. On later openings it clears focus from the previous dialog's preview before
        // the field is reassigned.
        try {
            fontPreview1.clearFocus();
        } catch (Exception e) {
        }
        // Keyboard service used by the focus listener below, which gets this activity and hides
        // the keyboard when focus leaves.
        inputMethodManager = (InputMethodManager) getBaseContext().getSystemService(
                INPUT_METHOD_SERVICE);
        nameInput = (EditText) nameDialog.findViewById(R.id.editText1);
        fontPreview1 = (TextView) nameDialog.findViewById(R.id.textViewFont1);
        clearTextButton = (TextView) nameDialog.findViewById(R.id.textViewFont2);
        fontList = (ListView) nameDialog.findViewById(R.id.listViewText1);
        texturePanel = (LinearLayout) nameDialog.findViewById(R.id.linearText3);
        colorGrid = (GridView) nameDialog
                .findViewById(R.id.gv_color_effects);
        fontButton1 = (Button) nameDialog.findViewById(R.id.btnText1);
        fontButton2 = (Button) nameDialog.findViewById(R.id.btnText2);
        fontButton3 = (Button) nameDialog.findViewById(R.id.btnText3);
        fontButton4 = (Button) nameDialog.findViewById(R.id.buttonText4);
        fontButton5 = (Button) nameDialog.findViewById(R.id.buttonText5);
        fontButton6 = (Button) nameDialog.findViewById(R.id.buttonText6);
        saveTextButton = (ImageView) nameDialog
                .findViewById(R.id.imageViewText3);
        textBackground = (RelativeLayout) nameDialog
                .findViewById(R.id.relativeText1);
        backgroundColorButton = (ImageView) nameDialog
                .findViewById(R.id.imageViewText2);
        // A label equal to "My Name", in any letter case, shows the placeholder abcd and leaves
        // the input empty. Any other saved label is preloaded into both the preview and the input.
        if (Constants.myNameLabel.equalsIgnoreCase("My Name")) {
            fontPreview1.setText("abcd");
        } else {
            fontPreview1.setText(Constants.myNameLabel);
            nameInput.setText(Constants.myNameLabel);
        }
        backgroundColorButton.setOnClickListener(new ColorPickerClickListener(this));
        textureGrid = (GridView) nameDialog
                .findViewById(R.id.gridViewText1);
        // Text edits go to TextSizeWatcher, which receives this activity.
        nameInput.addTextChangedListener(new TextSizeWatcher(this));

        nameInput.setOnFocusChangeListener(new FocusLostHideKeyboardListener(this));

        // Fonts are listed from Constants.fontFiles; a tap goes to FontItemClickListener.
        fontList.setAdapter(new FontListAdapter(this,
                Constants.fontFiles));
        fontList.setOnItemClickListener(new FontItemClickListener(this));

        // Called only at this point, after colorGrid has been found in this dialog.
        showColorGrid();
        clearTextButton.setOnClickListener(new ClearTextClickListener(this));
        fontButton1.setOnClickListener(new ShowFirstTabClickListener(this));
        fontButton2.setOnClickListener(new ShowSecondTabClickListener(this));
        fontButton3.setOnClickListener(new ShowThirdTabClickListener(this));
        // The texture grid lists Constants.textGroupTwoIds; TextureItemClickListener handles its
        // taps.
        textureAdapter = new ImageAdapter(
                getApplicationContext(), Constants.textGroupTwoIds);
        textureGrid.setAdapter(textureAdapter);
        fontButton4.setOnClickListener(new PresetZeroClickListener(this));
        fontButton5.setOnClickListener(new PresetOneClickListener(this));
        fontButton6.setOnClickListener(new PresetTwoClickListener(this));
        textureGrid.setOnItemClickListener(new TextureItemClickListener(this));
        // The save button's listener gets both the activity and the dialog, so it can read the
        // text state and deal with the dialog.
        saveTextButton.setOnClickListener(new SaveTextDialogClickListener(this, nameDialog));
        nameDialog.show();
    }


    /**
     * Routes every registered click by view id. Each case body has its own try with an empty
     * catch, so a failure inside a case, such as a null bitmap or a missing view, is dropped and
     * the screen stays as far as that case got before it threw.
     */
    @SuppressLint({ "InflateParams", "CutPasteId" }) @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Same preview path as the filter thumbnails below, reading registry index 21.
            case R.id.imageViewText1:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(21))));
                } catch (Exception e) {
                }
                break;

            // Commits or saves, as the labels decide. With applyLabel showing, a tool is open and
            // gets committed; otherwise the main strip is showing and the picture is saved.
            // isFiltered is cleared first, so Back after this press no longer returns into a
            // sticker category.
            case R.id.button1: try { 
                Constants.isFiltered = false;
                if (nextButton.getText().toString().equalsIgnoreCase(Constants.applyLabel)) {
                    // The crop tool sets modeButton to adjustmentLabel, so this branch commits the
                    // crop; every other open tool takes the else branch.
                    if (modeButton.getText().toString().equalsIgnoreCase(Constants.adjustmentLabel)) {
                        panelScroll4.setVisibility(View.GONE);
                        panelScroll2.setVisibility(View.VISIBLE);
                        cropView.setVisibility(View.GONE);
                        previewImageView.setVisibility(View.VISIBLE);
                        previewImage.setVisibility(View.GONE);
                        // The crop result becomes the committed bitmap and the canvas is resized
                        // to it: a 1000 by 800 image cropped to an 800 by 800 square shrinks the
                        // canvas to 800 by 800.
                        Constants.secondBitmap = cropView
                                .getCroppedBitmap();
                        previewImageView.setImageBitmap(Constants.secondBitmap);
                        imageWidth = Constants.secondBitmap
                                .getWidth();
                        imageHeight = Constants.secondBitmap
                                .getHeight();
                        canvasLayout.getLayoutParams().height = imageHeight;
                        canvasLayout.getLayoutParams().width = imageWidth;
                        modeButton.setText(Constants.splashTitle);
                        nextButton.setText(Constants.doneLabel);
                        modeButton.startAnimation(fadeAnimation);
                        nextButton.startAnimation(fadeAnimation);
                        Constants.isCropped = false;

                        Constants.isRotated = false;
                        // A rotation preview made before the crop is dropped, and the next
                        // rotation starts again from step 0.
                        rotationStep = 0;

                    } else {

                        // Every other tool commits by rendering canvasLayout as it currently
                        // looks. The on-screen preview, not a separately kept bitmap, becomes the
                        // new Constants.secondBitmap.
                        Constants.secondBitmap = captureView(canvasLayout);
                        panelScroll6.setVisibility(View.GONE);
                        panelScroll5.setVisibility(View.GONE);
                        panelScroll2.setVisibility(View.VISIBLE);
                        panelScroll1.setVisibility(View.GONE);
                        effectLayout1.setVisibility(View.GONE);
                        panelScroll3.setVisibility(View.GONE);
                        panelScroll5.setVisibility(View.GONE);
                        panelScroll4.setVisibility(View.GONE);
                        effectLayout2.setVisibility(View.GONE);
                        // Back on the main strip, only panelScroll2 and the main preview stay
                        // visible.
                        saturationImage.setVisibility(View.GONE);
                        previewImageView.setVisibility(View.VISIBLE);
                      
                        modeButton.setText(Constants.splashTitle);
                        nextButton.setText(Constants.doneLabel);
                        modeButton.startAnimation(fadeAnimation);
                        nextButton.startAnimation(fadeAnimation);
                        Constants.isCropped = false;

                      
                        Constants.isRotated = false;
                        previewImage.setVisibility(View.GONE);
                        rotationStep = 0;
                        stickerView.clearSelection();
                        // Trims outer rows and columns that are entirely color 0, fully
                        // transparent in ARGB, from the capture. The next edit and the canvas size
                        // then start from the image's own bounds.
                        Constants.secondBitmap = trimBorderColor(Constants.secondBitmap, 0);
                        previewImageView.setImageBitmap(Constants.secondBitmap);

                    }
                    
                } else {
                    // Done on the main strip: capture and trim as in the Apply branch, then save
                    // under a file name made of the current time in milliseconds followed by .jpg.
                    Constants.secondBitmap = captureView(canvasLayout);
                    Constants.isCropped = false;

                    Constants.isRotated = false;
                    Constants.secondBitmap = trimBorderColor(Constants.secondBitmap, 0);
                    Constants.savedImagePath = System.currentTimeMillis()+".jpg";
                    // GPUImage.saveToPictures writes the bitmap into a gallery folder named by
                    // Constants.splashTitle and reports completion to SaveCompleteListener.
                    filterUtils.saveToPictures(
                            Constants.secondBitmap,
                            Constants.splashTitle,
                            Constants.savedImagePath,
                            new SaveCompleteListener(this));
                }
              
                // Runs after both Apply and Done. The counter behind showAdOnSave advances on
                // every pass that gets this far, but is skipped when an earlier step threw.
                overlayLayout.setVisibility(RelativeLayout.GONE);
                countNextClick();
            }
            
        catch (Exception e) {
        }
		break;
            // Effects tool: shows the filter strip over the main preview. Its thumbnails render
            // previews without committing them.
            case R.id.imageView_1:try {
                panelScroll2.setVisibility(View.GONE);
                panelScroll1.setVisibility(View.VISIBLE);
                cropView.setVisibility(View.GONE);

                previewImageView.setVisibility(View.VISIBLE);
                overlayLayout.setVisibility(RelativeLayout.GONE);
                previewImage.setVisibility(View.GONE);
                // Every tool sets isCropped to true to mark that a tool strip is open.
                // onBackPressed then returns to the main strip instead of offering to leave.
                modeButton.setText(Constants.effectsLabel);
                nextButton.setText(Constants.applyLabel);
                modeButton.startAnimation(fadeAnimation);
                nextButton.startAnimation(fadeAnimation);
                Constants.isCropped = true;
                stickerView.clearSelection();
            }
        catch (Exception e) {
            }

		break;

            // Saturation tool: opens on the saturation tab with maximum 512 and shows the
            // committed bitmap in saturationImage, with the main preview hidden.
            case R.id.imageView_2:
                try {
                    colorTabSelected = false;
                    // Restores the saturation tab's range in case the color tab narrowed it to 225
                    // during an earlier visit.
                    saturationBar.setMax(512);
                    panelScroll2.setVisibility(View.GONE);
                    effectLayout2.setVisibility(View.VISIBLE);
                    saturationImage.setVisibility(View.VISIBLE);
                    overlayLayout.setVisibility(RelativeLayout.GONE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.GONE);
                    previewImage.setVisibility(View.GONE);
                    saturationImage.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.saturationLabel);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    Constants.isCropped = true;
                    stickerView.clearSelection();
                } catch (Exception e) {
                }
                break;

            // Frames tool. Its thumbnail strip is rebuilt on every opening from
            // Constants.smallOverlayIds, and the old thumbnails are removed first so repeated
            // openings do not duplicate them.
            case R.id.imageView_3:
                try {
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll3.setVisibility(View.VISIBLE);
                    overlayLayout.setVisibility(RelativeLayout.GONE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.framesLabel);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    // Looked up every time rather than kept from onCreate.
                    stickerLayout1 = (LinearLayout) findViewById(R.id.lins3);
                    try {
                        stickerLayout1.removeAllViews();
                    } catch (Exception e) {
                    }
                    // One clickable thumbnail per frame resource.
                    for (int i = 0; i < Constants.smallOverlayIds.length; i++) {
                        // The item layout is inflated with a null parent, so the layout parameters
                        // declared on its root are not applied.
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        // The tag holds the array index, which ImageTagClickListener reads back to
                        // learn which frame was picked.
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.smallOverlayIds[i]);
                        stickerLayout1.addView(itemView);
                        itemImage.setOnClickListener(new ImageTagClickListener(this));
                    }
                    Constants.isCropped = true;
                    stickerView.clearSelection();
                } catch (Exception e) {
                }
                break;

            // Orientation tool: shows the rotate and flip strip over the main preview. Its buttons
            // change only the preview until Apply captures it.
            case R.id.imageView_4:
                try {
                    panelScroll2.setVisibility(View.GONE);
                    effectLayout1.setVisibility(View.VISIBLE);
                    overlayLayout.setVisibility(RelativeLayout.GONE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImage.setVisibility(View.GONE);
                    modeButton.setText(Constants.orientationLabel);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    Constants.isCropped = true;
                    stickerView.clearSelection();
                } catch (Exception e) {
                }
                break;

            // Stickers tool: shows the category strip and the sticker layer. isFiltered stays
            // false until a category is picked.
            case R.id.imageView_5:
                try {
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.VISIBLE);
                    overlayLayout.setVisibility(RelativeLayout.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.stickersLabel);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    Constants.isCropped = true;
                    stickerView.clearSelection();
                } catch (Exception e) {
                }
                break;

            // Text tool: shows the sticker layer and opens the text dialog. Unlike the other
            // tools, it hides no strip and plays no label animation.
            case R.id.imageView_6:
                try {
                    overlayLayout.setVisibility(RelativeLayout.VISIBLE);
                    modeButton.setText(Constants.addTextLabel);
                    nextButton.setText(Constants.applyLabel);
                    Constants.isCropped = true;
                    stickerView.clearSelection();
                    // If building the dialog throws, the labels have already switched to
                    // addTextLabel and applyLabel but no dialog appears.
                    showNameDialog();
                } catch (Exception e) {
                }
                break;

            // Crop tool: swaps the main preview for cropView and opens the ratio strip.
            case R.id.imageView_7:
                try {
                    // previewImageView is looked up again from the same id before being hidden.
                    previewImageView = (ImageView) findViewById(R.id.imageViews1);
                    previewImageView.setVisibility(View.GONE);
                    overlayLayout.setVisibility(RelativeLayout.GONE);
                    cropView.setVisibility(View.VISIBLE);
                    // cropView always gets the committed bitmap, so a crop ignores any uncommitted
                    // filter or rotation preview.
                    cropView.setImageBitmap(Constants.secondBitmap);
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll4.setVisibility(View.VISIBLE);
                    previewImage.setVisibility(View.GONE);
                    modeButton.setText(Constants.adjustmentLabel);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    Constants.isCropped = true;
                    stickerView.clearSelection();
                } catch (Exception e) {
                }
                break;

            // Each filter thumbnail renders the committed Constants.secondBitmap through a new
            // filter and shows only the result. Tapping several filters in turn replaces the
            // preview rather than stacking them, and the last one shown is what Apply captures.
            case R.id.filter2:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(1))));
                } catch (Exception e) {
                }
                break;
            // From filter2 to filter18, each thumbnail reads the registry at its own number minus
            // one.
            case R.id.filter3:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(2))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter4:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(3))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter5:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(4))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter6:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(5))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter7:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(6))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter8:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(7))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter9:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(8))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter10:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(9))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter11:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(10))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter12:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(11))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter13:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(12))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter14:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(13))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter15:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(14))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter16:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(15))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter17:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(16))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter18:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(17))));
                } catch (Exception e) {
                }
                break;
            // This button reads index 19 and filter21 reads index 0, so thumbnail numbers do not
            // map evenly onto registry positions.
            case R.id.filter19:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(19))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter20:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(20))));
                } catch (Exception e) {
                }
                break;
            // Reads the first registry entry, index 0.
            case R.id.filter21:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(0))));
                } catch (Exception e) {
                }
                break;
            // From filter22 to filter30, the thumbnail number equals the registry index.
            case R.id.filter22:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(22))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter23:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(23))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter24:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(24))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter25:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(25))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter26:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(26))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter27:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(27))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter28:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(28))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter29:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(29))));
                } catch (Exception e) {
                }
                break;
            case R.id.filter30:
                try {
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap,
                            FilterFactory.createFilter(this, FilterRegistry.filters.get(30))));
                } catch (Exception e) {
                }
                break;
            // The last two thumbnails also wrap the new filter in a FilterProcessor and call
            // adjust(100) on it before it renders the preview.
            case R.id.filter31:
                try {
                    GPUImageFilter filter = FilterFactory.createFilter(this,
                            FilterRegistry.filters.get(31));
                    // The processor replaces any earlier one, so filterProcessor always refers to
                    // the most recently tapped of these two filters.
                    filterProcessor = new FilterProcessor(filter);
                    if (filterProcessor != null) {
                        filterProcessor.adjust(100);
                    }
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap, filter));
                } catch (Exception e) {
                }
                break;
            // Same as filter31, using the last registry position, 32.
            case R.id.filter32:
                try {
                    GPUImageFilter filter = FilterFactory.createFilter(this,
                            FilterRegistry.filters.get(32));
                    filterProcessor = new FilterProcessor(filter);
                    if (filterProcessor != null) {
                        filterProcessor.adjust(100);
                    }
                    previewImageView.setImageBitmap(filterUtils.getBitmapWithFilterApplied(Constants.secondBitmap, filter));
                } catch (Exception e) {
                }
                break;

            // The crop mode buttons only reshape cropView's frame; the image is cut only when
            // Apply calls getCroppedBitmap.
            case R.id.imageViews_1:
                try {
                    cropView.setCropMode(CropMode.RATIO_FIT_IMAGE);
                } catch (Exception e) {
                }
                break;
            case R.id.imageViews_2:
                try {
                    cropView.setCropMode(CropMode.RATIO_FREE);
                } catch (Exception e) {
                }
                break;
            case R.id.imageViews_4:
                try {
                    cropView.setCropMode(CropMode.RATIO_1_1);
                } catch (Exception e) {
                }
                break;
            case R.id.imageViews_5:
                try {
                    cropView.setCropMode(CropMode.RATIO_3_4);
                } catch (Exception e) {
                }
                break;
            case R.id.imageViews_6:
                try {
                    cropView.setCropMode(CropMode.RATIO_4_3);
                } catch (Exception e) {
                }
                break;
            case R.id.imageViews_7:
                try {
                    cropView.setCropMode(CropMode.RATIO_9_16);
                } catch (Exception e) {
                }
                break;
            case R.id.imageViews_8:
                try {
                    cropView.setCropMode(CropMode.RATIO_16_9);
                } catch (Exception e) {
                }
                break;
            // The only ratio given as a number pair, 7 and 5, rather than a CropMode constant.
            case R.id.imageViews_9:
                try {
                    cropView.setCustomRatio(7, 5);
                } catch (Exception e) {
                }
                break;

            // First sticker category. Every category case follows the same steps: open the item
            // strip, retitle modeButton, and refill the shared strip with that category's
            // thumbnails.
            case R.id.imageViewsStick_1:
                try {
                    // isFiltered = true tells onBackPressed that a category is open, so Back
                    // returns to the category strip instead of the main strip.
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.animalStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    // All categories share the lins6 strip. It is emptied here and refilled from
                    // this category's id array, so only one category is listed at a time.
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    // One thumbnail per entry of Constants.stickerGroup1Ids, inflated from the
                    // same item layout the frames use.
                    for (int i = 0; i < Constants.stickerGroup1Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        // The tag holds the position in Constants.stickerGroup1Ids.
                        // AnimalStickerClickListener turns it back into the chosen sticker, so the
                        // array and the listener type must belong together.
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup1Ids[i]);
                        stickerLayout2.addView(itemView);
                        // Each thumbnail gets its own listener instance, built with this activity.
                        itemImage.setOnClickListener(new AnimalStickerClickListener(this));
                    }
                    // Still marks a tool as open, so Back from the category strip reaches the main
                    // strip afterwards.
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Birthday category: Constants.stickerGroup2Ids paired with
            // BirthdayStickerClickListener. Swapping only one of the two would make a tag index
            // point into the wrong array.
            case R.id.imageViewsStick_2:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.birthdayStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup2Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup2Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new BirthdayStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Business category: stickerGroup3Ids with BusinessStickerClickListener, listed in the
            // same shared strip.
            case R.id.imageViewsStick_3:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.businessStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup3Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup3Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new BusinessStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Christmas category: stickerGroup4Ids with ChristmasStickerClickListener.
            case R.id.imageViewsStick_4:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.christmasStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup4Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup4Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new ChristmasStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Easter category: stickerGroup5Ids with EasterStickerClickListener.
            case R.id.imageViewsStick_5:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.easterStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup5Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup5Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new EasterStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Emoticons category: stickerGroup6Ids with EmoticonsStickerClickListener.
            case R.id.imageViewsStick_6:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.emoticonsStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup6Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup6Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new EmoticonsStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Father's day category: stickerGroup7Ids with FatherDayStickerClickListener.
            case R.id.imageViewsStick_7:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.fatherDayStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup7Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup7Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new FatherDayStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Friendship category: stickerGroup8Ids with FriendshipStickerClickListener.
            case R.id.imageViewsStick_8:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.friendshipStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup8Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup8Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new FriendshipStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Fruits category: stickerGroup9Ids with FruitsStickerClickListener.
            case R.id.imageViewsStick_9:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.fruitsStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup9Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup9Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new FruitsStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Letters category: stickerGroup10Ids with LetterStickerClickListener.
            case R.id.imageViewsStick_10:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.letterStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup10Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup10Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new LetterStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Love category: stickerGroup11Ids with LoveStickerClickListener.
            case R.id.imageViewsStick_11:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.loveStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup11Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup11Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new LoveStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Mother's day category: stickerGroup12Ids with MotherDayStickerClickListener.
            case R.id.imageViewsStick_12:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.motherDayStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup12Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup12Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new MotherDayStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Music category: stickerGroup13Ids with MusicStickerClickListener.
            case R.id.imageViewsStick_13:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.musicStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup13Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup13Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new MusicStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Nature category: stickerGroup14Ids with NatureStickerClickListener.
            case R.id.imageViewsStick_14:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.natureStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup14Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup14Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new NatureStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Objects category: stickerGroup15Ids with ObjectStickerClickListener.
            case R.id.imageViewsStick_15:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.objectStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup15Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup15Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new ObjectStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Pins category: stickerGroup16Ids with PinsStickerClickListener.
            case R.id.imageViewsStick_16:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.pinsStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup16Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup16Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new PinsStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Ribbons category: stickerGroup17Ids with RibbonsStickerClickListener.
            case R.id.imageViewsStick_17:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.ribbonsStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup17Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup17Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new RibbonsStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Sport category: stickerGroup18Ids with SportStickerClickListener.
            case R.id.imageViewsStick_18:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.sportStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup18Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup18Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new SportStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Summer category: stickerGroup19Ids with SummerStickerClickListener.
            case R.id.imageViewsStick_19:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.summerStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup19Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup19Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new SummerStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Sun category: stickerGroup20Ids with SunStickerClickListener.
            case R.id.imageViewsStick_20:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.sunStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup20Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup20Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new SunStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Transport category: stickerGroup21Ids with TransportStickerClickListener.
            case R.id.imageViewsStick_21:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.transportStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup21Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup21Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new TransportStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Water category: stickerGroup22Ids with WaterStickerClickListener.
            case R.id.imageViewsStick_22:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.waterStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup22Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup22Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new WaterStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Wedding category: stickerGroup23Ids with WeddingStickerClickListener.
            case R.id.imageViewsStick_23:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.weddingStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup23Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup23Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new WeddingStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Winter category, the last of the 24: stickerGroup24Ids with
            // WinterStickerClickListener.
            case R.id.imageViewsStick_24:
                try {
                    Constants.isFiltered = true;
                    panelScroll2.setVisibility(View.GONE);
                    panelScroll5.setVisibility(View.GONE);
                    panelScroll6.setVisibility(View.VISIBLE);
                    cropView.setVisibility(View.GONE);
                    previewImageView.setVisibility(View.VISIBLE);
                    previewImageView.setImageBitmap(Constants.secondBitmap);
                    modeButton.setText(Constants.winterStickerTitle);
                    nextButton.setText(Constants.applyLabel);
                    modeButton.startAnimation(fadeAnimation);
                    nextButton.startAnimation(fadeAnimation);
                    stickerLayout2 = (LinearLayout) findViewById(R.id.lins6);
                    try {
                        stickerLayout2.removeAllViews();
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < Constants.stickerGroup24Ids.length; i++) {
                        View itemView = LayoutInflater.from(this)
                                .inflate(R.layout.d001524, null, false);
                        ImageView itemImage = (ImageView) itemView.findViewById(R.id.imageViewItem);
                        itemImage.setTag(Integer.valueOf(i));
                        itemImage.setImageResource(Constants.stickerGroup24Ids[i]);
                        stickerLayout2.addView(itemView);
                        itemImage.setOnClickListener(new WinterStickerClickListener(this));
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;

            // Rotates one step down. decrementRotation wraps 0 to 3, then the new step picks the
            // angle and the swapped or kept size. From the start: step 3 gives angle -90, which
            // the matrix below turns into a +90 degree turn, and a 1200 by 800 image becomes 800
            // by 1200.
            case R.id.imageViewNum_1:
                try {
                    // The step is changed before it is read, so the angle matches the step after
                    // the press.
                    decrementRotation();
                    if (rotationStep == 0) {
                        rotationAngle = -360.0f;
                        rotatedWidth = imageWidth;
                        rotatedHeight = imageHeight;
                    } else if (rotationStep == 1) {
                        rotationAngle = -270.0f;
                        rotatedWidth = imageHeight;
                        rotatedHeight = imageWidth;
                    } else if (rotationStep == 2) {
                        rotationAngle = -180.0f;
                        rotatedWidth = imageWidth;
                        rotatedHeight = imageHeight;
                    } else if (rotationStep == 3) {
                        rotationAngle = -90.0f;
                        rotatedWidth = imageHeight;
                        rotatedHeight = imageWidth;
                    }
                    // Mirroring, rotating by a and mirroring back equals a plain rotation by -a.
                    // For any step k, both rotate buttons therefore turn the image by -90k
                    // degrees, so they agree on each step's orientation.
                    Matrix matrix = new Matrix();
                    matrix.setScale(-1.0f, 1.0f);
                    matrix.postRotate(rotationAngle);
                    matrix.postScale(-1.0f, 1.0f);
                    Constants.isRotated = true;
                    // The rotation always starts from Constants.secondBitmap, not from the
                    // previous thirdBitmap. The step alone sets the orientation, and an earlier
                    // flip is not carried over.
                    Constants.thirdBitmap = Constants.secondBitmap;
                    Constants.thirdBitmap = Bitmap.createBitmap(Constants.thirdBitmap, 0, 0,
                            Constants.thirdBitmap.getWidth(), Constants.thirdBitmap.getHeight(), matrix, true);
                    previewImageView.setImageBitmap(Constants.thirdBitmap);
                } catch (Exception e) {
                }
                // Set after the try, so Back treats the orientation tool as open even if the
                // rotation threw.
                Constants.isCropped = true;
                break;
            // Rotates one step up, wrapping 3 to 0. From the start: step 1 gives angle 90, a net
            // turn of -90 degrees, with width and height swapped.
            case R.id.imageViewNum_2:
                try {
                    incrementRotation();
                    if (rotationStep == 0) {
                        rotationAngle = 360.0f;
                        rotatedWidth = imageWidth;
                        rotatedHeight = imageHeight;
                    } else if (rotationStep == 1) {
                        rotationAngle = 90.0f;
                        rotatedWidth = imageHeight;
                        rotatedHeight = imageWidth;
                    } else if (rotationStep == 2) {
                        rotationAngle = 180.0f;
                        rotatedWidth = imageWidth;
                        rotatedHeight = imageHeight;
                    } else if (rotationStep == 3) {
                        rotationAngle = 270.0f;
                        rotatedWidth = imageHeight;
                        rotatedHeight = imageWidth;
                    }
                    // Same mirror, rotate, mirror matrix as the other direction, so step k again
                    // ends at -90k degrees.
                    Matrix matrix = new Matrix();
                    matrix.setScale(-1.0f, 1.0f);
                    matrix.postRotate(rotationAngle);
                    matrix.postScale(-1.0f, 1.0f);
                    Constants.isRotated = true;
                    Constants.thirdBitmap = Constants.secondBitmap;
                    Constants.thirdBitmap = Bitmap.createBitmap(Constants.thirdBitmap, 0, 0,
                            Constants.thirdBitmap.getWidth(), Constants.thirdBitmap.getHeight(), matrix, true);
                    previewImageView.setImageBitmap(Constants.thirdBitmap);
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Vertical flip. If a rotation or flip has already produced thirdBitmap (isRotated is
            // true), the flip applies to it, so flips stack with earlier changes.
            case R.id.imageViewNum_3:
                try {
                    if (Constants.isRotated) {
                        Constants.thirdBitmap = flipBitmap(Constants.thirdBitmap, Orientation.VERTICAL);
                        previewImageView.setImageBitmap(Constants.thirdBitmap);
                    } else {
                        // With no earlier change, the flip starts from the committed bitmap and
                        // sets isRotated, so the next flip builds on this one. Two vertical flips
                        // in a row give back the original.
                        Constants.thirdBitmap = Constants.secondBitmap;
                        Constants.thirdBitmap = flipBitmap(Constants.thirdBitmap, Orientation.VERTICAL);
                        previewImageView.setImageBitmap(Constants.thirdBitmap);
                        Constants.isRotated = true;
                    }
                    Constants.isCropped = true;
                } catch (Exception e) {
                }
                break;
            // Horizontal flip, with the same stacking rule as the vertical flip. Here isCropped is
            // set after the try, so it holds even if the flip threw.
            case R.id.imageViewNum_4:
                try {
                    if (Constants.isRotated) {
                        Constants.thirdBitmap = flipBitmap(Constants.thirdBitmap, Orientation.HORIZONTAL);
                        previewImageView.setImageBitmap(Constants.thirdBitmap);
                    } else {
                        Constants.thirdBitmap = Constants.secondBitmap;
                        Constants.thirdBitmap = flipBitmap(Constants.thirdBitmap, Orientation.HORIZONTAL);
                        previewImageView.setImageBitmap(Constants.thirdBitmap);
                        Constants.isRotated = true;
                    }
                } catch (Exception e) {
                }
                Constants.isCropped = true;
                break;

            // Saturation tab: the range 0 to 512 makes the bar's midpoint, 256, neutral in
            // applySaturation. The two tab backgrounds swap to show the selection.
            case R.id.textView2:
                try {
                    colorTabSelected = false;
                    saturationBar.setMax(512);
                    saturationTab.setBackgroundResource(R.drawable.text_bg2);
                    colorTab.setBackgroundResource(R.drawable.text_bg1);
                } catch (Exception e) {
                }
                break;
            // Color tab: narrows the range to 0..225 and sets colorTabSelected, which other
            // classes holding this activity can read.
            case R.id.textView4:
                try {
                    saturationBar.setMax(225);
                    colorTabSelected = true;
                    saturationTab.setBackgroundResource(R.drawable.text_bg1);
                    colorTab.setBackgroundResource(R.drawable.text_bg2);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }
    /**
     * Unwinds one level per press. From a sticker category it returns to the category strip; from
     * any open tool to the main strip; from the main strip to an exit confirmation.
     * super.onBackPressed is never called, so Back alone never closes the activity.
     */
    @Override
    public void onBackPressed() {
        try {
            // Only the category level is undone here. isCropped stays true, so the next Back
            // returns to the main strip.
            if (Constants.isFiltered) {
                modeButton.setText(Constants.stickersLabel);
                panelScroll2.setVisibility(View.GONE);
                panelScroll6.setVisibility(View.GONE);
                panelScroll5.setVisibility(View.VISIBLE);

                Constants.isFiltered = false;
            } else if (Constants.isCropped) {
                // Leaving a tool without Apply hides every tool strip and view and brings back the
                // main strip and labels.
                panelScroll2.setVisibility(View.VISIBLE);
                panelScroll1.setVisibility(View.GONE);
                effectLayout1.setVisibility(View.GONE);
                panelScroll3.setVisibility(View.GONE);
                panelScroll5.setVisibility(View.GONE);
                panelScroll4.setVisibility(View.GONE);
                effectLayout2.setVisibility(View.GONE);
                overlayLayout.setVisibility(RelativeLayout.GONE);
                saturationImage.setVisibility(View.GONE);
                previewImage.setVisibility(View.GONE);
                cropView.setVisibility(View.GONE);
                previewImageView.setVisibility(View.VISIBLE);
                modeButton.setText(Constants.splashTitle);
                nextButton.setText(Constants.doneLabel);
                modeButton.startAnimation(fadeAnimation);
                nextButton.startAnimation(fadeAnimation);
                // Showing the committed bitmap again drops unapplied filter, rotation, flip and
                // frame previews. Resizing the canvas to it undoes size changes a rotation preview
                // implied.
                previewImageView.setImageBitmap(Constants.secondBitmap);
                canvasLayout.getLayoutParams().height = Constants.secondBitmap.getHeight();
                canvasLayout.getLayoutParams().width = Constants.secondBitmap.getWidth();
                Constants.isCropped = false;
                Constants.isRotated = false;
                rotationStep = 0;
                stickerView.clearSelection();
            } else {
                // Reached only on the main strip with no tool or category open.
                showExitConfirm("Are you sure want go to back without saving?");

            }
        } catch (Exception e) {
        }
        
    }
    /**
     * Shows a full-screen dialog with a transparent background, the given message and two buttons.
     * If building it fails, the error is swallowed and Back on the main strip does nothing
     * visible.
     */
    private void showExitConfirm(String msg) {
        try {

            final Dialog exitDialog = new Dialog(PhotoEditActivity.this,
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            // The title is dropped before setContentView, as Dialog requires for window features.
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(R.layout.d001924);

            exitDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            // A touch outside does not close it; only the two buttons respond.
            exitDialog.setCanceledOnTouchOutside(false);

            Button buttonOk = (Button) exitDialog
                    .findViewById(R.id.btnDelete1);
            Button buttonCancel = (Button) exitDialog.findViewById(R.id.btnDelete2);
            TextView permText = (TextView) exitDialog
                    .findViewById(R.id.txtPermition2);
            permText.setText(msg);
            final RelativeLayout deleteLayout = (RelativeLayout) exitDialog
                    .findViewById(R.id.linearDelete1);
            // The message panel plays the same R.anim.anim1 animation as the top buttons.
            deleteLayout.startAnimation(AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.anim1));
            // The OK button's listener gets this activity. Cancel's listener also gets the dialog,
            // so it can dismiss that dialog.
            buttonOk.setOnClickListener(new FinishClickListener(this));
            buttonCancel.setOnClickListener(new DialogDismissListener(this, exitDialog));
            exitDialog.show();
        } catch (Exception e) {
        }
    }
    
    /** Shows the interstitial ad if it is available. */
    final void showInterstitialAd() {
        // Shows the interstitial only once one has loaded; otherwise it starts a load. A call made
        // before loading finishes shows nothing, and a later call may succeed.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    /** Loads the interstitial ad. */
    final void loadInterstitialAd() {
        // Skips the request while an ad is already loaded, so repeated calls do not replace a
        // ready ad. This request has no test device, unlike the banner's.
        if (!interstitialAd.isLoaded()) {
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(interstitialRequest);
        }
    }
   
   
    /** Called when the activity is paused by the system. */
    @Override
    public void onPause() {
        // The banner pauses before super.onPause and resumes after super.onResume, so the ad is
        // inactive whenever the activity is not in the foreground.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    /** Called when the activity is resumed by the system. */
    @Override
    public void onResume() {
        // Resumes after the activity is back, the reverse order of onPause.
        super.onResume();

        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /** Called before the activity is destroyed by the system. */
    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity, releasing its resources while the activity
        // is still valid.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        super.onDestroy();
    }



}
