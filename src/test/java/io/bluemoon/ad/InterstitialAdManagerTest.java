/*
 * Drives the exit ad through SplashActivity's Back key, with the Cauly close ad and the Dawin
 * interstitial each switched by its static hasAd flag. With a Cauly ad, the left button keeps the
 * activity and the right button finishes it. With no Cauly ad, a Dawin dialog shows and its close
 * button finishes. With neither, Back finishes at once and shows no dialog.
 */
package io.bluemoon.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.fsn.cauly.CaulyCloseAd;
import com.skplanet.tad.AdInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import io.bluemoon.activities.SplashActivity;

/**
 * The exit ad, from Back in the start activity.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    @Before
    public void setUp() {
        // The singleton outlives a test that leaves its activity open: release it.
        InterstitialAdManager.getInstance(null).onDestroy();
        // The hasAd flags are static and survive between tests, so both go back to true here.
        CaulyCloseAd.hasAd = true;
        AdInterstitial.hasAd = true;
    }

    private static SplashActivity startAndLoad() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ad requests answer through posts on the main looper, so idling delivers them before the
        // test presses Back.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(int button) {
        // Idling after the click runs any work the click posted before the test checks the
        // outcome.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void caulyAdRightButtonFinishesLeftButtonStays() {
        SplashActivity activity = startAndLoad();

        activity.onBackPressed();
        // The negative button is the close ad's left 취소 button.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        // A second Back after the left button must bring up the dialog again.
        activity.onBackPressed();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dawinAdShowsWhenCaulyHasNoneAndDismissFinishes() {
        CaulyCloseAd.hasAd = false;
        SplashActivity activity = startAndLoad();

        activity.onBackPressed();
        // This dialog is Dawin's, because Cauly reported no ad; Back alone has not finished the
        // activity.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());

        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishesAtOnceWhenNeitherHasAnAd() {
        CaulyCloseAd.hasAd = false;
        AdInterstitial.hasAd = false;
        SplashActivity activity = startAndLoad();

        activity.onBackPressed();
        // No dialog at all: Back went straight to finishing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.isFinishing());
    }
}
