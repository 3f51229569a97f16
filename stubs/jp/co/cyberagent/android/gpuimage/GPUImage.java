// Stands in for GPUImage's GPUImage class (an OpenGL renderer that can't render here):
// filters leave bitmaps unchanged, the camera preview is just started, and saving
// a picture really writes the JPEG to the Pictures folder.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GPUImage {

    public GPUImage(Context context) {
    }

    // Applies the filter to the bitmap: nothing to render here, so the bitmap comes back unchanged.
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap, GPUImageFilter filter) {
        return bitmap;
    }

    // Gives the view a renderer that draws nothing, so its render mode can be set later.
    public void setGLSurfaceView(GLSurfaceView view) {
        view.setRenderer(new EmptyRenderer());
    }

    // Shows the camera preview by starting it; degrees and flips (used by the real
    // renderer to orient the preview texture) are unused here.
    public void setUpCamera(Camera camera, int degrees, boolean flipHorizontal, boolean flipVertical) {
        camera.startPreview();
    }

    // Writes the bitmap as a JPEG to Pictures/folderName/fileName, then tells the listener
    // (synchronously, on the calling thread).
    public void saveToPictures(Bitmap bitmap, String folderName, String fileName,
            OnPictureSavedListener listener) {
        // Unlike GPUImage, which applies its current filter on a background task and has the media
        // scanner index the file, this writes the bitmap as given.
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(path, folderName + "/" + fileName);
        try {
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (listener != null) {
            listener.onPictureSaved(Uri.fromFile(file));
        }
    }

    private static class EmptyRenderer implements GLSurfaceView.Renderer {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
        }

        @Override
        public void onDrawFrame(GL10 gl) {
        }
    }
}
