// Stand-in for the Cauly ad SDK's close ad: not the real library, only what this project calls.
// It fetches nothing; a shown ad is a plain dialog with a 취소 (left) and a 종료 (right) button.
package com.fsn.cauly;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class CaulyCloseAd {
    /** Whether the network has an ad to give. Tests set it. */
    public static boolean hasAd = true;

    private CaulyAdInfo adInfo;
    private CaulyCloseAdListener listener;
    private boolean loaded;

    public void setAdInfo(CaulyAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setCloseAdListener(CaulyCloseAdListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main looper, as a network would. */
    public void request(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = hasAd;
                if (loaded)
                    listener.onReceiveCloseAd(CaulyCloseAd.this, false);
                else
                    listener.onFailedToReceiveCloseAd(CaulyCloseAd.this, 200, "No ad for " + adInfo.appCode);
            }
        });
    }

    public boolean isModuleLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Cauly 종료 광고")
                .setCancelable(false)
                .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onLeftClicked(CaulyCloseAd.this);
                    }
                })
                .setPositiveButton("종료", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onRightClicked(CaulyCloseAd.this);
                    }
                })
                .show();
        listener.onShowedCloseAd(this, false);
    }

    /** The stand-in has nothing to resume. */
    public void resume(Activity activity) {
    }
}
