// Stands in for GPUImage's OnPictureSavedListener: told the Uri of a picture saved by saveToPictures.
package jp.co.cyberagent.android.gpuimage;

import android.net.Uri;

public interface OnPictureSavedListener {
    void onPictureSaved(Uri uri);
}
