/*
 * Stand-in for Google Play services' AdvertisingIdClient (an ad service, not rebuilt here): it
 * answers that Google Play services is not available, unless a test's own call has set an Info.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    private static Info info;

    /**
     * For tests only: the Info that later lookups return.
     */
    public static void setInfoForTest(Info testInfo) {
        info = testInfo;
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        if (info == null) {
            throw new IOException("Google Play services is not available");
        }
        return info;
    }

    public static class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
