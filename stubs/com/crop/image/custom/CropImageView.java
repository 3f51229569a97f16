// Stand-in for the crop library's CropImageView (com.crop.image.custom): an ImageView that crops its bitmap to the
// largest centred part with the chosen ratio (the whole bitmap for RATIO_FIT_IMAGE and RATIO_FREE).
package com.crop.image.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    // 0:0 means no fixed ratio, i.e. the whole bitmap
    private int ratioX;
    private int ratioY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setCropMode(CropMode mode) {
        switch (mode) {
            case RATIO_1_1:
                setRatio(1, 1);
                break;
            case RATIO_3_4:
                setRatio(3, 4);
                break;
            case RATIO_4_3:
                setRatio(4, 3);
                break;
            case RATIO_9_16:
                setRatio(9, 16);
                break;
            case RATIO_16_9:
                setRatio(16, 9);
                break;
            default:
                setRatio(0, 0);
                break;
        }
    }

    public void setCustomRatio(int x, int y) {
        setRatio(x, y);
    }

    /** Returns the largest centred part of the bitmap with the chosen ratio, or null when there is no bitmap. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (ratioX > 0 && ratioY > 0) {
            if ((long) width * ratioY > (long) height * ratioX) {
                cropWidth = (int) ((long) height * ratioX / ratioY);
            } else {
                cropHeight = (int) ((long) width * ratioY / ratioX);
            }
            cropWidth = Math.max(1, cropWidth);
            cropHeight = Math.max(1, cropHeight);
        }
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    private void setRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        invalidate();
    }
}
