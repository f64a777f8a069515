package com.ixrivel;

import android.app.Application;

import com.aitangba.swipeback.ActivityLifecycleHelper;
import com.ixrivel.network.TANetWorkUtil;
import com.tsy.sdk.social.SocialApi;

/**
 * The application: tracks every activity (so screens can be closed through the helper), holds the
 * share service and the page size of the paged lists.
 */
public class MyApplication extends Application {

    /**
     * Rows per page, sent as "num" by every paged list and compared with the size of each reply.
     */
    public static String PageNum = "10";

    private static MyApplication instance;
    private static SocialApi mSocialApi;
    private ActivityLifecycleHelper activityLifecycleHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        activityLifecycleHelper = new ActivityLifecycleHelper();
        registerActivityLifecycleCallbacks(activityLifecycleHelper);
        mSocialApi = SocialApi.get(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public ActivityLifecycleHelper getActivityLifecycleHelper() {
        return activityLifecycleHelper;
    }

    public static SocialApi getmSocialApi() {
        return mSocialApi;
    }

    public boolean isNetworkAvailable() {
        return TANetWorkUtil.isNetworkAvailable(this);
    }
}
