// Stand-in for the old Weibo SDK's IWeiboHandler (com.sina.weibo.sdk.api.share): receiver of Weibo share responses.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}
