// Stands in for GPUImage's GPUImageLookupFilter (color lookup table); renders nothing here.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {

    public GPUImageLookupFilter() {
    }

    public void setBitmap(Bitmap bitmap) {
    }
}
