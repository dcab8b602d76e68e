/*
 * Reports whether any of the given values is null, stopping at the first null.
 */
package io.bluemoon.utils;

public class CommonUtil {
    /**
     * True when any of the objects is null.
     */
    public static boolean hasNull(Object... objects) {
        for (Object object : objects) {
            // With no arguments the loop does not run, so the result is false.
            if (object == null)
                return true;
        }
        return false;
    }
}
