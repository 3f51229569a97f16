// Stand-in for the AmbilWarna colour picker (yuku.ambilwarna): an AlertDialog with red, green, blue
// (and optionally alpha) SeekBars and a swatch of the current colour.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Builds an AlertDialog of 0 to 255 SeekBars for red, green, blue and optionally alpha, refreshing
 * a swatch on each change; OK hands the ARGB colour to the listener, while Cancel or back calls
 * onCancel. This stub picks by RGB sliders, unlike AmbilWarna, which picks hue on a strip and
 * saturation and value on a square.
 */
public class AmbilWarnaDialog {
    private final OnAmbilWarnaListener listener;
    private final View swatch;
    private final SeekBar alphaBar;
    private final SeekBar redBar;
    private final SeekBar greenBar;
    private final SeekBar blueBar;
    private final AlertDialog dialog;

    public AmbilWarnaDialog(Context context, int initialColor, boolean supportsAlpha, OnAmbilWarnaListener listener) {
        this.listener = listener;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        redBar = addBar(context, layout, Color.red(initialColor));
        greenBar = addBar(context, layout, Color.green(initialColor));
        blueBar = addBar(context, layout, Color.blue(initialColor));
        alphaBar = supportsAlpha ? addBar(context, layout, Color.alpha(initialColor)) : null;

        swatch = new View(context);
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * padding));
        updateSwatch();

        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        AmbilWarnaDialog.this.listener.onOk(AmbilWarnaDialog.this, getColor());
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        AmbilWarnaDialog.this.listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        AmbilWarnaDialog.this.listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    private SeekBar addBar(Context context, LinearLayout layout, int value) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(255);
        bar.setProgress(value);
        // set after the starting value, so it only fires once all bars and the swatch exist
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateSwatch();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        layout.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    private int getColor() {
        int alpha = alphaBar != null ? alphaBar.getProgress() : 255;
        return Color.argb(alpha, redBar.getProgress(), greenBar.getProgress(), blueBar.getProgress());
    }

    private void updateSwatch() {
        swatch.setBackgroundColor(getColor());
    }
}
