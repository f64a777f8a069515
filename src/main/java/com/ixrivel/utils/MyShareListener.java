/*
 * Reports share results from the social SDK by logging under the tag "tsy" and showing a short
 * toast for success, the SDK's error message or cancellation; the platform argument is ignored.
 */
package com.ixrivel.utils;

import android.content.Context;
import android.util.Log;

import com.luck.custom.toast.T;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;

public class MyShareListener implements ShareListener {
    /**
     * Kept for the listener's lifetime so it can show toasts.
     */
    private Context mContext;
    public MyShareListener(Context context){
        mContext=context;
    }
    @Override
    public void onComplete(PlatformType platform_type) {
        Log.i("tsy", "share onComplete");
        T.showShort(mContext,"分享成功");
    }

    @Override
    public void onError(PlatformType platform_type, String err_msg) {
        Log.i("tsy", "share onError:" + err_msg);
        T.showShort(mContext,err_msg);

    }

    @Override
    public void onCancel(PlatformType platform_type) {  Log.i("tsy", "share onCancel");
        T.showShort(mContext,"分享取消");
    }
}
