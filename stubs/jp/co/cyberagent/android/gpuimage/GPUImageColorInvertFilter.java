// Stands in for GPUImage's GPUImageColorInvertFilter (color invert); renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorInvertFilter extends GPUImageFilter {

    public GPUImageColorInvertFilter() {
    }
}
