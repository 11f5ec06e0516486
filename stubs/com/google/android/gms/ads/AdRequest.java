// Stand-in for the ad service's AdRequest (the service is not served here): only what the app
// calls. It carries nothing; no ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
