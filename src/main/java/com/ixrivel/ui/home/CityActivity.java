/*
 * Shows a list of cities fetched from the server, plus a row for the city found from the device
 * location, and stores whichever city the user picks. init sets up the adapter and loads the list.
 * Each onResume starts a location lookup whose coordinates are posted to the server, and the reply
 * fills superTextView and the beanCity field. Tapping a list row or the located row calls exit,
 * which saves the city and either returns a result or, when the isReg extra is present, restarts
 * at MainActivity. Back stays blocked with a toast until a saved city can be read.
 */
package com.ixrivel.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.custom.toast.T;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.MainActivity;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.BeanCity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.MessageTexEvent;
import com.ixrivel.bean.TextMessage;
import com.ixrivel.lib.baidu.BaiduLocation;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.DBHelper;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.DataLoadingLayout;
import com.ixrivel.view.MyDecoration;
import com.ixrivel.view.SuperTextView;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @describe 城市列表
 */
public class CityActivity extends BaseActivity implements DataLoadingLayout.OnViewTouchListener {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_city;
    }

    @InjectView(R.id.stv_city_name)
    SuperTextView superTextView;

    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.tv_local)
    TextView tv_local;
    @InjectView(R.id.dataloadinglayout)
    DataLoadingLayout dataloadinglayout;
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    /**
     * Handed to the adapter at construction; onResponse later replaces this field with the parsed
     * list and adds its items through adapter.addAll.
     */
    ArrayList<BeanCity> list = new ArrayList<>();
    private RecyclerAdapter adapter;
    /**
     * A non-empty isReg extra hides the back arrow and makes exit restart at MainActivity instead
     * of returning a result.
     */
    String isReg;
    /**
     * Requested in init. Denial only shows a toast, and onResume starts the location lookup
     * whatever the outcome.
     */
    private String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",};


    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("选择城市");
        tvRightTxt.setVisibility(View.INVISIBLE);

        // Grant and rationale callbacks do nothing here.
        PermissionUtil.getInstance().request(CityActivity.this, permission, new PermissionResultAdapter() {
            @Override
            public void onPermissionGranted(String... permissions) {

            }

            @Override
            public void onRationalShow(String... permissions) {

            }

            @Override
            public void onPermissionDenied(String... permissions) {
                T.showAnimToast(getApplicationContext(), "权限不全，请打开权限");
            }
        });
        dataloadinglayout.setDataView(recyclerview);
        // With this activity as touch listener, tapping the message area runs onTouchUp, which
        // retries the load.
        dataloadinglayout.setOnMyViewTouchListener(this);
        isReg = getIntent().getStringExtra("isReg");
        if (EmptyUtils.isNotEmpty(isReg)) {
            tvLeftBack.setVisibility(View.INVISIBLE);
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new MyDecoration(this, OrientationHelper.VERTICAL));

        // Each row shows the city name, and tapping the row passes that row's BeanCity to exit.
        adapter = new RecyclerAdapter(getApplicationContext(), list, new int[]{R.layout.activity_city_item}) {
            @Override
            protected void convert(final RecyclerAdapterHelper helper, Object item) {
                final BeanCity bean = (BeanCity) item;
                helper.setText(R.id.tv_city_name, bean.getName());
                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exit(bean);
                    }
                });
            }
        };
        recyclerview.setAdapter(adapter);
        // When offline, the retry message is shown at once with no request made.
        if (MyApplication.getInstance().isNetworkAvailable()) {
            getData();
        } else {
            dataloadinglayout.loadSuccess("网络连接失败 \n 点击屏幕 重新加载");
            T.showAnimToast(getApplicationContext(), "没有网络");
        }

    }


    /**
     * Each location result is forwarded to setLoacate, which asks the server which city the
     * coordinates fall in.
     */
    private void showContacts() {
        BaiduLocation.getLocation(getApplicationContext());
        BaiduLocation.setMyLocationListener(new BaiduLocation.MyLocationListener() {
            @Override
            public void myLocatin(double mylongitude, double mylatitude, String city, String street) {
                setLoacate(mylongitude, mylatitude, city, street);
            }
        });

    }


    /**
     * Opens the system settings page for this app. FLAG_ACTIVITY_NEW_TASK is needed because
     * onViewClicked passes the application context, not an activity. SDK 9 and later use the
     * app-details action with a package: URI; older levels use the explicit settings component
     * branch.
     */
    public static void goAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }

    public void exit(BeanCity bean) {
        DBHelper dbHelper = new DBHelper(this);
        dbHelper.ItemDel();
        SharedPreferencesUtil.saveCity(MyApplication.getInstance(), bean.toString());
        if (EmptyUtils.isEmpty(isReg)) {
            Intent intent = new Intent();
            intent.putExtra("result", bean.getName());
            intent.putExtra("resultid", bean.getId());
            //返回主界面
            setResult(RESULT_OK, intent);
            finish();
            MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
            EventBus.getDefault().post(new TextMessage(1));
        } else {
            MyApplication.getInstance().getActivityLifecycleHelper().finishAllActivity();
            startActivity(new Intent(this, MainActivity.class));
        }
        EventBus.getDefault().post(new MessageTexEvent(true, "12"));
    }

    /**
     * Tagging the request with this activity lets it be found by that tag later. Errors only touch
     * the loading layout if it is non-empty.
     */
    private void getData() {
        OkHttpUtils.get().url(Contents.CityList).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (EmptyUtils.isNotEmpty(dataloadinglayout)) {
                    dataloadinglayout.loadSuccess("没有数据 \n 点击屏幕 重新加载");
                    T.showShort(getApplicationContext(), "获取失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                MyLogger.d(response);
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                // Only status 200 is treated as success; any other status is handed to
                // LoginHelper.Error.
                if (commonBean.getStatus() == 200) {
                    // The anonymous TypeToken subclass keeps the generic type ArrayList<BeanCity>
                    // for Gson.
                    list = GsonUtil.fromJson(commonBean.getData(),new TypeToken<ArrayList<BeanCity>>() {
                    });
                    // A null parse result shows the retry message. An empty but non-null list
                    // still calls the plain loadSuccess with no message.
                    if (list != null) {
                        adapter.addAll(list);
                        dataloadinglayout.loadSuccess();
                    } else {
                        dataloadinglayout.loadSuccess("没有数据 \n 点击屏幕 重新加载");
                    }
                } else {
                    LoginHelper.Error(CityActivity.this, commonBean);
                }
            }
        });
    }

    /**
     * A lookup starts on every resume, so coming back from the settings page opened by
     * onViewClicked tries the location again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showContacts();
    }

    /**
     * Shares the saved-city check with onBackPressed, but posts TextMessage(1) rather than
     * MessageTexEvent.
     */
    @OnClick({R.id.tv_left_back})
    public void onClick(View view) {
        BeanCity beanCity;
        switch (view.getId()) {
            case R.id.tv_left_back:
                beanCity = SharedPreferencesUtil.getCity(getApplicationContext());
                if (EmptyUtils.isEmpty(beanCity)) {
                    T.showShort(getApplicationContext(), "请选择城市");
                } else {
                    MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                    EventBus.getDefault().post(new TextMessage(1));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the first load in init, a retry puts the layout back into its loading state before
     * requesting.
     */
    @Override
    public void onTouchUp() {
        if (MyApplication.getInstance().isNetworkAvailable()) {
            dataloadinglayout.loading();
            getData();
        } else {
            dataloadinglayout.loadSuccess("网络连接失败 \n 点击屏幕 重新加载");
            T.showAnimToast(getApplicationContext(), "没有网络");
        }
    }

    /**
     * Set only by a successful location reply and null until then; onViewClicked uses this to
     * choose between exit and opening settings.
     */
    BeanCity beanCity;

    /**
     * Coordinates are sent as decimal strings by concatenation, for example 116.4 becomes "116.4".
     * The reply's data must be a JSON object with id, name, servicephone and closed. A missing key
     * makes getString throw, which lands in the catch and shows the failure text.
     */
    public void setLoacate(double mylongitude, double mylatitude, String city, String street) {
        OkHttpUtils.post().url(Contents.DataPosition).addParams("lng", mylongitude + "").addParams("lat", mylatitude + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure beanCity keeps its previous value, null if no lookup has yet
                // succeeded.
                T.showShort(getApplicationContext(), "定位失败，切换默认城市");
                setTextCity("定位失败");
            }

            @Override
            public void onResponse(String response, int ids) {
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                if (commonBean.getStatus() == 200) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(commonBean.getData());
                        String id = jsonObject.getString("id");
                        String name = jsonObject.getString("name");
                        String servicephone = jsonObject.getString("servicephone");
                        String closed = jsonObject.getString("closed");
                        // closed equal to "1" appends the not-open suffix, and any other value
                        // shows the bare name. beanCity is set in both cases, so a closed city can
                        // still be picked through onViewClicked.
                        if (!"1".equals(closed)) {
                            setTextCity(name);
                        } else {
                            setTextCity(name + "(未开通)");
                        }
                        beanCity = new BeanCity(id, name, "", servicephone, "", "");
                    } catch (Exception e) {
                        setTextCity("定位失败");
                        e.printStackTrace();
                    }

                } else {
                    setTextCity("定位失败");
                }

            }
        });
    }

    /**
     * Makes both the label and the row visible whatever the text, so failure messages appear too.
     */
    public void setTextCity(String txt) {
        superTextView.setLeftString(txt);
        tv_local.setVisibility(View.VISIBLE);
        superTextView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and click handlers through CityActivity$$ViewInjector once
        // the superclass onCreate has run.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.stv_city_name)
    public void onViewClicked() {
        if (beanCity != null) {
            exit(beanCity);
        } else {
            goAppDetailSettingIntent(getApplicationContext());
        }
    }

    /**
     * super is not called, so the activity only closes through the lifecycle helper, and only once
     * a saved city exists.
     */
    @Override
    public void onBackPressed() {
        final BeanCity beanCity = SharedPreferencesUtil.getCity(getApplicationContext());
        if (EmptyUtils.isEmpty(beanCity)) {
            T.showShort(getApplicationContext(), "请选择城市");
        } else {
            EventBus.getDefault().post(new MessageTexEvent(true, "12"));
            MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
        }

    }

    /**
     * Only the first back press event is handled here; repeats and other keys go to super.
     * Returning true without calling super skips the framework's default back handling for this
     * press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            final BeanCity beanCity = SharedPreferencesUtil.getCity(getApplicationContext());
            if (EmptyUtils.isEmpty(beanCity)) {
                T.showShort(getApplicationContext(), "请选择城市");
            } else {
                EventBus.getDefault().post(new MessageTexEvent(true, "12"));
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
            }
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }
}
