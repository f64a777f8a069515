// Stand-in for PermissionUtil's result callback (com.yxp.permission.util.lib.callback): granted, denied, or rationale to be shown.
package com.yxp.permission.util.lib.callback;

public interface PermissionResultCallBack {
    void onPermissionGranted(String... permissions);

    void onPermissionDenied(String... permissions);

    void onRationalShow(String... permissions);
}
