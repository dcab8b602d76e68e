// Stand-in for the T ad (Dawin) SDK: not the real library, only what this project calls.
package com.skplanet.tad;

public interface AdInterstitialListener {
    void onAdWillLoad();

    void onAdLoaded();

    void onAdFailed(AdRequest.ErrorCode errorCode);

    void onAdPresentScreen();

    void onAdDismissScreen();

    void onAdLeaveApplication();
}
