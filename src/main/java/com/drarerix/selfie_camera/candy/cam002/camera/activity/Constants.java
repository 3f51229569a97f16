/*
 * Holds process-wide static state and lookup tables for a photo-editing app. It keeps the bitmaps
 * and save target being worked on, editing flags, default screen metrics, drawable resource id
 * arrays for overlays, text art and stickers, font file names, a colour palette and fixed UI
 * labels, plus one network check. Every member is static, so a value written by one screen is read
 * as-is by any other code in the same process until something reassigns it. Static initializers
 * run top to bottom when the class is first used, and ownAppLink relies on that order.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;

import com.drarerix.selfie_camera.candy.cam002.camera.R;

import java.io.File;

public class Constants extends Application {

    /**
     * Store search URI string, kept as a plain String. Nothing in this class parses or checks it.
     */
    public static String moreAppsUrl = "market://search?q=pub:Example+Publisher";
    /**
     * Remote endpoint query string whose Account_Type parameter selects the exit case. It matches
     * startAdsUrl except for that parameter's value.
     */
    public static String exitAdsUrl = "http://ads.example/network/api/getNetWork.php?Account_Id=ACCOUNT_ID&Account_Type=exit";
    /**
     * Up to four shared bitmaps, null until assigned. A static reference keeps each bitmap
     * reachable for the life of the process until it is reassigned or set to null.
     */
    public static Bitmap mainBitmap;
    public static Bitmap secondBitmap;
    public static Bitmap thirdBitmap;
    public static Bitmap fourthBitmap;
    /**
     * Both stay null until some code assigns them, so readers must handle null before a save has
     * happened.
     */
    public static String savedImagePath;
    public static File outputFile;
    /**
     * Starts as an empty string rather than null, so it can be appended to or measured without a
     * null check.
     */
    public static String statusText = "";
    /**
     * Holds the same text as appStorePrefix. Only this field feeds ownAppLink, so changing
     * appStorePrefix has no effect on that link.
     */
    public static String marketDetailsPrefix = "market://details?id=";
    public static String startAdsUrl = "http://ads.example/network/api/getNetWork.php?Account_Id=ACCOUNT_ID&Account_Type=ticktostart";
    public static String appStorePrefix = "market://details?id=";
    /**
     * Portrait defaults of 1080 by 1920 pixels that apply until real display values are written
     * here.
     */
    public static int screenWidth = 1080;
    public static int screenHeight = 1920;
    /**
     * Defaults to 0.0f. Any code that scales by it must assign it first, because multiplying by it
     * gives 0 and dividing by it gives Infinity or NaN.
     */
    public static float screenDensity;
    public static String appName = "Sweet Selfie Candy Camera";
    public static String shareText = "";
    /**
     * These flags are Boolean wrappers that start as false. Assigning null to any of them would
     * make later unboxing in an if or with ! throw a NullPointerException.
     */
    public static Boolean previewFromGallery = false;
    public static Boolean isCropped = false;
    public static Boolean isFiltered = false;
    public static Boolean isRotated = false;
    /**
     * Target thumbnail size of 250 by 250 pixels.
     */
    public static int thumbWidth = 250;
    public static int thumbHeight = 250;
    /**
     * Fifty full-size overlay drawables in numeric order, so index i holds pic_over_(i+1); for
     * example, index 0 is pic_over_1 and index 49 is pic_over_50. The array runs parallel to
     * smallOverlayIds.
     */
    public static int[] overlayIds = {
            R.drawable.pic_over_1,
            R.drawable.pic_over_2,
            R.drawable.pic_over_3,
            R.drawable.pic_over_4,
            R.drawable.pic_over_5,
            R.drawable.pic_over_6,
            R.drawable.pic_over_7,
            R.drawable.pic_over_8,
            R.drawable.pic_over_9,
            R.drawable.pic_over_10,
            R.drawable.pic_over_11,
            R.drawable.pic_over_12,
            R.drawable.pic_over_13,
            R.drawable.pic_over_14,
            R.drawable.pic_over_15,
            R.drawable.pic_over_16,
            R.drawable.pic_over_17,
            R.drawable.pic_over_18,
            R.drawable.pic_over_19,
            R.drawable.pic_over_20,
            R.drawable.pic_over_21,
            R.drawable.pic_over_22,
            R.drawable.pic_over_23,
            R.drawable.pic_over_24,
            R.drawable.pic_over_25,
            R.drawable.pic_over_26,
            R.drawable.pic_over_27,
            R.drawable.pic_over_28,
            R.drawable.pic_over_29,
            R.drawable.pic_over_30,
            R.drawable.pic_over_31,
            R.drawable.pic_over_32,
            R.drawable.pic_over_33,
            R.drawable.pic_over_34,
            R.drawable.pic_over_35,
            R.drawable.pic_over_36,
            R.drawable.pic_over_37,
            R.drawable.pic_over_38,
            R.drawable.pic_over_39,
            R.drawable.pic_over_40,
            R.drawable.pic_over_41,
            R.drawable.pic_over_42,
            R.drawable.pic_over_43,
            R.drawable.pic_over_44,
            R.drawable.pic_over_45,
            R.drawable.pic_over_46,
            R.drawable.pic_over_47,
            R.drawable.pic_over_48,
            R.drawable.pic_over_49,
            R.drawable.pic_over_50
    };
    /**
     * Fifty small overlay drawables in the same order as overlayIds, so one index picks matching
     * small and full versions. Adding or reordering an entry in one array needs the same change in
     * the other.
     */
    public static int[] smallOverlayIds = {
            R.drawable.pic_over_small_1,
            R.drawable.pic_over_small_2,
            R.drawable.pic_over_small_3,
            R.drawable.pic_over_small_4,
            R.drawable.pic_over_small_5,
            R.drawable.pic_over_small_6,
            R.drawable.pic_over_small_7,
            R.drawable.pic_over_small_8,
            R.drawable.pic_over_small_9,
            R.drawable.pic_over_small_10,
            R.drawable.pic_over_small_11,
            R.drawable.pic_over_small_12,
            R.drawable.pic_over_small_13,
            R.drawable.pic_over_small_14,
            R.drawable.pic_over_small_15,
            R.drawable.pic_over_small_16,
            R.drawable.pic_over_small_17,
            R.drawable.pic_over_small_18,
            R.drawable.pic_over_small_19,
            R.drawable.pic_over_small_20,
            R.drawable.pic_over_small_21,
            R.drawable.pic_over_small_22,
            R.drawable.pic_over_small_23,
            R.drawable.pic_over_small_24,
            R.drawable.pic_over_small_25,
            R.drawable.pic_over_small_26,
            R.drawable.pic_over_small_27,
            R.drawable.pic_over_small_28,
            R.drawable.pic_over_small_29,
            R.drawable.pic_over_small_30,
            R.drawable.pic_over_small_31,
            R.drawable.pic_over_small_32,
            R.drawable.pic_over_small_33,
            R.drawable.pic_over_small_34,
            R.drawable.pic_over_small_35,
            R.drawable.pic_over_small_36,
            R.drawable.pic_over_small_37,
            R.drawable.pic_over_small_38,
            R.drawable.pic_over_small_39,
            R.drawable.pic_over_small_40,
            R.drawable.pic_over_small_41,
            R.drawable.pic_over_small_42,
            R.drawable.pic_over_small_43,
            R.drawable.pic_over_small_44,
            R.drawable.pic_over_small_45,
            R.drawable.pic_over_small_46,
            R.drawable.pic_over_small_47,
            R.drawable.pic_over_small_48,
            R.drawable.pic_over_small_49,
            R.drawable.pic_over_small_50
    };


    /**
     * Eighteen font file names with mixed .otf and .ttf extensions, so a loader must use each name
     * exactly as written rather than adding one extension. Index 0 is font_1.otf and index 17 is
     * font_18.ttf.
     */
    public static String[] fontFiles = {
            "font_1.otf", "font_2.ttf", "font_3.ttf", "font_4.ttf", "font_5.ttf", "font_6.otf", "font_7.otf", "font_8.otf", "font_9.ttf", "font_10.otf", "font_11.otf",
            "font_12.otf", "font_13.ttf", "font_14.ttf", "font_15.ttf", "font_16.ttf", "font_17.otf", "font_18.ttf"
    };
    /**
     * Eight colours parsed once at class initialization. Color.parseColor with a six-digit #rrggbb
     * string sets alpha to 0xFF, so the first entry becomes 0xFFF44236.
     */
    public static int[] colorPalette = {
            Color.parseColor("#f44236"),
            Color.parseColor("#e91d62"),
            Color.parseColor("#9b27b0"),
            Color.parseColor("#3e50b4"),
            Color.parseColor("#2095f2"),
            Color.parseColor("#019587"),
            Color.parseColor("#4baf4f"),
            Color.parseColor("#fdc006")
    };
    /**
     * Nine entries: eight text drawables (pic_text_51 to pic_text_58) at indices 0 to 7, and
     * pic_color at index 8. Code that iterates the array meets that different item as the last
     * element.
     */
    public static int[] textStyleIds = {
            R.drawable.pic_text_51,
            R.drawable.pic_text_52,
            R.drawable.pic_text_53,
            R.drawable.pic_text_54,
            R.drawable.pic_text_55,
            R.drawable.pic_text_56,
            R.drawable.pic_text_57,
            R.drawable.pic_text_58,
            R.drawable.pic_color
    };
    /**
     * Twelve entries that are not in numeric order: index 0 is pic_text_13, indices 1 to 8 are
     * pic_text_17 to pic_text_24, and indices 9 to 11 are pic_text_14 to pic_text_16. A lookup
     * must go by position, not by the number in the name.
     */
    public static int[] textGroupTwoIds = {
            R.drawable.pic_text_13,
            R.drawable.pic_text_17,
            R.drawable.pic_text_18,
            R.drawable.pic_text_19,
            R.drawable.pic_text_20,
            R.drawable.pic_text_21,
            R.drawable.pic_text_22,
            R.drawable.pic_text_23,
            R.drawable.pic_text_24,
            R.drawable.pic_text_14,
            R.drawable.pic_text_15,
            R.drawable.pic_text_16
    };
    /**
     * Twelve text drawables in plain order, so index i holds pic_text_(i+1).
     */
    public static int[] textGroupOneIds = {
            R.drawable.pic_text_1,
            R.drawable.pic_text_2,
            R.drawable.pic_text_3,
            R.drawable.pic_text_4,
            R.drawable.pic_text_5,
            R.drawable.pic_text_6,
            R.drawable.pic_text_7,
            R.drawable.pic_text_8,
            R.drawable.pic_text_9,
            R.drawable.pic_text_10,
            R.drawable.pic_text_11,
            R.drawable.pic_text_12

    };

    /**
     * Same layout as textGroupTwoIds, shifted by twelve: index 0 is pic_text_25, indices 1 to 8
     * are pic_text_29 to pic_text_36, and indices 9 to 11 are pic_text_26 to pic_text_28.
     */
    public static int[] textGroupThreeIds = {
            R.drawable.pic_text_25,
            R.drawable.pic_text_29,
            R.drawable.pic_text_30,
            R.drawable.pic_text_31,
            R.drawable.pic_text_32,
            R.drawable.pic_text_33,
            R.drawable.pic_text_34,
            R.drawable.pic_text_35,
            R.drawable.pic_text_36,
            R.drawable.pic_text_26,
            R.drawable.pic_text_27,
            R.drawable.pic_text_28
    };
    /**
     * The first of twenty-four six-item sticker arrays. Group n holds pic_stick_(6n-5) through
     * pic_stick_(6n), so this group covers 1 to 6. The trailing comma is legal Java and adds no
     * element.
     */
    public static int[] stickerGroup1Ids = {
            R.drawable.pic_stick_1,
            R.drawable.pic_stick_2,
            R.drawable.pic_stick_3,
            R.drawable.pic_stick_4,
            R.drawable.pic_stick_5,
            R.drawable.pic_stick_6,
    };
    /**
     * Group 2 covers pic_stick_7 to pic_stick_12, following the 6n-5 to 6n rule.
     */
    public static int[] stickerGroup2Ids = {
            R.drawable.pic_stick_7,
            R.drawable.pic_stick_8,
            R.drawable.pic_stick_9,
            R.drawable.pic_stick_10,
            R.drawable.pic_stick_11,
            R.drawable.pic_stick_12,
    };
    /**
     * Group 3 covers pic_stick_13 to pic_stick_18, following the same rule.
     */
    public static int[] stickerGroup3Ids = {
            R.drawable.pic_stick_13,
            R.drawable.pic_stick_14,
            R.drawable.pic_stick_15,
            R.drawable.pic_stick_16,
            R.drawable.pic_stick_17,
            R.drawable.pic_stick_18,
    };
    public static int[] stickerGroup4Ids = {
            R.drawable.pic_stick_19,
            R.drawable.pic_stick_20,
            R.drawable.pic_stick_21,
            R.drawable.pic_stick_22,
            R.drawable.pic_stick_23,
            R.drawable.pic_stick_24,
    };
    public static int[] stickerGroup5Ids = {
            R.drawable.pic_stick_25,
            R.drawable.pic_stick_26,
            R.drawable.pic_stick_27,
            R.drawable.pic_stick_28,
            R.drawable.pic_stick_29,
            R.drawable.pic_stick_30,
    };
    public static int[] stickerGroup6Ids = {
            R.drawable.pic_stick_31,
            R.drawable.pic_stick_32,
            R.drawable.pic_stick_33,
            R.drawable.pic_stick_34,
            R.drawable.pic_stick_35,
            R.drawable.pic_stick_36,
    };
    public static int[] stickerGroup7Ids = {
            R.drawable.pic_stick_37,
            R.drawable.pic_stick_38,
            R.drawable.pic_stick_39,
            R.drawable.pic_stick_40,
            R.drawable.pic_stick_41,
            R.drawable.pic_stick_42,
    };
    public static int[] stickerGroup8Ids = {
            R.drawable.pic_stick_43,
            R.drawable.pic_stick_44,
            R.drawable.pic_stick_45,
            R.drawable.pic_stick_46,
            R.drawable.pic_stick_47,
            R.drawable.pic_stick_48,
    };
    public static int[] stickerGroup9Ids = {
            R.drawable.pic_stick_49,
            R.drawable.pic_stick_50,
            R.drawable.pic_stick_51,
            R.drawable.pic_stick_52,
            R.drawable.pic_stick_53,
            R.drawable.pic_stick_54,
    };
    /**
     * Group 10 covers pic_stick_55 to pic_stick_60, since 6 × 10 = 60.
     */
    public static int[] stickerGroup10Ids = {
            R.drawable.pic_stick_55,
            R.drawable.pic_stick_56,
            R.drawable.pic_stick_57,
            R.drawable.pic_stick_58,
            R.drawable.pic_stick_59,
            R.drawable.pic_stick_60,
    };
    public static int[] stickerGroup11Ids = {
            R.drawable.pic_stick_61,
            R.drawable.pic_stick_62,
            R.drawable.pic_stick_63,
            R.drawable.pic_stick_64,
            R.drawable.pic_stick_65,
            R.drawable.pic_stick_66,
    };
    public static int[] stickerGroup12Ids = {
            R.drawable.pic_stick_67,
            R.drawable.pic_stick_68,
            R.drawable.pic_stick_69,
            R.drawable.pic_stick_70,
            R.drawable.pic_stick_71,
            R.drawable.pic_stick_72,
    };
    public static int[] stickerGroup13Ids = {
            R.drawable.pic_stick_73,
            R.drawable.pic_stick_74,
            R.drawable.pic_stick_75,
            R.drawable.pic_stick_76,
            R.drawable.pic_stick_77,
            R.drawable.pic_stick_78,
    };
    public static int[] stickerGroup14Ids = {
            R.drawable.pic_stick_79,
            R.drawable.pic_stick_80,
            R.drawable.pic_stick_81,
            R.drawable.pic_stick_82,
            R.drawable.pic_stick_83,
            R.drawable.pic_stick_84,
    };
    public static int[] stickerGroup15Ids = {
            R.drawable.pic_stick_85,
            R.drawable.pic_stick_86,
            R.drawable.pic_stick_87,
            R.drawable.pic_stick_88,
            R.drawable.pic_stick_89,
            R.drawable.pic_stick_90,
    };
    public static int[] stickerGroup16Ids = {
            R.drawable.pic_stick_91,
            R.drawable.pic_stick_92,
            R.drawable.pic_stick_93,
            R.drawable.pic_stick_94,
            R.drawable.pic_stick_95,
            R.drawable.pic_stick_96,
    };
    public static int[] stickerGroup17Ids = {
            R.drawable.pic_stick_97,
            R.drawable.pic_stick_98,
            R.drawable.pic_stick_99,
            R.drawable.pic_stick_100,
            R.drawable.pic_stick_101,
            R.drawable.pic_stick_102,
    };
    public static int[] stickerGroup18Ids = {
            R.drawable.pic_stick_103,
            R.drawable.pic_stick_104,
            R.drawable.pic_stick_105,
            R.drawable.pic_stick_106,
            R.drawable.pic_stick_107,
            R.drawable.pic_stick_108,
    };
    public static int[] stickerGroup19Ids = {
            R.drawable.pic_stick_109,
            R.drawable.pic_stick_110,
            R.drawable.pic_stick_111,
            R.drawable.pic_stick_112,
            R.drawable.pic_stick_113,
            R.drawable.pic_stick_114,
    };
    public static int[] stickerGroup20Ids = {
            R.drawable.pic_stick_115,
            R.drawable.pic_stick_116,
            R.drawable.pic_stick_117,
            R.drawable.pic_stick_118,
            R.drawable.pic_stick_119,
            R.drawable.pic_stick_120,
    };
    public static int[] stickerGroup21Ids = {
            R.drawable.pic_stick_121,
            R.drawable.pic_stick_122,
            R.drawable.pic_stick_123,
            R.drawable.pic_stick_124,
            R.drawable.pic_stick_125,
            R.drawable.pic_stick_126,
    };
    public static int[] stickerGroup22Ids = {
            R.drawable.pic_stick_127,
            R.drawable.pic_stick_128,
            R.drawable.pic_stick_129,
            R.drawable.pic_stick_130,
            R.drawable.pic_stick_131,
            R.drawable.pic_stick_132,
    };
    public static int[] stickerGroup23Ids = {
            R.drawable.pic_stick_133,
            R.drawable.pic_stick_134,
            R.drawable.pic_stick_135,
            R.drawable.pic_stick_136,
            R.drawable.pic_stick_137,
            R.drawable.pic_stick_138,
    };
    /**
     * Group 24 is the last and ends at pic_stick_144, which is 24 × 6, so there are 144 sticker
     * drawables in all.
     */
    public static int[] stickerGroup24Ids = {
            R.drawable.pic_stick_139,
            R.drawable.pic_stick_140,
            R.drawable.pic_stick_141,
            R.drawable.pic_stick_142,
            R.drawable.pic_stick_143,
            R.drawable.pic_stick_144,
    };
    /**
     * Twenty-four title strings, the same count as the sticker groups. Nothing in this class ties
     * a title to a group by index.
     */
    public static String animalStickerTitle = "Animal Sticker";
    public static String birthdayStickerTitle = "Birthday Sticker";
    public static String businessStickerTitle = "Business Sticker";
    public static String christmasStickerTitle = "Christmas Sticker";
    public static String easterStickerTitle = "Easter Sticker";
    public static String emoticonsStickerTitle = "Emoticons Sticker";
    public static String fatherDayStickerTitle = "Father day Sticker";
    public static String friendshipStickerTitle = "Friendship Sticker";
    public static String fruitsStickerTitle = "Fruits Sticker";
    public static String letterStickerTitle = "Letter Sticker";
    public static String loveStickerTitle = "Love Sticker";
    public static String motherDayStickerTitle = "Mother day Sticker";
    public static String musicStickerTitle = "Music Sticker";
    public static String natureStickerTitle = "Nature Sticker";
    public static String objectStickerTitle = "Object Sticker";
    public static String pinsStickerTitle = "Pins Sticker";
    public static String ribbonsStickerTitle = "Ribbons Sticker";
    public static String sportStickerTitle = "Sport Sticker";
    public static String summerStickerTitle = "Summer Sticker";
    public static String sunStickerTitle = "Sun Sticker";
    public static String transportStickerTitle = "Trasport Sticker";
    public static String waterStickerTitle = "Water Sticker";
    public static String weddingStickerTitle = "Wedding Sticker";
    public static String winterStickerTitle = "Winter Sticker";
    /**
     * Same text as appName but a separate field, so changing one does not change the other.
     */
    public static String splashTitle = "Sweet Selfie Candy Camera";
    public static String doneLabel = "Done";
    public static String applyLabel = "Apply";
    public static String effectsLabel = "Effects";
    public static String framesLabel = "Frames";
    public static String stickersLabel = "Stickers";
    public static String addTextLabel = "Add Text";
    public static String overlaysLabel = "Overlays";
    public static String cropLabel = "Crop";
    public static String orientationLabel = "Orientation";
    public static String adjustmentLabel = "Adjustment";
    public static String myNameLabel = "My Name";
    /**
     * Includes the leading dot, so it is appended directly to a base file name, giving for example
     * name.jpg.
     */
    public static String jpgExtension = ".jpg";
    /**
     * Starts false; any code in the process can set it.
     */
    public static boolean photoPending = false;
    public static String saturationLabel = "Saturation";
    /**
     * Built once during static initialization from marketDetailsPrefix and the package string.
     * This works because marketDetailsPrefix is declared, and so initialized, earlier in the
     * class. Moving this line above it would read null and produce a value starting with the text
     * null.
     */
    public static String ownAppLink = marketDetailsPrefix + "com.drarerix.selfie_camera.candy.cam002.camera";
    public static String ownAppIcon = "drawable://" + R.drawable.ic_stub;

    /**
     * Returns true when the system reports an active default network, and false when
     * getActiveNetworkInfo returns null. A non-null result does not by itself show that the
     * network is connected or can reach a server. A null ctx throws a NullPointerException, and
     * the platform requires the network-state permission for this query.
     */
    public static boolean isNetworkAvailable( Context ctx ) {
        // Looks up the connectivity system service from the given context and casts it to
        // ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager )ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }
}
