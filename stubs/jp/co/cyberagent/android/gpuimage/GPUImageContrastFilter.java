// Stands in for GPUImage's GPUImageContrastFilter (contrast); renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {

    public GPUImageContrastFilter() {
    }
}
