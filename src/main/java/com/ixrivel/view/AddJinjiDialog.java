/*
 * Builder collects optional listeners and creates a platform AlertDialog only in show(), titled
 * "提示" with a "取消" button. The protected constructor lets other dialogs reuse the same layout with
 * their own message and confirm label, as AuthenticationDialog does.
 */
package com.ixrivel.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Asks a broker who has no brokerage company whether to bind one now; "去绑定" calls the yes
 * listener, "取消" the no listener.
 */
public class AddJinjiDialog {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Either listener may stay unset; a click on that button then only closes the dialog.
         */
        private onYesOnclickListener yesListener;
        private onNoOnclickListener noListener;

        private final String message;
        private final String yesText;

        public Builder(Activity activity) {
            this(activity, "您还没有绑定经纪公司，是否现在去绑定？", "去绑定");
        }

        /**
         * For subclasses that supply their own message and confirm text; the cancel text stays
         * fixed.
         */
        protected Builder(Activity activity, String message, String yesText) {
            this.activity = activity;
            this.message = message;
            this.yesText = yesText;
        }

        /**
         * Returns this for chaining; a later call replaces the earlier listener.
         */
        public Builder onYesPositive(onYesOnclickListener yesListener) {
            this.yesListener = yesListener;
            return this;
        }

        public Builder onNoNegative(onNoOnclickListener noListener) {
            this.noListener = noListener;
            return this;
        }

        public AlertDialog show() {
            // The click handlers read the Builder's listener fields when clicked, not when the
            // dialog is built, so setting a listener after show still takes effect.
            return new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton(yesText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (yesListener != null) {
                                yesListener.onYesClick();
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (noListener != null) {
                                noListener.onNoClick();
                            }
                        }
                    })
                    .show();
        }
    }
}
