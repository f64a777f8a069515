/*
 * Shows a project's parameters from data already cached on the device rather than from a network
 * request. init takes the "id" extra as a key into SharedPreferencesUtil and parses the stored
 * text as a CommonBean envelope. On status 200 it parses the envelope's data as XiangMuInfo and
 * writes the description, estate info, brief info and title through setTvText. Any other status
 * goes to LoginHelper.Error with the envelope.
 */
package com.ixrivel.ui.loupan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.XiangMuInfo;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;

/**
 * 项目参数
 */
public class InfoParameterActivity extends BaseActivity {
    // 标题
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    // 左侧返回
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    // 右侧
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.tv_description)
    TextView tv_description;
    @InjectView(R.id.tv_estateinfo)
    TextView tv_estateinfo;
    @InjectView(R.id.tv_briefinfo)
    TextView tv_briefinfo;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_parameter_info;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("项目参数");
        // INVISIBLE hides the view but keeps its space in the layout.
        tvRightTxt.setVisibility(View.INVISIBLE);
        String id=getIntent().getStringExtra("id");
        Object content = SharedPreferencesUtil.getData(this, id);
        String c = content.toString();
        if (EmptyUtils.isNotEmpty(content)) {
            CommonBean commonBean = GsonUtil.fromCommJson(c);
            // The data field is itself JSON, so it is parsed a second time into XiangMuInfo.
            if (commonBean.getStatus() == 200) {
                MyLogger.d(commonBean.getData());
                XiangMuInfo xiangMuInfo = GsonUtil.fromJson(commonBean.getData(), XiangMuInfo.class);
                String txt1=xiangMuInfo.getDescription();
                String txt2=xiangMuInfo.getEstateinfo();
                String txt3=xiangMuInfo.getBriefinfo();

                setTvText(R.id.tv_description,txt1);
                setTvText(R.id.tv_estateinfo,txt2);
                setTvText(R.id.tv_briefinfo,txt3);
                // tv_title is not an injected field; setTvText finds it by id at call time.
                setTvText(R.id.tv_title,xiangMuInfo.getTitle());
            } else {
                LoginHelper.Error(this, commonBean);
            }
        }

    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    @OnClick(R.id.tv_left_back)
    public void onClick() {
        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
    }
    /**
     * Looks the view up by id on each call and passes the text through OtherUtils.htmlDecode
     * before showing it.
     */
    public void setTvText(int id,String txt){
       TextView textView=(TextView)ButterKnife.findById(this,id);
        textView.setText(OtherUtils.htmlDecode(txt));
    }

}
