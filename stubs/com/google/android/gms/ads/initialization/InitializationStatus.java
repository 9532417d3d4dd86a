// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus
// (the SDK is not served): the outcome handed to OnInitializationCompleteListener; nothing reads it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
