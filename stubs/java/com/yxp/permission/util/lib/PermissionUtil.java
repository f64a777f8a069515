// Stand-in for PermissionUtil (com.yxp.permission.util.lib): runtime permission requests through ActivityCompat; held permissions are reported granted at once, the rest after the user answers.
package com.yxp.permission.util.lib;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.aitangba.swipeback.ActivityLifecycleHelper;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    private static final PermissionUtil INSTANCE = new PermissionUtil();
    private static final String FRAGMENT_TAG = "com.yxp.permission.request";
    private static final int REQUEST_CODE = 42;

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    /** Asks on behalf of the activity in front (tracked by the app's ActivityLifecycleHelper). */
    public void request(String[] permissions, PermissionResultCallBack callBack) {
        Activity activity = ActivityLifecycleHelper.getLatestActivity();
        if (activity == null) {
            throw new IllegalStateException("no activity tracked: register ActivityLifecycleHelper with the Application");
        }
        request(activity, permissions, callBack);
    }

    public void request(Activity activity, String[] permissions, PermissionResultCallBack callBack) {
        List<String> missing = new ArrayList<>();
        List<String> rationale = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    rationale.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            callBack.onPermissionGranted(permissions);
            return;
        }
        if (!rationale.isEmpty()) {
            callBack.onRationalShow(rationale.toArray(new String[0]));
        }
        String[] asked = missing.toArray(new String[0]);
        if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.callBack = callBack;
            fragment.permissions = asked;
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        } else {
            // A plain Activity receives the answer in its own onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, asked, REQUEST_CODE);
        }
    }

    /** A view-less fragment that asks through its host and hands the answer to the callback. */
    public static class RequestFragment extends Fragment {
        PermissionResultCallBack callBack;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callBack == null) {
                // Recreated by the system after the request's owner went away.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(asked[i]);
                }
            }
            if (denied.isEmpty()) {
                callBack.onPermissionGranted(asked);
            } else {
                callBack.onPermissionDenied(denied.toArray(new String[0]));
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
