// Stand-in for the tsy social SDK's SinaWBHandler (com.tsy.sdk.social.sina): the Weibo share client; a Weibo response (error code 0 ok, 1 cancel, 2 fail) goes to the last share's listener.
package com.tsy.sdk.social.sina;

import android.content.Intent;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SSOHandler;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.IShareMedia;

public class SinaWBHandler extends SSOHandler {
    private ShareListener lastListener;

    public SinaWBHandler() {
        super(PlatformType.SINA_WB);
    }

    @Override
    public void share(IShareMedia media, ShareListener listener) {
        lastListener = listener;
        super.share(media, listener);
    }

    /** Passes a Weibo response carried by the intent, if any, to the given receiver. */
    public void onNewIntent(Intent intent, IWeiboHandler.Response response) {
        if (intent != null && intent.hasExtra(BaseResponse.EXTRA_ERR_CODE)) {
            response.onResponse(new BaseResponse(intent));
        }
    }

    public void onResponse(BaseResponse baseResponse) {
        if (lastListener == null || baseResponse == null) {
            return;
        }
        switch (baseResponse.errCode) {
            case BaseResponse.ERR_OK:
                lastListener.onComplete(platformType);
                break;
            case BaseResponse.ERR_CANCEL:
                lastListener.onCancel(platformType);
                break;
            default:
                lastListener.onError(platformType, baseResponse.errMsg);
                break;
        }
    }
}
