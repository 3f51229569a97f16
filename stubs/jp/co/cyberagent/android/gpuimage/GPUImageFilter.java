// Stands in for GPUImage's GPUImageFilter, the base of all filters; renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {

    public GPUImageFilter() {
    }
}
