// Stand-in for the Viscuit video ad SDK: not the real library, only what this project calls.
// It fetches nothing; a shown video is a plain dialog with a 닫기 (close) button.
package com.viscuit.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class ViscuitSDK {
    /** Whether the network has a video to give. Tests set it. */
    public static boolean hasAd = true;

    private static Context context;
    private static onViscuitListener listener;

    /** The stand-in takes the keys and has no use for them. */
    public static void init(Context context, String mediaKey, String secretKey) {
    }

    public static void setDevType(boolean testMode) {
    }

    public static void setViscuitListener(onViscuitListener listener) {
        ViscuitSDK.listener = listener;
    }

    /** Answers later on the main looper, as a network would. The video shows on this context. */
    public static void reloadAdStatus(Context context, final onReloadListener reloadListener) {
        ViscuitSDK.context = context;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                reloadListener.onReloadFinish();
            }
        });
    }

    public static void viscuitStart() {
        if (!hasAd) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.adcallbackmessage(ViscuitResult.NO_AD);
                }
            });
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("Viscuit 영상 광고")
                .setCancelable(false)
                .setPositiveButton("닫기", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.adcallbackmessage(ViscuitResult.SUCCESS);
                    }
                })
                .show();
    }
}
