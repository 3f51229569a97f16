// Stands in for GPUImage's GPUImageHueFilter (hue); renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHueFilter extends GPUImageFilter {

    public GPUImageHueFilter() {
    }
}
