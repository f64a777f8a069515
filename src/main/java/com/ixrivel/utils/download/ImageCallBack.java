/*
 * Callback that reports an image URL on success, or a failure.
 */
package com.ixrivel.utils.download;

public interface ImageCallBack {
    void onSuccess(String imgUrl);

    void onFailed();
}
