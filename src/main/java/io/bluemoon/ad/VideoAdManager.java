/*
 * Plays rewarded video ads through three networks and reports each result through a per-network
 * listener interface. showFanficAd chains them: Viscuit first, Dawin when Viscuit fails, and Unity
 * Ads when Dawin fails, with a toast if Unity also fails. A success at any step calls
 * giveRewardFanfic, which notifies the onAdShown listener. Viscuit and Unity Ads each initialise
 * once, tracked by flags on the shared instance. Unity's single listener reads the activity and
 * callback stored by the latest showUnityAds call, while the Dawin callback waits in a static
 * field as DawinAdActivity starts.
 */
package io.bluemoon.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.bluemoon.fandomMainLibrary.R;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.viscuit.sdk.ViscuitResult;
import com.viscuit.sdk.ViscuitSDK;
import com.viscuit.sdk.onReloadListener;
import com.viscuit.sdk.onViscuitListener;

/**
 * 광고 영상 매니저
 */
public class VideoAdManager {
    /**
     * Created lazily, and no method here clears it, so the init flags persist between calls.
     */
    private static VideoAdManager mInstance;

    // Unity Ads
    private boolean isInitUnityAds = false;
    private IUnityAdsListener iUnityAdsListener;
    private Activity mUnityActivity;
    private OnUnityVideoComplete mUnityListener;

    /**
     * Set after the first ViscuitSDK.init so later calls skip initialisation.
     */
    private boolean isInitViscuitAd = false;


    public static VideoAdManager getInstance() {
        if(mInstance == null) {
            mInstance = new VideoAdManager();
        }

        return mInstance;
    }

    /**
     * Viscuit 영상 광고
     * 광고 상태를 갱신(reloadAdStatus)한 뒤 viscuitStart() 로 광고를 표출
     */
    public void showViscuitAd(Context context, final OnViscuitVideoComplete listener) {
        if(!isInitViscuitAd) {
            ViscuitSDK.init(context, "VISCUIT_AD_KEY", "VISCUIT_AD_KEY");       // Viscuit KEY 는 두번 넣는걸요...

            ViscuitSDK.setDevType(false);      // Test Mode 를 하려면 true 를 넣어주세요.
            ViscuitSDK.setViscuitListener(null);         // Listener 를 Clear합니다
            isInitViscuitAd = true;
        }

        // Replaced on every call, so only the latest caller's listener receives the result; any
        // result other than SUCCESS goes to onFail.
        ViscuitSDK.setViscuitListener(new onViscuitListener() {
            @Override
            public void adcallbackmessage(ViscuitResult viscuitResult) {

                if(viscuitResult == ViscuitResult.SUCCESS) {
                    if(listener != null) {
                        listener.onComplete(viscuitResult);
                    }
                } else {
                    Log.e("ViscuitAD", viscuitResult.name());

                    if(listener != null) {
                        listener.onFail(viscuitResult);
                    }
                }
            }
        });

        // Playback starts only after the ad status reload reports that it has finished.
        ViscuitSDK.reloadAdStatus(context, new onReloadListener() {
            @Override
            public void onReloadFinish() {
                startViscuitAds();
            }
        });
    }

    public static OnDawinVideoComplete mDawinVideoListener;
    /**
     * No result is produced here; the listener waits in the public static field until code outside
     * this method calls it.
     */
    public void showDawinAd(final Activity activity, OnDawinVideoComplete listener) {
        mDawinVideoListener = listener;

        Intent intent = new Intent(activity, DawinAdActivity.class);
        activity.startActivity(intent);

    }


