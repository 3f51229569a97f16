// Stands in for GPUImage's GPUImageEmbossFilter; keeps the intensity, renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageEmbossFilter extends GPUImageFilter {

    private float intensity;

    public GPUImageEmbossFilter() {
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
