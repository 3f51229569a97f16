package com.drarerix.selfie_camera.candy.cam002.camera;

import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;

/**
 * Emboss intensity runs 0 to 4, so 50 percent gives 2.0 and 100 gives 4.0. Highlight/shadow take
 * the plain fraction, so 50 gives 0.5 to both.
 */
public class FilterProcessor {

    private final GPUImageFilter filter;

    public FilterProcessor(GPUImageFilter filter) {
        this.filter = filter;
    }

    // Sets the filter's strength from a 0-100 percentage; only the emboss and highlight/shadow filters,
    // the ones the editor adjusts, are handled, and other filters are left as they are.
    public void adjust(int percent) {
        if (filter instanceof GPUImageEmbossFilter) {
            ((GPUImageEmbossFilter) filter).setIntensity(percent / 100f * 4f);
        } else if (filter instanceof GPUImageHighlightShadowFilter) {
            ((GPUImageHighlightShadowFilter) filter).setShadows(percent / 100f);
            ((GPUImageHighlightShadowFilter) filter).setHighlights(percent / 100f);
        }
    }
}
