package com.ixrivel.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Asks a user whose identity is not yet certified whether to certify it now; "去认证" calls the
 * yes listener, "取消" the no listener.
 */
public class AuthenticationDialog {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public static class Builder {
        private final Activity activity;
        private onYesOnclickListener yesListener;
        private onNoOnclickListener noListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder onYesPositive(onYesOnclickListener yesListener) {
            this.yesListener = yesListener;
            return this;
        }

        public Builder onNoNegative(onNoOnclickListener noListener) {
            this.noListener = noListener;
            return this;
        }

        public AlertDialog show() {
            return new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("您还没有进行身份认证，是否现在去认证？")
                    .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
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
