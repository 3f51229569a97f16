// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads): ad callbacks, none fire since no ad loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
