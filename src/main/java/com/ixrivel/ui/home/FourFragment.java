/*
 * Shows the news tab. initView hides the back and right items of the title bar and sets the title.
 * loadDate shows the unread check box only when a login is stored. Through onClick, each of the
 * six rows opens MessageListActivity with its own title and type number. The box is read when a
 * row is tapped, so its state at that moment decides whether the list asks for unread items.
 */
package com.ixrivel.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.bean.Login;
import com.ixrivel.ui.message.MessageListActivity;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.SharedPreferencesUtil;

/**
 * 资讯: the city's news, activities and demands, each row opening MessageListActivity with its
 * title and type. A logged-in user may ask for unread items only.
 */
public class FourFragment extends BaseFragment {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.cb_four_unread)
    CheckBox cbFourUnread;

    /**
     * A plain new instance with no arguments set.
     */
    public static FourFragment instance() {
        return new FourFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_four;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvLeftBack.setVisibility(View.INVISIBLE);
        tvRightTxt.setVisibility(View.INVISIBLE);
        tvCenterTitle.setText("资讯");
    }

    /**
     * The unread filter needs a login, which may have changed while the tab was hidden.
     */
    @Override
    protected void loadDate() {
        Login login = SharedPreferencesUtil.getLogin(getActivity());
        if (EmptyUtils.isEmpty(login)) {
            // Unchecking before hiding matters because openList reads isChecked even while the box
            // is gone; without it, a box checked before logout would still add the unread extra.
            cbFourUnread.setChecked(false);
            cbFourUnread.setVisibility(View.GONE);
        } else {
            cbFourUnread.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.stv_four_news, R.id.stv_four_huodong, R.id.stv_four_zhengce, R.id.stv_four_jinrong,
            R.id.stv_four_xushang, R.id.stv_four_fujin})
    public void onClick(View view) {
        // Types run 1 to 6 in row order, e.g. 活动 is 2; an id outside the six does nothing.
        switch (view.getId()) {
            case R.id.stv_four_news:
                openList("新闻", 1);
                break;
            case R.id.stv_four_huodong:
                openList("活动", 2);
                break;
            case R.id.stv_four_zhengce:
                openList("政策", 3);
                break;
            case R.id.stv_four_jinrong:
                openList("金融", 4);
                break;
            case R.id.stv_four_xushang:
                openList("须上", 5);
                break;
            case R.id.stv_four_fujin:
                openList("附近须上", 6);
                break;
        }
    }

    /**
     * The unread extra is added only when the box is checked, and always as the string "1";
     * otherwise it is absent, never "0".
     */
    private void openList(String title, int type) {
        Intent intent = new Intent(getActivity(), MessageListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        if (cbFourUnread.isChecked()) {
            intent.putExtra("unread", "1");
        }
        startActivity(intent);
    }
}
