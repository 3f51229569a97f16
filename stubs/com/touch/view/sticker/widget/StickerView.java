// Stand-in for the sticker library's StickerView (com.touch.view.sticker.widget): draws stickers (at their own size,
// centred) and overlays (stretched over the view) on top of each other. It draws no selection frame.
package com.touch.view.sticker.widget;

import android.content.Context;
import android.graphics.Canvas;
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
    private final Rect bounds = new Rect();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // let double taps reach the OnTouchListener the app sets
        setClickable(true);
        StickerRegistry.stickers.clear();
    }

    /** Adds the drawable at its own size in the middle of the view. */
    public void addSticker(Context context, Drawable drawable) {
        add(drawable);
    }

    /** Adds the drawable stretched over the whole view. */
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
        invalidate();
    }

    /** Nothing to hide: this stand-in draws no selection frame. */
    public void clearSelection() {
    }

    private void add(Drawable drawable) {
        items.add(drawable);
        StickerRegistry.stickers.add(drawable);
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
