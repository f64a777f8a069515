/*
 * Receives the downloaded file from DownLoadImageService, or a failure notice.
 */
package com.ixrivel.utils.download;

import java.io.File;

public interface ImageDownLoadCallBack {
    void onDownLoadSuccess(File file);

    void onDownLoadFailed();
}
