package com.ixrivel.view;

import android.app.Activity;

/**
 * Asks a user whose identity is not yet certified whether to certify it now; "去认证" calls the
 * yes listener, "取消" the no listener. The same dialog as AddJinjiDialog with its own text.
 */
public class AuthenticationDialog {

    public interface onYesOnclickListener extends AddJinjiDialog.onYesOnclickListener {
    }

    public interface onNoOnclickListener extends AddJinjiDialog.onNoOnclickListener {
    }

    public static class Builder extends AddJinjiDialog.Builder {
        public Builder(Activity activity) {
            super(activity, "您还没有进行身份认证，是否现在去认证？", "去认证");
        }
    }
}
