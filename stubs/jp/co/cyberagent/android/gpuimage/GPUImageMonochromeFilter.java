// Stands in for GPUImage's GPUImageMonochromeFilter (monochrome); renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMonochromeFilter extends GPUImageFilter {

    public GPUImageMonochromeFilter() {
    }
}
