// Stand-in for the tsy social SDK's PlatformType (com.tsy.sdk.social): the platforms a share can go to.
package com.tsy.sdk.social;

public enum PlatformType {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA_WB
}
