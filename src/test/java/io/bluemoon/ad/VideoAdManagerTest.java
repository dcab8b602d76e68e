/*
 * Drives the fanfic replay button through VideoAdManager's fallback chain: Viscuit first, then
 * Dawin in its own DawinAdActivity, then Unity Ads, each switched by its static hasAd flag. A
 * video watched to the end must show the fanfic_reward toast. A skipped Unity video must show a
 * fixed "cannot watch now" toast. The last test also checks that a direct showUnityAds caller with
 * its own listener is the one told about the result.
 */
package io.bluemoon.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.bluemoon.fandomMainLibrary.R;
import com.skplanet.tad.AdInterstitial;
import com.unity3d.ads.android.UnityAds;
import com.viscuit.sdk.ViscuitSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.bluemoon.activities.SplashActivity;

/**
 * The fanfic replay video ad, from the start activity's button.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdManagerTest {
    /**
     * A fresh SplashActivity is built for each test in setUp.
     */
    private SplashActivity activity;

    @Before
    public void setUp() {
        // The hasAd flags are static, so each test starts with every network having an ad.
        ViscuitSDK.hasAd = true;
        AdInterstitial.hasAd = true;
        UnityAds.hasAd = true;
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private void clickFanficReplay() {
        activity.findViewById(R.id.btn_fanfic_replay).performClick();
        // Idling runs the posted SDK answers, so the chosen network's dialog or activity start
        // happens before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the DawinAdActivity that the fanfic ad asked for, as Android would. */
    private Activity startDawinAdActivity() {
        // Robolectric records started activities without running them; this takes the next one, or
        // null if none was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DawinAdActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is started by hand with the same extras, as Android would.
        Activity dawin = Robolectric.buildActivity(DawinAdActivity.class, intent).setup().get();
        // Idling delivers the posted Dawin load: it shows the dialog, or on failure finishes the
        // activity and passes the chain on.
        shadowOf(Looper.getMainLooper()).idle();
        return dawin;
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String reward() {
        return activity.getString(R.string.fanfic_reward);
    }

    @Test
    public void viscuitVideoGivesReward() {
        clickFanficReplay();
        // The positive button is the Viscuit dialog's 닫기, which reports SUCCESS.
        click(AlertDialog.BUTTON_POSITIVE);

        assertEquals(reward(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dawinVideoGivesRewardWhenViscuitHasNone() {
        ViscuitSDK.hasAd = false;
        clickFanficReplay();
        Activity dawin = startDawinAdActivity();
        // The Dawin dialog's 닫기 dismisses the ad, so DawinAdActivity reports completion and
        // finishes.
        click(AlertDialog.BUTTON_POSITIVE);

        assertEquals(reward(), ShadowToast.getTextOfLatestToast());
        assertTrue(dawin.isFinishing());
    }

    @Test
    public void unityVideoGivesRewardAndSkipShowsToastWhenOthersHaveNone() {
        ViscuitSDK.hasAd = false;
        AdInterstitial.hasAd = false;

        clickFanficReplay();
        // Dawin fails during startDawinAdActivity's idle, so its activity is already finishing and
        // the next dialog is Unity's.
        assertTrue(startDawinAdActivity().isFinishing());
        // The Unity dialog's 닫기 counts as watched to the end, not skipped.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(reward(), ShadowToast.getTextOfLatestToast());

        // A second round takes the same path, Viscuit and Dawin failing, and shows Unity again.
        clickFanficReplay();
        startDawinAdActivity();
        // The negative button is 건너뛰기, a skip, which must give the fixed message instead of the
        // reward.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("지금은 광고를 볼 수 없습니다. 응원봉을 사용해주세요.", ShadowToast.getTextOfLatestToast());

        // A later caller with its own listener is the one told.
        final String[] told = new String[1];
        // Called directly with a new listener, the close below must reach this listener rather
        // than the one the replay button's chain used.
        VideoAdManager.getInstance().showUnityAds(activity, new VideoAdManager.OnUnityVideoComplete() {
            @Override
            public void onComplete(String reward) {
                told[0] = "complete";
            }

            @Override
            public void onFail(String reward) {
                told[0] = "fail";
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("complete", told[0]);
    }
}
