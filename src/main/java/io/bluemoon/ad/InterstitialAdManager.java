/*
 * Shows one full-screen ad when the host activity is closing, trying ad networks in the order held
 * in a queue whose head is the network currently loaded. The constructor queues Cauly then Dawin
 * and calls init, which preloads an ad from the head network. When loading fails, the head is
 * polled and init runs again, so the next network is loaded. showFinishAd later shows the head
 * network's ad; a Cauly right-click, a Dawin dismiss, a show failure or an empty queue each go
 * through finish. finish ends the activity and clears the shared instance, so the next getInstance
 * builds a fresh manager.
 */
package io.bluemoon.ad;

import android.app.Activity;
import android.util.Log;

import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyCloseAd;
import com.fsn.cauly.CaulyCloseAdListener;
import com.skplanet.tad.AdInterstitial;
import com.skplanet.tad.AdInterstitialListener;
import com.skplanet.tad.AdRequest;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 전면 광고 매니저
 *
 * 메인 소스와 무관하게 동작 할 수 있도록 Activity를 요청 하는 방식으로 구현
 *
 * 연결 광고 Queue에 광고가 더 없을 경우 혹은 광고 표출에 실패했을 경우 activity.finish() 호출
 */
public class InterstitialAdManager {
    /**
     * Stays set until onDestroy clears it, so getInstance keeps returning the manager built for
     * the first activity it was given.
     */
    private static InterstitialAdManager mInstance;
    enum InterstitialType {
        CAULY,
        DAWIN
    }
    /**
     * The head is the network in use, and polling it moves on to the next one; once the queue is
     * empty, init loads nothing and showFinishAd finishes straight away.
     */
    Queue<InterstitialType> interstitialAdQueue;
    private CaulyCloseAd mCloseAd;
    private AdInterstitial adInterstitial;
    private Activity activity;

    /**
     * Builds the manager only when none exists; while one does, the activity argument is not used.
     */
    public static InterstitialAdManager getInstance(Activity activity) {
        if(mInstance == null) {
            mInstance = new InterstitialAdManager(activity);
        }
        return mInstance;
    }

    public InterstitialAdManager(Activity activity) {
        interstitialAdQueue = new LinkedList<>();
        interstitialAdQueue.add(InterstitialType.CAULY);
        interstitialAdQueue.add(InterstitialType.DAWIN);
        this.activity = activity;
        init();
    }

