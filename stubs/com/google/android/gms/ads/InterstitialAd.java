// Stand-in for the ad service's full-screen ad (the service is not served here). loadAd makes it
// loaded; show() uses it up and posts onAdOpened then onAdClosed to the main looper, as an ad that
// the user closes at once. Nothing is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Unlike the real ad, which throws here when no ad unit ID was set, this stub needs none.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The callbacks are posted even when nothing was loaded, unlike the real ad, which then shows
     * nothing.
     */
    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdOpened();
                    listener.onAdClosed();
                }
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }
}
