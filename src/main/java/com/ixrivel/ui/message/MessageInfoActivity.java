/*
 * Shows a message detail screen with a fixed header title and the right-hand text hidden, and
 * reads the title extra into a field. Tapping the back icon closes the screen through the
 * application's lifecycle helper.
 */
package com.ixrivel.ui.message;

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

/**
 * 消息详情
 */
public class MessageInfoActivity extends BaseActivity {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    private String title;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_info;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing title extra leaves the field null, and the header is set to fixed text either
        // way.
        title = getIntent().getStringExtra("title");
        tvCenterTitle.setText("消息详情");
        tvRightTxt.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    @OnClick(R.id.tv_left_back)
    public void onClick() {
        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(MessageInfoActivity.this);
    }
}
