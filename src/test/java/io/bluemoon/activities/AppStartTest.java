/*
 * Starts the app the way the launcher does. It checks that the manifest's application is
 * FandomApplication and resolves the launcher intent from the package manager. It then builds
 * whatever activity that intent names and expects a SplashActivity whose fanfic replay button is
 * visible and shows the expected label. The test fails if the manifest points the launcher at
 * another activity.
 */
package io.bluemoon.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.bluemoon.fandomMainLibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.bluemoon.application.FandomApplication;

/**
 * Starts the app as Android does: the manifest's application, then its launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensSplashWithFanficButton() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FandomApplication);

        // getLaunchIntentForPackage returns null when no launcher activity is declared, which
        // would make the next line throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the window visible; isShown below needs
        // that visibility.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(activity instanceof SplashActivity);
        Button button = activity.findViewById(R.id.btn_fanfic_replay);
        assertTrue(button.isShown());
        // The label is compared with a literal, so changing the string resource breaks this test.
        assertEquals("팬픽 다시보기", button.getText().toString());
    }
}