    public void showUnityAds(final Activity activity, final OnUnityVideoComplete listener) {
        if(activity != null) {
            mUnityActivity = activity;
            mUnityListener = listener;

            // Built once and reused by later calls; it tells the latest caller.
            if (iUnityAdsListener == null) {
                iUnityAdsListener = new IUnityAdsListener() {
                    @Override
                    public void onHide() { }

                    @Override
                    public void onShow() { }

                    @Override
                    public void onVideoStarted() { }

                    @Override
                    public void onVideoCompleted(String reward, boolean skip) {
                        if (mUnityListener != null) {
                            if (skip) {
                                // A skipped video counts as a failure; the reward string is passed
                                // on in both cases.
                                mUnityListener.onFail(reward);
                            } else {
                                mUnityListener.onComplete(reward);
                            }
                        }
                    }

                    @Override
                    public void onFetchCompleted() {
                        // The flag is set only after a successful fetch, so showUnityAds keeps
                        // calling init until one succeeds, and playback then starts straight from
                        // this callback.
                        isInitUnityAds = true;
                        startUnityAds();
                    }

                    @Override
                    public void onFetchFailed() {
                        // Reset so the next showUnityAds call retries init. Only a toast is shown
                        // here and the caller's onFail is not called, so a fanfic chain that
                        // reaches this point ends with this toast.
                        isInitUnityAds = false;
                        Toast.makeText(mUnityActivity, "지금은 광고를 볼 수 없습니다. 응원봉을 사용해주세요.", Toast.LENGTH_SHORT).show();
                    }
                };
            }

            if (!isInitUnityAds) {
                UnityAds.init(activity, activity.getResources().getString(R.string.UNITY_ADS_GAME_ID), iUnityAdsListener);
            } else {
                startUnityAds();
            }

            // Runs on every call, after either init or start, so the SDK always has the current
            // activity.
            UnityAds.changeActivity(activity);
        }
    }

    /**
     * 팬픽 다시보기
     * 1.Viscuit
     * 2.Dawin
     * 3.Unity
     * 순으로 진행
     */
    public void showFanficAd(final Activity activity) {
        // Each step starts only from the previous step's onFail, so at most one network plays at a
        // time.
        showViscuitAd(activity, new OnViscuitVideoComplete() {
            @Override
            public void onComplete(ViscuitResult result) {
                giveRewardFanfic();
            }

            @Override
            public void onFail(ViscuitResult result) {
                showDawinAd(activity, new OnDawinVideoComplete() {
                    @Override
                    public void onComplete(String result) {
                        giveRewardFanfic();
                    }

                    @Override
                    public void onFail(String result) {
                        showUnityAds(activity, new OnUnityVideoComplete() {
                            @Override
                            public void onComplete(String rewardItemKey) {
                                giveRewardFanfic();
                            }

                            @Override
                            public void onFail(String rewardItemKey) {
                                Toast.makeText(activity, "지금은 광고를 볼 수 없습니다. 응원봉을 사용해주세요.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
    }

    private void startViscuitAds() {
        ViscuitSDK.viscuitStart();
    }

    private void startUnityAds() {
        try {
            // The "video" zone must be set before show. Failure is logged and told to the caller.
            if(UnityAds.canShow() && UnityAds.setZone("video")) {
                UnityAds.show();
            } else {
                Log.e("UnityAds", "Cannot show Unity Ads.");
                if (mUnityListener != null) {
                    mUnityListener.onFail(null);
                }
            }
        } catch (Exception e) {
            Log.e("UnityAds", "Cannot show Unity Ads.");
            e.printStackTrace();
            if (mUnityListener != null) {
                mUnityListener.onFail(null);
            }
        }
    }

    /**
     * With no OnAdShown listener registered, a successful ad grants nothing.
     */
    private void giveRewardFanfic() {
        if(onAdShown != null) {
            onAdShown.shown();
        }
    }

    /**
     * 비디오 광고 표출 공통 콜백
     */
    public interface OnViscuitVideoComplete {
        void onComplete(ViscuitResult result);
        void onFail(ViscuitResult result);
    }

    public interface OnDawinVideoComplete {
        void onComplete(String reward);
        void onFail(String reward);
    }

    public interface OnUnityVideoComplete {
        void onComplete(String reward);
        void onFail(String reward);
    }


    /**
     * 광고 표시 후 이벤트
     */
    public OnAdShown onAdShown;
    public interface OnAdShown {
        void shown();
    }
    /**
     * Holds a single listener; a second call replaces the first.
     */
    public void setOnAddShownListener(OnAdShown listener) {
        onAdShown = listener;
    }
}
