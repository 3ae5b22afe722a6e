package com.meldelio.model.google.play;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class GooglePlayInfoImpl implements GooglePlayInfo {
    private volatile String id = "loading"; //thread should be fast but we wont wait for this
    private volatile String isLimitAdTrackingEnabled = "loading"; //thread should be fast but we wont wait for this

    /**
     * Lookup runs off the calling thread; until it finishes, both getters return "loading", then
     * either the ad info or "unavailable".
     */
    public GooglePlayInfoImpl(final Context context) {
        Thread lookupThread = new Thread(new Runnable() {
            @Override
            public void run() {
                getIdThread(context);
            }
        });
        lookupThread.start();
    }

    public void getIdThread(Context context) {
        AdvertisingIdClient.Info adInfo = null;
        // Any Throwable is swallowed, so a failed lookup ends as "unavailable" instead of killing
        // the thread.
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Throwable th) {
        }

        // The flag is written before the id, so a reader that sees the id settled sees the flag too.
        if (adInfo != null) {
            isLimitAdTrackingEnabled = String.valueOf(adInfo.isLimitAdTrackingEnabled());
            id = adInfo.getId();
        } else {
            isLimitAdTrackingEnabled = "unavailable";
            id = "unavailable";
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String isLimitAdTrackingEnabled() {
        return isLimitAdTrackingEnabled;
    }
}
