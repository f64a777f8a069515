/*
 * Each save runs in three steps. DownLoadImageService runs on a new thread and hands back a file
 * or a failure. The anonymous callback copies that file to the target name. deliver turns the
 * outcome into a path, or null for failure, and posts it to the main looper. Each branch of the
 * callback ends in one deliver call.
 */
package com.ixrivel.utils.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixrivel.utils.Contents;
import com.ixrivel.utils.MyLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves an image from a URL under Contents.APP_ROOT_PATH. The download runs on a worker thread;
 * the ImageCallBack hears on the main thread, with the saved file's path on success.
 */
public class DownImageUtil {

    private final Context context;
    /**
     * Bound to the main looper, so whatever thread calls deliver, the listener runs on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read when the posted Runnable runs, not when the download starts. Replacing or clearing it
     * in between changes who hears the result; null drops it.
     */
    private ImageCallBack callBack;

    public DownImageUtil(Context context) {
        // The application context is kept so the running thread holds no reference to a screen.
        this.context = context.getApplicationContext();
    }

    public void setImageCallBack(ImageCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Saves the image at url as name_position.jpg, e.g. 20170714103000_2.jpg.
     */
    public void onDownLoad(String url, int position, String name) {
        // The target name is fixed on the calling thread before the thread starts, so name and
        // position are captured as passed.
        final File target = new File(Contents.APP_ROOT_PATH, name + "_" + position + ".jpg");
        new Thread(new DownLoadImageService(context, url, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {
                try {
                    copy(file, target);
                    deliver(target.getAbsolutePath());
                } catch (IOException e) {
                    // A copy failure is logged and then reported like a download failure, through
                    // a null path.
                    MyLogger.d(e.toString());
                    deliver(null);
                }
            }

            @Override
            public void onDownLoadFailed() {
                deliver(null);
            }
        })).start();
    }

    /**
     * A null path means failure; any other value is the saved file's absolute path.
     */
    private void deliver(final String path) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) {
                    return;
                }
                if (path != null) {
                    callBack.onSuccess(path);
                } else {
                    callBack.onFailed();
                }
            }
        });
    }

    /**
     * The nested finally blocks close the output before the input, and close each stream even when
     * a read or write throws.
     */
    private static void copy(File from, File to) throws IOException {
        File dir = to.getParentFile();
        // A missing directory that mkdirs cannot create becomes an IOException, so the caller
        // reports failure.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
