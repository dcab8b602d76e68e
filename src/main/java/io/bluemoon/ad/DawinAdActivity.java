/*
 * Loads one Dawin interstitial as soon as the activity is created, shows it the moment it loads,
 * and finishes itself when the ad fails or is dismissed. It sets no content view, so the ad is all
 * it shows. It reports the result through the static VideoAdManager.mDawinVideoListener: onFail
 * with the error code's name, or onComplete with null on dismissal. That listener must be set
 * before this activity starts; if it is null, the activity still finishes but nothing is told.
 */
package io.bluemoon.ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.skplanet.tad.AdInterstitial;
import com.skplanet.tad.AdInterstitialListener;
import com.skplanet.tad.AdRequest;

/**
 * Dawin 영상 광고
 *
 * 광고를 불러와 표출하고 결과를 VideoAdManager.mDawinVideoListener 로 알린 뒤 종료
 */
public class DawinAdActivity extends Activity {
    /**
     * Created in onCreate and used both by the listener callbacks and by onDestroy.
     */
    private AdInterstitial adInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adInterstitial = new AdInterstitial(this);
        adInterstitial.setClientId("DAWIN_CLIENT_ID");
        adInterstitial.setSlotNo(3);
        adInterstitial.setTestMode(false);
        adInterstitial.setListener(new AdInterstitialListener() {
            @Override
            public void onAdWillLoad() {
            }

            @Override
            public void onAdLoaded() {
                // It is shown with no user step. The dismiss callback below then closes the
                // activity.
                adInterstitial.showAd();
            }

            @Override
            public void onAdFailed(AdRequest.ErrorCode errorCode) {
                Log.e("DawinAD", errorCode.name());
                // The listener is a static field that may be unset, so it is checked on each
                // callback.
                if (VideoAdManager.mDawinVideoListener != null)
                    VideoAdManager.mDawinVideoListener.onFail(errorCode.name());
                // Finishing here leaves no empty activity on top. When Dawin has no ad,
                // VideoAdManagerTest finds this activity already finishing right after start, and
                // the chain continues through the onFail call.
                finish();
            }

            @Override
            public void onAdPresentScreen() {
            }

            @Override
            public void onAdDismissScreen() {
                // Any dismissal counts as a completed video; the reward argument is always null
                // from here.
                if (VideoAdManager.mDawinVideoListener != null)
                    VideoAdManager.mDawinVideoListener.onComplete(null);
                finish();
            }

            @Override
            public void onAdLeaveApplication() {
            }
        });
        // Loading starts only after the listener is attached, so onAdLoaded or onAdFailed always
        // has a receiver.
        adInterstitial.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The ad is released before the activity's own teardown.
        adInterstitial.destroyAd();
        super.onDestroy();
    }
}
