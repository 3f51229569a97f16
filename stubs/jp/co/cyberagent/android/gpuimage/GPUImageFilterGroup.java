// Stands in for GPUImage's GPUImageFilterGroup (filters applied in turn); renders nothing here.
package jp.co.cyberagent.android.gpuimage;

import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
    }
}
