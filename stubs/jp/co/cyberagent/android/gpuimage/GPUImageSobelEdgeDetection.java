// Stands in for GPUImage's GPUImageSobelEdgeDetection (Sobel edge detection); renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSobelEdgeDetection extends GPUImageFilter {

    public GPUImageSobelEdgeDetection() {
    }
}
