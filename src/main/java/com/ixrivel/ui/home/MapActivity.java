package com.ixrivel.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.utils.EmptyUtils;

/**
 * A project's place, from the "lat" and "lng" extras. The map is a stand-in (no map service
 * here): it shows the coordinates, or a notice when the project has none.
 */
public class MapActivity extends BaseActivity {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.tv_map_position)
    TextView tvMapPosition;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_map;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("项目位置");
        tvRightTxt.setVisibility(View.INVISIBLE);
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        if (EmptyUtils.isEmpty(lat) || EmptyUtils.isEmpty(lng)) {
            tvMapPosition.setText("暂无位置信息");
        } else {
            tvMapPosition.setText("纬度 " + lat + "\n经度 " + lng);
        }
    }

    @OnClick(R.id.tv_left_back)
    public void onClick() {
        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
    }
}
