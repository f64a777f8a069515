/*
 * Interprets server responses and checks conditions before requests. Response parses JSON into a
 * CommonBean and returns null unless the status is 200 or -2; -2 means authentication failed and
 * sends the user to the login screen. The Error overloads show toasts or a dialog and report
 * whether a request may go ahead.
 */
package com.ixrivel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MainActivity;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.ui.login.LoginActivity;

public class LoginHelper {

    /**
     * When the status is -2, the context must be an Activity, because it is cast to finish it and
     * play the transition. That bean is still returned, so callers get a non-null result with
     * status -2.
     */
    public static CommonBean Response(final Context context, String json) {
        CommonBean commonBean = GsonUtil.fromCommJson(json);
        if (EmptyUtils.isEmpty(commonBean.getStatus())) {
            T.showShort(context, "获取数据失败");
            commonBean = null;
        } else if (commonBean.getStatus() != 200) {
            if (commonBean.getStatus()==-2){
                T.showShort(context, "身份验证失败,请重新登录");
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity((Activity) context);
                context.startActivity(new Intent(context, LoginActivity.class));
                ((Activity) context).overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
            } else {
                commonBean = null;
            }
        }
        return commonBean;
    }

    /**
     * On -2 the stored login is cleared at once, not when the button is tapped. The dialog button
     * closes all activities and opens MainActivity.
     */
    public static void Error(final Activity context, CommonBean bean) {
        if (bean.getStatus()==-2){
            T.showShort(context, "身份验证失败,请重新登录");
            new MaterialDialog.Builder(context)
                    .title("提示")
                    .content("身份验证失败,请重新登录")
                    .positiveText("我知道了")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog,
                                            DialogAction which) {
                            MyApplication.getInstance().getActivityLifecycleHelper().finishAllActivity();
                            context.startActivity(new Intent(context, MainActivity.class));
                        }
                    }).show();
            SharedPreferencesUtil.clearLogin(context);
        } else {
            T.showShort(context, bean.getMessage());
        }
    }

    /**
     * Returns 1 only when the network is available and the stored login parses to a non-null
     * Login; otherwise it shows a toast and returns 0.
     */
    public static int Error(Context context){
        int I=0;
        if (!NetUitls.isNetworkAvailable(context)) {
            T.showAnimToast(context, "网络连接失败");
        } else {
            Login loginbean = SharedPreferencesUtil.getLogin(context);
            if (loginbean==null){
                T.showAnimToast(context, "请登录");
            } else {
                I = 1 ;
            }
        }
        return I;
    }

    /**
     * Like Error, but checks only the network: returns 1 when it is available, or shows a toast
     * and returns 0.
     */
    public static int Error1(Context context){
        int I=1;
        if (!NetUitls.isNetworkAvailable(context)) {
            T.showAnimToast(context, "网络连接失败");
            I = 0 ;
        }
        return I;
    }
}
