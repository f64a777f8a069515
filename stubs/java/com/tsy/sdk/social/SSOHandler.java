// Stand-in for the tsy social SDK's SSOHandler (com.tsy.sdk.social), the per-platform share client: it shares nothing, and reports the share complete when the media is whole, an error when not.
package com.tsy.sdk.social;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.IShareMedia;
import com.tsy.sdk.social.share_media.ShareTextMedia;
import com.tsy.sdk.social.share_media.ShareWebMedia;

public class SSOHandler {
    protected final PlatformType platformType;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SSOHandler(PlatformType platformType) {
        this.platformType = platformType;
    }

    /** The outcome arrives on the main thread after the call returns, as a platform's would. */
    public void share(IShareMedia media, final ShareListener listener) {
        final String missing = missing(media);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (missing == null) {
                    listener.onComplete(platformType);
                } else {
                    listener.onError(platformType, missing);
                }
            }
        });
    }

    private static String missing(IShareMedia media) {
        if (media instanceof ShareWebMedia && TextUtils.isEmpty(((ShareWebMedia) media).getWebPageUrl())) {
            return "分享链接为空";
        }
        if (media instanceof ShareTextMedia && TextUtils.isEmpty(((ShareTextMedia) media).getText())) {
            return "分享内容为空";
        }
        return null;
    }
}
