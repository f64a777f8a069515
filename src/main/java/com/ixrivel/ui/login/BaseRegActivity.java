/*
 * Shows a registration chooser screen. init sets the header texts, and onClick either closes the
 * screen or opens RegActivity with extras that describe the chosen kind of registration.
 * BaseRegActivity$$ViewInjector fills the annotated fields and attaches the debounced listeners
 * that call onClick for the seven ids listed in @OnClick. The connect and disconnect callbacks
 * required by BaseActivity do nothing here.
 */
package com.ixrivel.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.TANetWorkUtil;

public class BaseRegActivity extends BaseActivity {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.tv_one)
    TextView tvOne;
    @InjectView(R.id.tv_two)
    TextView tvTwo;
    @InjectView(R.id.tv_three)
    TextView tvThree;
    @InjectView(R.id.tv_four)
    TextView tvFour;
    @InjectView(R.id.tv_firve)
    TextView tvFirve;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title reads "register" and the right-hand text reads "login". Both header actions
        // only close this screen.
        tvCenterTitle.setText("注册");
        tvRightTxt.setText("登录");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reg_bas;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }


    @OnClick({R.id.tv_left_back, R.id.tv_right_txt, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_firve})
    public void onClick(View view) {
        Intent intent = null;
        // Back and the right-hand text are handled the same way: both finish this activity through
        // the application's lifecycle helper rather than calling finish directly.
        switch (view.getId()) {
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.tv_right_txt:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            // Each of the five buttons opens RegActivity with four extras: a title, an int tag
            // from 1 to 5 following the button order, and the strings type and group. The type and
            // group pairs differ for every button. For example, tv_one sends type "2" with group
            // "1", while tv_three sends type "1" with group "1". Because tag is an int but type
            // and group are Strings, the receiver must read each with the matching getter.
            case R.id.tv_one:
                intent = new Intent(BaseRegActivity.this, RegActivity.class);
                intent.putExtra("title", "销售类经纪公司注册");
                intent.putExtra("tag", 1);
                intent.putExtra("type", "2");
                intent.putExtra("group", "1");
                startActivity(intent);
                break;
            case R.id.tv_two:
                intent = new Intent(BaseRegActivity.this, RegActivity.class);
                intent.putExtra("title", "独立经纪人注册");
                intent.putExtra("tag", 2);
                intent.putExtra("type", "2");
                intent.putExtra("group", "3");
                startActivity(intent);
                break;
            case R.id.tv_three:
                // These cases use their own local Intent variables instead of intent, but each
                // case still builds and starts exactly one Intent.
                Intent intentwo = new Intent(BaseRegActivity.this, RegActivity.class);
                intentwo.putExtra("title", "商管公司注册");
                intentwo.putExtra("tag", 3);
                intentwo.putExtra("type", "1");
                intentwo.putExtra("group", "1");
                startActivity(intentwo);
                break;
            case R.id.tv_four:
                Intent intentwo1 = new Intent(BaseRegActivity.this, RegActivity.class);
                intentwo1.putExtra("title", "招商人注册");
                intentwo1.putExtra("tag", 4);
                intentwo1.putExtra("type", "1");
                intentwo1.putExtra("group", "3");
                startActivity(intentwo1);
                break;
            case R.id.tv_firve:
                Intent intentwo2 = new Intent(BaseRegActivity.this, RegActivity.class);
                intentwo2.putExtra("title", "品牌人注册");
                intentwo2.putExtra("tag", 5);
                intentwo2.putExtra("type", "1");
                intentwo2.putExtra("group", "2");
                startActivity(intentwo2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

}
