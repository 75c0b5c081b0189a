// Stand-in for Google Mobile Ads (no ad server here): the state handed to the initialization listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
