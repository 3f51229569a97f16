/*
 * Orders camera preview sizes by ascending width only. Heights are ignored, so sizes of equal
 * width compare as 0.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

import android.hardware.Camera;

import java.util.Comparator;

public class PreviewSizeComparator implements Comparator {
    final CameraActivity owner;

    public PreviewSizeComparator(CameraActivity owner) {
        this.owner = owner;
    }

    public int compareWidths(Camera.Size first, Camera.Size second) {
        return first.width == second.width ? 0 : first.width > second.width ? 1 : -1;
    }

    /**
     * Raw comparator: any element that is not a Camera.Size throws ClassCastException.
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareWidths((Camera.Size) lhs, (Camera.Size) rhs);
    }
}
