/*
 * Downloads an image to a local file through Glide on whatever thread runs it, then reports the
 * file or a failure to an ImageDownLoadCallBack.
 */
package com.ixrivel.utils.download;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

public class DownLoadImageService implements Runnable {
    private ImageDownLoadCallBack callBack;
    private String url;
    private Context context;

    /**
     * 传入一个回调函数对象
     */
    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        File result = null;

        try {
            // get blocks until the download finishes, so run must not be called on the main
            // thread. Integer.MIN_VALUE for both sizes requests the original size.
            result = Glide.with(context)
                    .load(url)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (result != null) {
                this.callBack.onDownLoadSuccess(result);
            } else {
                this.callBack.onDownLoadFailed();
            }
        }
    }
}
