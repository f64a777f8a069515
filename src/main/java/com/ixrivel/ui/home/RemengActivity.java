/*
 * Screen of pages under a tab strip, whose titles come from the server for the saved city. init
 * calls getTitleData, which posts city_id to Contents.TopQueryarea and appends the returned titles
 * to TitleList. Each response path, including errors, ends in initVaper, which builds a
 * RemengAdapter over TitleList, binds the strip to the pager and closes the loading dialog. When
 * offline, a default entry with id and pid "0" is added first so at least one page exists, and the
 * request is still sent.
 */
package com.ixrivel.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.adapter.RemengAdapter;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.RemengTopTitel;
import com.ixrivel.lib.tab.CustomPagerSlidingTabStrip;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.APSTSViewPager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class RemengActivity extends BaseActivity {

    @InjectView(R.id.iv_right_move)
    ImageView ivRightMove;
    @InjectView(R.id.tabs)
    CustomPagerSlidingTabStrip tabs;
    @InjectView(R.id.vp_main)
    APSTSViewPager vpMain;
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_right_search)
    ImageView tvRightSearch;
    private SweetAlertDialog loadingDialog;
    private RemengAdapter adapter;
    /**
     * Shared by init, the response callback and the adapter. Entries are only appended, so an
     * offline default entry stays first.
     */
    private ArrayList<RemengTopTitel> TitleList = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_remeng;
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        loadingDialog = new SweetAlertDialog(this);
        // When online the list starts empty, so a status-200 response with an empty array gives a
        // pager with no pages.
        if (MyApplication.getInstance().isNetworkAvailable()) {
            getTitleData();
        } else {
            RemengTopTitel remengTopTitel = new RemengTopTitel();
            remengTopTitel.setId("0");
            remengTopTitel.setName("全部");
            remengTopTitel.setPid("0");
            TitleList.add(remengTopTitel);
            getTitleData();

            T.showAnimToast(getApplicationContext(), "没有网络");
        }
    }


    @OnClick({R.id.tv_left_back, R.id.tv_right_search, R.id.iv_right_move})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                finish();
                break;
            case R.id.tv_right_search:
                startActivity(new Intent(this, SearchLouyuActivity.class));
                break;
            case R.id.iv_right_move:
                // Moves one page to the right of the current one.
                vpMain.setCurrentItem(vpMain.getCurrentItem() + 1);
                break;
        }
    }


    public void getTitleData() {
        loadingDialog.show();
        // tag(this) labels the call with this activity so OkHttpUtils can cancel it by that tag.
        OkHttpUtils.post()
                .url(Contents.TopQueryarea)
                .tag(this)
                .addParams("city_id", SharedPreferencesUtil.getCity(MyApplication.getInstance()).getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // show whatever tabs are already known and close the loading dialog
                        initVaper();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        CommonBean commonBean = GsonUtil.fromCommJson(s);
                        if (commonBean.getStatus() == 200) {
                            MyLogger.d(commonBean.getData());

                            // Server entries go after any default entry, so the offline default
                            // plus three server titles gives four tabs in that order.
                            ArrayList<RemengTopTitel> rmtopTitel = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<RemengTopTitel>>() {
                            });
                            if (!rmtopTitel.isEmpty()) {
                                TitleList.addAll(rmtopTitel);


                            }
                            initVaper();


                        } else {
                            // The pager is built from the titles already held before
                            // LoginHelper.Error handles the non-200 envelope, so the dialog is
                            // closed on this path too.
                            initVaper();
                            LoginHelper.Error(RemengActivity.this, commonBean);
                        }
                    }
                });

    }

    private void initVaper() {
        // The answer can come after the views are reset to null when the screen is closed.
        if (vpMain == null) {
            return;
        }
        // Keeps as many off-screen pages as there are titles, so each page stays alive once
        // created; with four titles the limit is four.
        vpMain.setOffscreenPageLimit(TitleList.size());
        // Each call builds a fresh adapter over the same list.
        adapter = new RemengAdapter(getSupportFragmentManager(), this, TitleList);
        vpMain.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The strip is bound after setAdapter, so it attaches to a pager that already has its
        // pages.
        tabs.setViewPager(vpMain);


        // Last step, so the loading dialog stays up until the tabs are in place.
        loadingDialog.dismiss();
    }


}
