// Stand-in for the Pgyer SDK's UpdateManagerListener (com.pgyersdk.update), an update service: the app checks for updates itself; starting the download hands the package URL to the system's viewer instead of downloading and installing it.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

public abstract class UpdateManagerListener {
    public static void startDownloadTask(Activity activity, String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            Toast.makeText(activity, "下载地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "无法打开下载地址", Toast.LENGTH_SHORT).show();
        }
    }
}
