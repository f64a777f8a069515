/*
 * Shows the share layout and uses two of its login buttons to exercise the SQLite helper. One
 * button writes through DBHelper, and the other reads a value back and shows it in a toast.
 * ButterKnife's generated injector fills the view fields during onCreate and installs the click
 * listeners that route button presses into onClick.
 */
package com.ixrivel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.ItemDb;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.DBHelper;

public class SqliteActivity extends BaseActivity {


    /**
     * These fields are package-visible, not private, so the generated injector in this package can
     * assign them directly.
     */
    @InjectView(R.id.btnWXLogin) Button btnWXLogin;
    @InjectView(R.id.btnQQLogin) Button btnQQLogin;
    @InjectView(R.id.btnSinaWBLogin) Button btnSinaWBLogin;





    @InjectView(R.id.radioShareText) RadioButton radioShareText;
    @InjectView(R.id.radioShareImage) RadioButton radioShareImage;
    @InjectView(R.id.radioShareMusic) RadioButton radioShareMusic;
    @InjectView(R.id.radioShareVideo) RadioButton radioShareVideo;
    @InjectView(R.id.radioShareWeb) RadioButton radioShareWeb;
    @InjectView(R.id.radioGShareMedia) RadioGroup radioGShareMedia;


    @InjectView(R.id.radioShareWX) RadioButton radioShareWX;
    @InjectView(R.id.radioShareWXCircle) RadioButton radioShareWXCircle;
    @InjectView(R.id.radioShareQQ) RadioButton radioShareQQ;
    @InjectView(R.id.radioShareQZone) RadioButton radioShareQZone;
    @InjectView(R.id.radioShareSinaWB) RadioButton radioShareSinaWB;
    @InjectView(R.id.radioGSharePlatform) RadioGroup radioGSharePlatform;
    @InjectView(R.id.btnShare) Button btnShare;


    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate because the injector's required lookups search the
        // activity's current views. The layout must already be in place, or those lookups throw.
        ButterKnife.inject(this);
    }




    /**
     * btnSinaWBLogin is routed here as well, but it has no case in the switch, so its click does
     * nothing.
     */
    @OnClick({R.id.btnWXLogin, R.id.btnQQLogin, R.id.btnSinaWBLogin })
    public void onClick(View view)
    {
        switch (view.getId()){
            case R.id.btnWXLogin:
                // A new DBHelper is built on every click from this activity's context. ItemCanAdd
                // is called with the literal string shown.
                DBHelper dbHelper = new DBHelper(SqliteActivity.this);
                ItemDb itemDb = new ItemDb();
                itemDb.setDesc("22");
                itemDb.setInfo("dd");
                dbHelper.ItemCanAdd("dddddd");
                break;
            case R.id.btnQQLogin:
                DBHelper dbHelpe = new DBHelper(SqliteActivity.this);
                // ItemFind's return value becomes the toast's text, so it must match one of
                // makeText's overloads: a CharSequence or a string resource id.
                Toast.makeText(getApplicationContext(), dbHelpe.ItemFind(), Toast.LENGTH_SHORT).show();
                break;
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

}
