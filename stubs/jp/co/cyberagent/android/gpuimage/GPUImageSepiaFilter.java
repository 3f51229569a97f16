// Stands in for GPUImage's GPUImageSepiaFilter (sepia tone); renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSepiaFilter extends GPUImageFilter {

    public GPUImageSepiaFilter() {
    }
}
