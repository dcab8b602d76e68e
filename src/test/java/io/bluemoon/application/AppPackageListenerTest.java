/*
 * Checks the package receiver that the application registers. An added or removed broadcast must
 * log twice: under the "test user" tag as "Package ADDED : name" or "Package REMOVED : name", and
 * through LogHelper.trace under "AppPackageListener.onReceive" with the bare package name. An
 * intent without data, or with another action, must log nothing, even when handed straight to
 * onReceive.
 */
package io.bluemoon.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppPackageListenerTest {
    /**
     * Robolectric creates the application from the manifest and runs its onCreate, so the receiver
     * is already registered.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Collects the messages logged under one tag, in the order they were logged.
     */
    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    @Test
    public void addedAndRemovedBroadcastsAreLoggedAndTraced() {
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.added")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.removed")));
        // Broadcasts are delivered on the main looper, so they must be run before the logs are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // Order matters: ADDED comes before REMOVED because the broadcasts were sent in that
        // order.
        assertEquals(List.of("Package ADDED : com.example.added", "Package REMOVED : com.example.removed"),
                messages("test user"));
        assertEquals(List.of("com.example.added", "com.example.removed"),
                messages("AppPackageListener.onReceive"));
    }

    @Test
    public void intentWithoutDataOrOfAnotherActionLogsNothing() {
        // Called directly, not registered, so no intent filter screens these intents; onReceive
        // itself must ignore them.
        AppPackageListener listener = new AppPackageListener();
        // Without a data URI there is no package name to log.
        listener.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED));
        // CHANGED would not pass the registered filter; here it checks the listener's own action
        // test.
        listener.onReceive(app, new Intent(Intent.ACTION_PACKAGE_CHANGED, Uri.parse("package:com.example.changed")));

        assertTrue(messages("test user").isEmpty());
        assertTrue(messages("AppPackageListener.onReceive").isEmpty());
    }
}
