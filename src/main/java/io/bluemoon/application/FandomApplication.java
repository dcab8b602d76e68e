/*
 * Supplies SplashActivity as the splash screen class the base application asks for.
 */
package io.bluemoon.application;

import io.bluemoon.activities.SplashActivity;

public class FandomApplication extends FandomBaseApplication {

    @Override
    public Class<SplashActivity> getSplashActivityClass() {
        return SplashActivity.class;
    }

}
