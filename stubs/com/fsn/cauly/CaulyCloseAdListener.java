// Stand-in for the Cauly ad SDK: not the real library, only what this project calls.
package com.fsn.cauly;

public interface CaulyCloseAdListener {
    void onReceiveCloseAd(CaulyCloseAd ad, boolean isChargeableAd);

    void onShowedCloseAd(CaulyCloseAd ad, boolean isChargeableAd);

    void onFailedToReceiveCloseAd(CaulyCloseAd ad, int errorCode, String errorMessage);

    void onLeftClicked(CaulyCloseAd ad);

    void onRightClicked(CaulyCloseAd ad);

    void onLeaveCloseAd(CaulyCloseAd ad);
}
