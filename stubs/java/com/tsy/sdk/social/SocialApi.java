// Stand-in for the tsy social SDK's SocialApi (com.tsy.sdk.social), a share service: hands each share to the platform's SSOHandler, which shares nothing and reports the outcome.
package com.tsy.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.IShareMedia;
import com.tsy.sdk.social.sina.SinaWBHandler;

import java.util.EnumMap;
import java.util.Map;

public class SocialApi {
    private static SocialApi instance;
    private final Map<PlatformType, SSOHandler> handlers = new EnumMap<>(PlatformType.class);

    public static synchronized SocialApi get(Context context) {
        if (instance == null) {
            instance = new SocialApi();
        }
        return instance;
    }

    public SSOHandler getSSOHandler(PlatformType platformType) {
        SSOHandler handler = handlers.get(platformType);
        if (handler == null) {
            handler = platformType == PlatformType.SINA_WB ? new SinaWBHandler() : new SSOHandler(platformType);
            handlers.put(platformType, handler);
        }
        return handler;
    }

    public void doShare(Activity activity, PlatformType platformType, IShareMedia shareMedia, ShareListener shareListener) {
        getSSOHandler(platformType).share(shareMedia, shareListener);
    }

    /** No platform app is ever started by this stand-in, so no activity result belongs to it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
