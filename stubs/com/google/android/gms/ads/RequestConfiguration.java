// Stand-in for the Google Mobile Ads service (not the real SDK): no ad is ever served, every request ends in onAdFailedToLoad.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    public static class Builder {
        /**
         * The ids are dropped here; the real builder stores them.
         */
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
