// Stands in for GPUImage's GPUImageGrayscaleFilter (grayscale); renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {

    public GPUImageGrayscaleFilter() {
    }
}
