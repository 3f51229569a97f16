// Stands in for GPUImage's GPUImageVignetteFilter (vignette); renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageVignetteFilter extends GPUImageFilter {

    public GPUImageVignetteFilter() {
    }
}
