/*
 * Abstract base for each app's Application class. A subclass names its splash activity. onCreate
 * registers an AppPackageListener in code for package-added and package-removed broadcasts.
 */
package io.bluemoon.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Base application. Each app names its own splash activity.
 */
public abstract class FandomBaseApplication extends Application {

    public abstract Class<? extends Activity> getSplashActivityClass();

    /**
     * Registers AppPackageListener here, since a manifest receiver no longer gets package
     * broadcasts from Android 8 on.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI. A filter with actions but no data scheme only
        // matches intents without data, so without this line nothing would arrive.
        filter.addDataScheme("package");
        registerReceiver(new AppPackageListener(), filter);
    }
}
