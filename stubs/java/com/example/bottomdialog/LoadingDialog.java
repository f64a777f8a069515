// Stand-in for the bottom-sheet library's LoadingDialog (com.example.bottomdialog): a small non-cancelable spinner dialog.
package com.example.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        ProgressBar progress = new ProgressBar(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        progress.setPadding(padding, padding, padding, padding);
        setContentView(progress);
    }
}
