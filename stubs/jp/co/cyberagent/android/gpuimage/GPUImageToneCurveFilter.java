// Stands in for GPUImage's GPUImageToneCurveFilter (tone curve); renders nothing here.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageToneCurveFilter extends GPUImageFilter {

    public GPUImageToneCurveFilter() {
    }
}
