/*
 * Decides where the app goes at launch and delays that jump. If SharedPreferencesUtil.getFrist
 * returns true, the splash layout is shown and MainActivity opens after SHOW_TIME_MIN ms.
 * Otherwise GuidActivity opens at once and no layout is set. Each runnable starts its target and
 * then finishes the splash through the application's lifecycle helper. onStop removes both pending
 * jumps and onRestart posts the matching one again.
 */
package com.ixrivel.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.InjectView;

import com.ixrivel.MainActivity;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.ui.GuidActivity;
import com.ixrivel.utils.SharedPreferencesUtil;

import lib.lhh.fiv.library.FrescoImageView;

/**
 * 启动页
 */
public class SplashActivity extends Activity {

    // 最小显示时间
    private static final int SHOW_TIME_MIN = 3000;
    // 跳转引导页前的延时
    private static final int SHOW_TIME_MINS = 0;
    private Handler mHandler = new Handler();
    @InjectView(R.id.frescoimageview_splash)
    FrescoImageView frescoimageviewSplash;

    /**
     * Set when init first runs and not reset on restart, so onRestart measures the remaining wait
     * from the first launch.
     */
    private long mStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
        SharedPreferencesUtil.saveTishi(getApplicationContext(), false);
    }

    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    protected void init(Bundle savedInstanceState) {
        mStartTime = System.currentTimeMillis();
        // 根据是否第一次安装使用该app决定跳转的页面

        Boolean isIntro = SharedPreferencesUtil.getFrist(getApplicationContext());
        if (isIntro) {
            setContentView(getContentViewId());
            mHandler.postDelayed(goToMainActivity, SHOW_TIME_MIN);
        } else {
            mHandler.postDelayed(goToGuidActivity, SHOW_TIME_MINS);
        }

    }

    protected void onStop() {
        super.onStop();
        // Both pending jumps are dropped when the splash stops, so leaving early does not open the
        // next screen while the app is in the background.
        mHandler.removeCallbacks(goToMainActivity);
        mHandler.removeCallbacks(goToGuidActivity);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (SharedPreferencesUtil.getFrist(getApplicationContext())) {
            // Waits only for the rest of the minimum time. If the splash stopped at 1,200 ms, the
            // jump comes 1,800 ms after restart. Past 3,000 ms the delay is negative and the jump
            // is due at once.
            mHandler.postDelayed(goToMainActivity, SHOW_TIME_MIN - (System.currentTimeMillis() - mStartTime));
        } else {
            mHandler.postDelayed(goToGuidActivity, SHOW_TIME_MINS);
        }
    }

    Runnable goToMainActivity = new Runnable() {
        public void run() {
            startActivity(new Intent(SplashActivity.this,
                    MainActivity.class));

            MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(SplashActivity.this);
        }
    };

    Runnable goToGuidActivity = new Runnable() {
        public void run() {
            startActivity(new Intent(SplashActivity.this,
                    GuidActivity.class));

            MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(SplashActivity.this);
        }
    };
}
