// Stand-in for the sticker library's StickerView (com.touch.view.sticker.widget): draws stickers (at their own size,
// centred) and overlays (stretched over the view) on top of each other, with a thin frame around the selected one.
package com.touch.view.sticker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.sticker.editor.view.widget.StickerRegistry;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private final List<Drawable> items = new ArrayList<Drawable>();
    private final List<Drawable> overlays = new ArrayList<Drawable>();
    private final Paint framePaint = new Paint();
    private final Rect bounds = new Rect();
    private Drawable selected;
    private boolean frameShown;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(Color.WHITE);
        // let double taps reach the OnTouchListener the app sets
        setClickable(true);
        StickerRegistry.stickers.clear();
    }

    /** Adds the drawable at its own size in the middle of the view, and selects it. */
    public void addSticker(Context context, Drawable drawable) {
        add(drawable);
    }

    /** Adds the drawable stretched over the whole view, and selects it. */
    public void addOverlay(Context context, Drawable drawable) {
        overlays.add(drawable);
        add(drawable);
    }

    /** Removes the last sticker added, if any. */
    public void removeSticker() {
        if (items.isEmpty()) {
            return;
        }
        Drawable last = items.remove(items.size() - 1);
        overlays.remove(last);
        StickerRegistry.stickers.remove(last);
        if (selected == last) {
            selected = null;
            frameShown = false;
        }
        invalidate();
    }

    /** Hides the selection frame, so that it isn't saved with the picture. */
    public void clearSelection() {
        frameShown = false;
        invalidate();
    }

    private void add(Drawable drawable) {
        items.add(drawable);
        StickerRegistry.stickers.add(drawable);
        selected = drawable;
        frameShown = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Drawable drawable : items) {
            computeBounds(drawable);
            drawable.setBounds(bounds);
            drawable.draw(canvas);
        }
        if (frameShown && selected != null) {
            computeBounds(selected);
            canvas.drawRect(bounds.left + 1, bounds.top + 1, bounds.right - 1, bounds.bottom - 1, framePaint);
        }
    }

    private void computeBounds(Drawable drawable) {
        int width = getWidth();
        int height = getHeight();
        if (overlays.contains(drawable)) {
            bounds.set(0, 0, width, height);
            return;
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        bounds.set(left, top, left + w, top + h);
    }
}
