// Stand-in for the Unity Ads 1.x SDK: not the real library, only what this project calls.
// It fetches nothing; a shown video is a plain dialog with a 닫기 (watched to the end) and a
// 건너뛰기 (skip) button.
package com.unity3d.ads.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    /** Whether the network has a video to give. Tests set it. */
    public static boolean hasAd = true;

    private static final String REWARD_ITEM_KEY = "default";

    private static Activity activity;
    private static IUnityAdsListener listener;
    private static boolean fetched;
    private static String zone;

    /** Answers later on the main looper, as a network would. */
    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.activity = activity;
        UnityAds.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fetched = hasAd;
                if (fetched)
                    UnityAds.listener.onFetchCompleted();
                else
                    UnityAds.listener.onFetchFailed();
            }
        });
    }

    public static void changeActivity(Activity activity) {
        UnityAds.activity = activity;
    }

    public static boolean canShow() {
        return fetched;
    }

    public static boolean setZone(String zone) {
        UnityAds.zone = zone;
        return zone != null;
    }

    public static void show() {
        new AlertDialog.Builder(activity)
                .setMessage("Unity Ads 영상 (" + zone + ")")
                .setCancelable(false)
                .setPositiveButton("닫기", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onVideoCompleted(REWARD_ITEM_KEY, false);
                        listener.onHide();
                    }
                })
                .setNegativeButton("건너뛰기", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onVideoCompleted(REWARD_ITEM_KEY, true);
                        listener.onHide();
                    }
                })
                .show();
        listener.onShow();
        listener.onVideoStarted();
    }
}
