/*
 * Shows the start screen and connects it to two shared ad managers. onCreate gets the exit-ad
 * manager, and onResume, onBackPressed and onDestroy hand their lifecycle events to it, so those
 * three depend on onCreate having run first. The fanfic replay button asks the VideoAdManager
 * singleton for a video. The listener set on that singleton shows the fanfic_reward toast on this
 * activity when it fires. Back never finishes the activity here; the exit-ad manager decides that.
 */
package io.bluemoon.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bluemoon.fandomMainLibrary.R;

import io.bluemoon.ad.InterstitialAdManager;
import io.bluemoon.ad.VideoAdManager;

/**
 * 시작 화면. 종료 광고와 팬픽 다시보기 영상 광고를 연결한다.
 */
public class SplashActivity extends Activity {
    /**
     * Assigned in onCreate and used by onResume, onBackPressed and onDestroy, which all assume it
     * is not null.
     */
    private InterstitialAdManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Cauly starts loading here, so the exit ad is ready on Back.
        interstitialAdManager = InterstitialAdManager.getInstance(this);

        // The listener goes on a singleton and captures this activity. VideoAdManagerTest expects
        // this fanfic_reward toast after a Viscuit, Dawin or Unity video is watched to the end.
        VideoAdManager.getInstance().setOnAddShownListener(new VideoAdManager.OnAdShown() {
            @Override
            public void shown() {
                Toast.makeText(SplashActivity.this, R.string.fanfic_reward, Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.btn_fanfic_replay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is passed along because a fallback may start DawinAdActivity from
                // it; VideoAdManagerTest reads that start from this activity.
                VideoAdManager.getInstance().showFanficAd(SplashActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        interstitialAdManager.onResume();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity finishes only when the manager ends
        // it. InterstitialAdManagerTest shows three outcomes: the close ad's right button
        // finishes, the left button stays, and with no ad from either network Back finishes at
        // once.
        interstitialAdManager.showFinishAd();
    }

    @Override
    protected void onDestroy() {
        // The manager is a singleton that outlives the activity, so it is released before the
        // activity goes away.
        interstitialAdManager.onDestroy();
        super.onDestroy();
    }
}
