// Stands in for GPUImage's GPUImageEmbossFilter; renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageEmbossFilter extends GPUImageFilter {

    public GPUImageEmbossFilter() {
    }

    public void setIntensity(float intensity) {
    }
}
