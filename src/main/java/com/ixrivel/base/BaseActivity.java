package com.ixrivel.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.aitangba.swipeback.SwipeBackActivity;
import com.ixrivel.bean.Login;
import com.ixrivel.network.TANetChangeObserver;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.SharedPreferencesUtil;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, injects the views, loads the stored login and then
 * calls init. While the screen is in front, connectivity changes arrive at onConnect/onDisConnect.
 * Screens slide away from the left edge unless they override supportSlideBack.
 */
public abstract class BaseActivity extends SwipeBackActivity implements TANetChangeObserver {

    /**
     * The stored login, or null when nobody is logged in. Read again on every onResume, so a login
     * made on another screen is seen on return.
     */
    protected Login login;

    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TANetWorkUtil.netType type = TANetWorkUtil.getAPNType(context);
            if (type == TANetWorkUtil.netType.noneNet) {
                onDisConnect();
            } else {
                onConnect(type);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.inject(this);
        login = SharedPreferencesUtil.getLogin(this);
        init(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        login = SharedPreferencesUtil.getLogin(this);
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(netReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    protected abstract int getContentViewId();

    /**
     * Id of the container that holds this screen's fragments; 0 when it has none.
     */
    protected abstract int getFragmentContentId();

    /**
     * Runs once the layout is set and the views are injected.
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * No reaction by default: a screen that cares overrides these two.
     */
    @Override
    public void onConnect(TANetWorkUtil.netType type) {
    }

    @Override
    public void onDisConnect() {
    }
}
