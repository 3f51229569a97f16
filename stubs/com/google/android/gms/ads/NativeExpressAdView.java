// Stand-in for Google Mobile Ads' NativeExpressAdView (com.google.android.gms.ads): an empty view like the AdView
// stand-in, no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
