/*
 * Screen that loads and submits a per-user record against the server and shows the result. init
 * fills fixed labels and calls getData, which posts uid and token to Contents.UserCheckinlist,
 * turns the returned data list into numbered rule lines and hands the envelope to setContent.
 * setContent reads continue_day, score, online and lastcheckin from the envelope's extra JSON. It
 * animates the score text and the day bar, and sets the qiandao flag and button look from
 * TimeUtils.isSameDay on lastcheckin. A tap on tv_qd calls UserCheckin only while that flag is
 * false, and its response goes through the same setContent.
 */
package com.ixrivel.ui.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.ui.mine.JifenInfoActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.TimeUtils;
import com.ixrivel.view.NumberAnimTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class QianDaoActivity extends BaseActivity {
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_jifen)
    NumberAnimTextView tvJifen;
    @InjectView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @InjectView(R.id.tv_lxqdjt)
    TextView tvLxqdjt;
    @InjectView(R.id.tv_num)
    TextView tv_num;
    @InjectView(R.id.tv_qd)
    TextView tvQd;
    @InjectView(R.id.tv_guizhe)
    TextView tv_guizhe;
    @InjectView(R.id.ll_jifen_all)
    LinearLayout ll_jifen_all;

    /**
     * Set only by setContent from lastcheckin and read by the tv_qd branch of onClick; while it is
     * true, a tap shows a message instead of sending UserCheckin. If lastcheckin is empty the flag
     * keeps its previous value, which is false at start.
     */
    boolean qiandao = false;
    private ObjectAnimator objectAnimator;
    private ObjectAnimator objectAnimatorMiddle;
    /**
     * ObjectAnimator resolves this name to ProgressBar.setProgress, so each animated int is
     * written straight into the bar.
     */
    public static final String PROGRESS_PROPERTY = "progress";
    /**
     * Milliseconds. tvJifen uses twice this (2000 ms) and initText uses it as is.
     */
    public static final long MS_IN_FUTURE = 1000;
    /**
     * Duration in milliseconds of the pbProgressbar animation in initMiddleProgressBar.
     */
    public static final long MS_IN_FUTURE1 = 500;
    /**
     * One dialog shared by getData and the tv_qd tap, and the callbacks of both requests dismiss
     * it. It must exist, so no request may start before init creates it.
     */
    SweetAlertDialog sweetAlertDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qiandao;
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
        tvCenterTitle.setText("签到");
        tvRightTxt.setVisibility(View.INVISIBLE);
        // Placeholder date text; setContent overwrites it when the server sends a non-empty
        // lastcheckin.
        tvTime.setText(TimeUtils.StringXingQiData(true));
        // Created before getData because getData shows it immediately.
        sweetAlertDialog = new SweetAlertDialog(this);
        // Only a warning: getData runs either way, and a failed request goes to its onError path.
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            T.showAnimToast(getApplicationContext(), getResources().getString(R.string.network_warn));
        }
        getData();
    }

    public void getData() {
        sweetAlertDialog.setTitleText("加载中...");
        sweetAlertDialog.show();
        // Posts the session's uid and token. On status 200 the data array becomes rule text and
        // the envelope goes to setContent; any other status hands the whole envelope to
        // LoginHelper.Error.
        OkHttpUtils.post().url(Contents.UserCheckinlist)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (EmptyUtils.isNotEmpty(sweetAlertDialog)) {
                    sweetAlertDialog.dismiss();
                    T.showAnimToast(getApplicationContext(), "获取数据失败");
                }
            }

            @Override
            public void onResponse(String s, int i) {
                MyLogger.d(s);
                sweetAlertDialog.dismiss();
                // The envelope carries status, data and extra; data is parsed here and extra in
                // setContent.
                CommonBean commonBean = GsonUtil.fromCommJson(s);
                if (commonBean.getStatus() == 200) {
                    ArrayList<QianDao> taGengxin = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<QianDao>>() {
                    });
                    // An empty list leaves tv_guizhe as it was, but setContent below still runs.
                    if (EmptyUtils.isNotEmpty(taGengxin)) {
                        if (!taGengxin.isEmpty()) {

                            String d = new String();
                            // Each entry becomes one numbered line. Two entries named A with value
                            // 5 and B with value 10 give "1、A5积分 \n2、B10积分 \n".
                            for (int j = 0; j < taGengxin.size(); j++) {
                                QianDao qianDao = taGengxin.get(j);
                                if (j == 0) {
                                    d = j + 1 + "、" + qianDao.getName() + qianDao.getValue() + "积分 \n";
                                } else {
                                    // The parentheses make j + 1 an integer sum. Without them,
                                    // since d is already a String, j = 1 would append "11" instead
                                    // of "2".
                                    d = d + (j + 1) + "、" + qianDao.getName() + qianDao.getValue() + "积分 \n";
                                }

                            }
                            tv_guizhe.setText(d);
                        }
                    }
                    // Runs for every status-200 response, whether or not the list had entries.
                    setContent(commonBean);
                } else {
                    LoginHelper.Error(QianDaoActivity.this, commonBean);
                }
            }
        });

    }

    /**
     * Reads four keys from the extra JSON with getString, which throws when a key is missing; the
     * catch at the end then skips every later step. lastcheckin is read after the score animation
     * is set up. A response without it therefore still animates the score but leaves the day text,
     * bar, button and online count unchanged.
     */
    private void setContent(CommonBean commonBean) {
        String extra = commonBean.getExtra();
        try {
            JSONObject jsonObject = new JSONObject(extra);

            String continue_day = jsonObject.getString("continue_day");
            String score = jsonObject.getString("score");
            String online = jsonObject.getString("online");
            // The score animation lasts MS_IN_FUTURE * 2 = 2000 ms, with "0" as its start value.
            tvJifen.setDuration(MS_IN_FUTURE * 2);
            tvJifen.setNumberString("0", score);
            String lastcheckin = jsonObject.getString("lastcheckin");
            if (EmptyUtils.isNotEmpty(continue_day)) {
                tvLxqdjt.setText("已经连续签到" + continue_day + "天");
                // parseInt throws on a non-integer such as "3.5". The catch then skips the
                // lastcheckin handling and the online count.
                initMiddleProgressBar(Integer.parseInt(continue_day));
            }

            if (EmptyUtils.isNotEmpty(lastcheckin)) {
                // A non-numeric value throws NumberFormatException here and is caught below, so
                // the button and online count stay as they were.
                Long kin = Long.parseLong(lastcheckin);
                tvTime.setText(TimeUtils.getDateToString2(kin) + "  " + TimeUtils.getFirstDayOfWeek(kin));
                // Text, background and the qiandao flag change together, so the button's look
                // always matches what onClick will do on a tap.
                if (TimeUtils.isSameDay(kin)) {
                    tvQd.setText("今天已签到");
                    tvQd.setBackgroundResource(R.drawable.sub_background_gred);
                    qiandao = true;
                } else {
                    qiandao = false;
                    tvQd.setText("签到");
                    tvQd.setBackgroundResource(R.drawable.sub_background_blue);
                }
            }

            tv_num.setText("当前在线人数: " + online);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_left_back, R.id.ll_jifen_all, R.id.tv_qd, R.id.tv_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.ll_jifen_all:
                startActivity(new Intent(this, JifenInfoActivity.class));
                break;
            case R.id.tv_qd:
                // The warning does not return, so the steps below still run when offline.
                if (!MyApplication.getInstance().isNetworkAvailable()) {
                    T.showAnimToast(getApplicationContext(), getResources().getString(R.string.network_warn));
                }
                // A second guard on top of the injector's debouncing; a tap rejected by
                // isFastDoubleClick shows nothing.
                if (!OtherUtils.isFastDoubleClick()) {
                    if (qiandao) {
                        T.showAnimToast(getApplicationContext(), "今天已经签到了。");
                    } else {
                        // The dialog is shown here rather than in UserCheckin, and UserCheckin's
                        // callbacks dismiss the dialog this tap opened.
                        sweetAlertDialog.setTitleText("签到中...");
                        sweetAlertDialog.show();
                        UserCheckin();
                    }
                }


                break;
        }
    }

    /**
     * Sends the same uid and token to Contents.UserCheckin. On status 200 the response goes
     * through setContent, so it must carry the same extra keys; that step can set qiandao to true
     * and switch the button after a successful tap.
     */
    public void UserCheckin() {
        OkHttpUtils.post().url(Contents.UserCheckin)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (EmptyUtils.isNotEmpty(sweetAlertDialog)) {
                    sweetAlertDialog.dismiss();
                    T.showAnimToast(getApplicationContext(), "获取数据失败");
                }
            }

            @Override
            public void onResponse(String s, int i) {
                sweetAlertDialog.dismiss();
                MyLogger.d(s);
                CommonBean commonBean = GsonUtil.fromCommJson(s);
                if (commonBean.getStatus() == 200) {
                    setContent(commonBean);
                } else {
                    LoginHelper.Error(QianDaoActivity.this, commonBean);
                }
            }
        });


    }

    /**
     * 初始化连续签到进度条
     */
    private void initMiddleProgressBar(int qiandaodays) {
        // The scale is the value of TimeUtils.getCurrentMonthLastDay(). With 30 and qiandaodays
        // 12, the bar runs from 0 to 12 of 30 in 500 ms at constant speed, and ProgressBar clamps
        // a count above the maximum to a full bar.
        pbProgressbar.setMax(TimeUtils.getCurrentMonthLastDay());
        // Reset to 0 so that a later call, after UserCheckin, animates again from the start.
        pbProgressbar.setProgress(0);
        objectAnimatorMiddle = ObjectAnimator.ofInt(pbProgressbar, PROGRESS_PROPERTY, qiandaodays).setDuration(MS_IN_FUTURE1);
        objectAnimatorMiddle.setInterpolator(new LinearInterpolator());
        objectAnimatorMiddle.start();
    }

    /**
     * Uses a ProgressBar that is never added to the layout only as an int source. It animates 0 to
     * MAX_PROGRESS over MS_IN_FUTURE, and each frame writes the current value into tvJifen; for
     * example, 100 counts up to "100" in 1000 ms.
     */
    private void initText(int MAX_PROGRESS) {
        ProgressBar progressBarMiddle = new ProgressBar(this);
        progressBarMiddle.setMax(MAX_PROGRESS);

        progressBarMiddle.setProgress(0);

        objectAnimator = ObjectAnimator.ofInt(progressBarMiddle, PROGRESS_PROPERTY, progressBarMiddle.getMax()).setDuration(MS_IN_FUTURE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                tvJifen.setText("" + (Integer) animation.getAnimatedValue());
            }
        });

        objectAnimator.start();
    }

    /**
     * Gson fills these fields by name from each element of the data array returned to getData;
     * getName and getValue build the rule lines.
     */
    public class QianDao {
        private String name;
        private int value;
        private int closed;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getClosed() {
            return closed;
        }

        public void setClosed(int closed) {
            this.closed = closed;
        }
    }
}
