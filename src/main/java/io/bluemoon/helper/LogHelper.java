/*
 * Writes debug log lines tagged with the calling class and method, found from the stack.
 */
package io.bluemoon.helper;

import android.util.Log;

public class LogHelper {
    /**
     * Logs the message, tagged with the calling class and method.
     */
    public static void trace(String message) {
        // Index 0 is trace itself and 1 is its caller. A call from AppPackageListener.onReceive
        // gives the tag "AppPackageListener.onReceive".
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        String tag = className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName();
        Log.d(tag, message);
    }
}