    /**
     * Preloads an ad for the network at the head of the queue and does nothing when the queue is
     * empty. Example: Cauly fails to load, so its failure callback polls it, leaving [DAWIN], and
     * calls init again to load Dawin; if Dawin also fails, the queue becomes empty and the chain
     * stops.
     */
    public void init() {
        if(activity == null)       {
            Log.e("IAdManager", "Activity is not defined.");
            return;
        }

        if(interstitialAdQueue.peek() != null) {
            InterstitialType type = interstitialAdQueue.peek();
            switch (type) {
                case CAULY: {
                    Log.e("IAdManager", "Init CAULY");
                    mCloseAd = new CaulyCloseAd();
                    mCloseAd.setAdInfo(new CaulyAdInfoBuilder("CAULY_APP_CODE").build());
                    mCloseAd.request(activity);
                    mCloseAd.setCloseAdListener(new CaulyCloseAdListener() {
                        @Override
                        public void onReceiveCloseAd(CaulyCloseAd caulyCloseAd, boolean isChargeableAd) {
                            Log.e("IAdManager", "Receive Cauly Close Ad");
                        }

                        @Override
                        public void onShowedCloseAd(CaulyCloseAd caulyCloseAd, boolean isChargeableAd) {

                        }

                        @Override
                        public void onFailedToReceiveCloseAd(CaulyCloseAd caulyCloseAd, int errorCode, String errorMessage) {
                            Log.e("IAdManager", errorMessage);
                            // Dropping the failed network before calling init is what moves
                            // loading on to the next one; without the poll, init would request the
                            // same network again.
                            interstitialAdQueue.poll();
                            init();
                        }

                        @Override
                        public void onLeftClicked(CaulyCloseAd caulyCloseAd) {
                        }

                        @Override
                        public void onRightClicked(CaulyCloseAd caulyCloseAd) {
                            // The right-click callback ends the activity and tears down the
                            // manager.
                            finish();
                        }

                        @Override
                        public void onLeaveCloseAd(CaulyCloseAd caulyCloseAd) {
                        }
                    });
                    break;
                }

                case DAWIN:  {
                    Log.e("IAdManager", "Init DAWn");
                    adInterstitial = new AdInterstitial(activity);
                    adInterstitial.setClientId("DAWIN_CLIENT_ID");
                    adInterstitial.setSlotNo(3);
                    adInterstitial.setTestMode(false);
                    adInterstitial.setAutoCloseAfterLeaveApplication(true);
                    adInterstitial.setAutoCloseWhenNoInteraction(true);


                    // An exception here is only printed; the queue is not advanced, so
                    // showFinishAd still picks Dawin.
                    try {
                        adInterstitial.loadAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    adInterstitial.setListener(new AdInterstitialListener() {
                        @Override
                        public void onAdWillLoad() {
                        }

                        @Override
                        public void onAdLoaded() {
                            Log.e("IAdManager", "Receive Dawin Close Ad");

                        }

                        @Override
                        public void onAdFailed(AdRequest.ErrorCode errorCode) {
                            Log.e("IADManager", errorCode.name());
                            interstitialAdQueue.poll();
                            init();
                        }

                        @Override
                        public void onAdPresentScreen() {
                        }

                        @Override
                        public void onAdDismissScreen() {
                            // Closing the Dawin ad ends the activity.
                            finish();
                        }

                        @Override
                        public void onAdLeaveApplication() {
                        }
                    });
                    break;
                }

                default:
                    break;
            }

        }
    }

    /**
     * Shows the head network's preloaded ad, or finishes the activity at once when no network is
     * left in the queue.
     */
    public void showFinishAd() {
        if(activity == null)       {
            Log.e("IAdManager", "Activity is not defined.");
            return;
        }

        if(interstitialAdQueue.peek() == null) {
            Log.e("IAdManager", "InterstitialAdQueue is empty. Quit app");
            finish();
        } else {
            InterstitialType nextType = interstitialAdQueue.peek();
            Log.e("IAdManager", "current ad : " + nextType.name());

            switch (nextType) {
                case CAULY:
                    showCaulyInterstitial();
                    break;

                case DAWIN:
                    showDawinInterstitial();
                    break;

                default:
                    break;
            }
        }
    }

    private void showCaulyInterstitial() {
        // If the Cauly module is not loaded yet, the activity closes without an ad rather than
        // waiting for it.
        if(mCloseAd.isModuleLoaded()) {
            mCloseAd.show(activity);
        } else {
            Log.e("IAdManager", "Cannot show cauly interstitial ad");
            finish();
        }
    }

    private void showDawinInterstitial() {
        // A not-ready ad and an exception from showAd both end in finish, so in either case the
        // activity closes without an ad.
        if(adInterstitial.isReady()) {
            try {
                adInterstitial.showAd();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        } else {
            Log.e("IAdManager", "Cannot show dawin interstitial ad");
            finish();
        }
    }

    /**
     * Finishes the activity first, then releases the Dawin ad and clears the shared instance;
     * activity must be non-null here.
     */
    public void finish() {
        activity.finish();
        onDestroy();
    }

    /**
     * Does nothing until init has created a Cauly ad and an activity is set.
     */
    public void onResume() {
        if(mCloseAd != null && activity != null)
            mCloseAd.resume(activity);
    }

    /**
     * Releases only the Dawin ad; clearing mInstance makes the next getInstance create a new
     * manager with a refilled queue.
     */
    public void onDestroy() {
        if(adInterstitial != null)
            adInterstitial.destroyAd();

        mInstance = null;
    }
}
