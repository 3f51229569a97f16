// Stands in for GPUImage's GPUImageSharpenFilter (sharpen); renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSharpenFilter extends GPUImageFilter {

    public GPUImageSharpenFilter() {
    }
}
