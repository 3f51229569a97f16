// Stands in for GPUImage's GPUImageHighlightShadowFilter; keeps shadows and highlights, renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {

    private float shadows;
    private float highlights;

    public GPUImageHighlightShadowFilter() {
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }
}
