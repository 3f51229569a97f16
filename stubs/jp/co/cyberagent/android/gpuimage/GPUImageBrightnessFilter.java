// Stands in for GPUImage's GPUImageBrightnessFilter (brightness); renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {

    public GPUImageBrightnessFilter() {
    }
}
