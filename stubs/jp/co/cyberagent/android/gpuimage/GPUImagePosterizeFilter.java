// Stands in for GPUImage's GPUImagePosterizeFilter (posterize); renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImagePosterizeFilter extends GPUImageFilter {

    public GPUImagePosterizeFilter() {
    }
}
