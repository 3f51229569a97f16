// Stands in for GPUImage's GPUImageHighlightShadowFilter; renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {

    public GPUImageHighlightShadowFilter() {
    }

    public void setShadows(float shadows) {
    }

    public void setHighlights(float highlights) {
    }
}
