// Stand-in for PermissionUtil's PermissionResultAdapter (com.yxp.permission.util.lib.callback): the callback class the app subclasses.
package com.yxp.permission.util.lib.callback;

public abstract class PermissionResultAdapter implements PermissionResultCallBack {
}
