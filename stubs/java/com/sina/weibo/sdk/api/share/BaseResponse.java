// Stand-in for the old Weibo SDK's BaseResponse (com.sina.weibo.sdk.api.share): a share response's error code and message, read from the returning intent.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public class BaseResponse {
    public static final int ERR_OK = 0;
    public static final int ERR_CANCEL = 1;
    public static final int ERR_FAIL = 2;
    public static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    public static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";

    public int errCode;
    public String errMsg;

    public BaseResponse(Intent intent) {
        errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_FAIL);
        errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
    }
}
