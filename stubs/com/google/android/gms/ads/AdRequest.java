// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads): a plain request object, no ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    AdRequest() {
    }

    public static class Builder {
        /**
         * The device id is ignored here, while Google's builder marks that device to receive test
         * ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
