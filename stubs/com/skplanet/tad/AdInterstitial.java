// Stand-in for the T ad (Dawin) SDK's interstitial: not the real library, only what this project
// calls. It fetches nothing; a shown ad is a plain dialog with a 닫기 (close) button.
package com.skplanet.tad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class AdInterstitial {
    /** Whether the network has an ad to give. Tests set it. */
    public static boolean hasAd = true;

    private final Activity activity;
    private AdInterstitialListener listener;
    private boolean ready;

    public AdInterstitial(Activity activity) {
        this.activity = activity;
    }

    // The stand-in takes these settings and has no use for them.
    public void setClientId(String clientId) {
    }

    public void setSlotNo(int slotNo) {
    }

    public void setTestMode(boolean testMode) {
    }

    public void setAutoCloseAfterLeaveApplication(boolean autoClose) {
    }

    public void setAutoCloseWhenNoInteraction(boolean autoClose) {
    }

    public void setListener(AdInterstitialListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main looper, as a network would. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdWillLoad();
                ready = hasAd;
                if (ready)
                    listener.onAdLoaded();
                else
                    listener.onAdFailed(AdRequest.ErrorCode.NO_AD);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        new AlertDialog.Builder(activity)
                .setMessage("T ad (Dawin) 광고")
                .setCancelable(false)
                .setPositiveButton("닫기", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAdDismissScreen();
                    }
                })
                .show();
        listener.onAdPresentScreen();
    }

    /** The stand-in holds nothing to release. */
    public void destroyAd() {
    }
}
