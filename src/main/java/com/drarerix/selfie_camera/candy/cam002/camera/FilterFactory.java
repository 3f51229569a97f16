/*
 * Maps each FilterType value to a new GPUImage filter. Most types get a plain filter with its
 * default settings. The lookup types load a color lookup table image from drawable resources
 * through the helper. FILTER_GROUP chains three filters. Every call builds a fresh object, so two
 * callers never share one filter instance. A type without a case throws IllegalStateException.
 */
package com.drarerix.selfie_camera.candy.cam002.camera;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public class FilterFactory {

    /**
     * Only the lookup cases read the context, because they need its resources to decode the table
     * bitmap; every other case ignores it. A null type fails at the switch with a
     * NullPointerException and never reaches the default.
     */
    public static GPUImageFilter createFilter(Context context, FilterType type) {
        switch (type) {
            case CONTRAST:
                return new GPUImageContrastFilter();
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter();
            case SEPIA:
                return new GPUImageSepiaFilter();
            case VIGNETTE:
                return new GPUImageVignetteFilter();
            case TONE_CURVE:
                return new GPUImageToneCurveFilter();
            case LOOKUP_AMATORKA:
                return lookup(context, R.drawable.lookup_amatorka);
            case SOBEL_EDGE_DETECTION:
                return new GPUImageSobelEdgeDetection();
            case SHARPEN:
                return new GPUImageSharpenFilter();
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            // The group runs its filters in list order: contrast first, then Sobel edge detection
            // on the adjusted image, then grayscale. Reordering the adds changes the resulting
            // look.
            case FILTER_GROUP:
                List<GPUImageFilter> group = new ArrayList<GPUImageFilter>();
                group.add(new GPUImageContrastFilter());
                group.add(new GPUImageSobelEdgeDetection());
                group.add(new GPUImageGrayscaleFilter());
                return new GPUImageFilterGroup(group);
            case POSTERIZE:
                return new GPUImagePosterizeFilter();
            case INVERT:
                return new GPUImageColorInvertFilter();
            case HUE:
                return new GPUImageHueFilter();
            case MONOCHROME:
                return new GPUImageMonochromeFilter();
            case EMBOSS:
                return new GPUImageEmbossFilter();
            case HIGHLIGHT_SHADOW:
                return new GPUImageHighlightShadowFilter();
            // The I_ cases differ only in which lookup table drawable they load. A new one needs
            // an enum value, a drawable resource and a case here.
            case I_1977:
                return lookup(context, R.drawable.lookup_1977);
            case I_AMARO:
                return lookup(context, R.drawable.lookup_amaro);
            case I_BRANNAN:
                return lookup(context, R.drawable.lookup_brannan);
            case I_EARLYBIRD:
                return lookup(context, R.drawable.lookup_earlybird);
            case I_HEFE:
                return lookup(context, R.drawable.lookup_hefe);
            case I_HUDSON:
                return lookup(context, R.drawable.lookup_hudson);
            case I_INKWELL:
                return lookup(context, R.drawable.lookup_inkwell);
            case I_LOMO:
                return lookup(context, R.drawable.lookup_lomo);
            case I_LORDKELVIN:
                return lookup(context, R.drawable.lookup_lordkelvin);
            case I_NASHVILLE:
                return lookup(context, R.drawable.lookup_nashville);
            case I_RISE:
                return lookup(context, R.drawable.lookup_rise);
            case I_SIERRA:
                return lookup(context, R.drawable.lookup_sierra);
            case I_SUTRO:
                return lookup(context, R.drawable.lookup_sutro);
            case I_TOASTER:
                return lookup(context, R.drawable.lookup_toaster);
            case I_VALENCIA:
                return lookup(context, R.drawable.lookup_valencia);
            case I_WALDEN:
                return lookup(context, R.drawable.lookup_walden);
            case I_XPROII:
                return lookup(context, R.drawable.lookup_xproii);
            // Reached by any FilterType value with no case above. An enum value added without a
            // matching case therefore fails only at runtime, when it is first requested.
            default:
                throw new IllegalStateException("No filter of type " + type);
        }
    }

    /**
     * Decodes the resource again on each call, so every lookup filter holds its own table bitmap
     * rather than sharing one.
     */
    private static GPUImageFilter lookup(Context context, int drawableId) {
        GPUImageLookupFilter filter = new GPUImageLookupFilter();
        filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), drawableId));
        return filter;
    }
}
