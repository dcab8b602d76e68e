/*
 * Reacts to package install and removal broadcasts by writing the affected package name to the
 * Android log and to LogHelper.trace.
 */
package io.bluemoon.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.bluemoon.helper.LogHelper;
import io.bluemoon.utils.CommonUtil;

/**
 * Logs package install and removal broadcasts.
 */
public class AppPackageListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Returns early when the intent or its data URI is reported null, because the package name
        // is read from that URI.
        if(CommonUtil.hasNull(intent, intent.getData()))
            return;

        // For package broadcasts the data is a package: URI, whose scheme-specific part is the
        // bare package name.
        String packageName = intent.getData().getSchemeSpecificPart();
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
            Log.e("test user", "Package ADDED : " + packageName);
            LogHelper.trace(packageName);
        }
        else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
            Log.e("test user", "Package REMOVED : " + packageName);
            LogHelper.trace(packageName);
        }
    }
}
