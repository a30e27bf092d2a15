// Stand-in for Google's ads library, which no registry here serves: the load callback.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
