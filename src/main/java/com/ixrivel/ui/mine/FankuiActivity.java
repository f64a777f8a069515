/*
 * Shows the user's feedback thread and lets the user post a new message. init reads the stored
 * login and the "face" intent extra, sets up a vertical list with pull-to-refresh and load-more
 * turned off, and fetches page 1 of the thread. Submitting posts the trimmed text. A successful
 * reply fetches the thread again and clears the input. Each fetch that returns a non-empty list
 * copies it into the shared lists field and attaches a new RecyclerAdapters over it, and each
 * row's type picks the user layout or the reply layout.
 */
package com.ixrivel.ui.mine;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.ItemFankui;
import com.ixrivel.bean.Login;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.DBHelper;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.ImageLoaderUtils;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 意见反馈界面
 *
 */

public class FankuiActivity extends BaseActivity {
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.common_xRecyclerView)
    XRecyclerView xRecyclerView;
    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.ll_no_data)
    View llNoData;
    /**
     * Shown before a submit request and dismissed in that request's callbacks.
     */
    private SweetAlertDialog dialog;
    private Login login;
    /**
     * Backing list for every new adapter; each successful fetch clears and refills it instead of
     * replacing it.
     */
    private ArrayList<ItemFankui> lists = new ArrayList<>();
    DBHelper dbHelper;
    /**
     * Value of the "face" intent extra, or null if the extra is absent; it is shown as the head
     * image on type "0" rows.
     */
    String face;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fankui;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("用户反馈");
        tvRightTxt.setVisibility(View.INVISIBLE);

        dialog = new SweetAlertDialog(this);
        dbHelper = new DBHelper(this);

        face = getIntent().getStringExtra("face");

        // login must be set before UserFeedbacklist below, because both requests read its uid and
        // token.
        login = SharedPreferencesUtil.getLogin(getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        //设置刷新样式
        xRecyclerView.setRefreshProgressStyle(22);
        //设置加载更多样式
        xRecyclerView.setLoadingMoreProgressStyle(-1);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        // With both gestures off, after init the thread reloads only after a successful submit.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        UserFeedbacklist();
    }


    @OnClick({R.id.tv_submit, R.id.tv_left_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // isFastDoubleClick screens out repeated taps. The network check and the
                // empty-text check both return before dialog.show, so a rejected submit never
                // leaves the dialog open.
                if (!OtherUtils.isFastDoubleClick()) {
                    boolean available = MyApplication.getInstance().isNetworkAvailable();
                    if (!available) {
                        T.showAnimToast(getApplicationContext(), getResources().getString(R.string.network_warn));
                        return;
                    }
                    // The text is trimmed before the check, so input made only of spaces counts as
                    // empty and is rejected.
                    String txt = etContent.getText().toString().trim();
                    if (EmptyUtils.isEmpty(txt)) {
                        T.showAnimToast(getApplicationContext(), "反馈内容不能为空");
                        return;
                    }
                    dialog.show();
                    addUserFeedback(txt);
                }
                break;
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Posts one feedback message for the stored user, with the dialog already showing. On status
     * 200 it fetches the thread again and clears the input. Any other status is passed to
     * LoginHelper.Error with the parsed bean.
     */
    public void addUserFeedback(String info) {
        OkHttpUtils.post().url(Contents.UserFeedback)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("info", info)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // When EmptyUtils treats the dialog as empty, both the dismiss and the failure
                // toast are skipped.
                if (EmptyUtils.isNotEmpty(dialog)) {
                    dialog.dismiss();
                    T.showAnimToast(getApplicationContext(), "反馈失败！");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                if (commonBean.getStatus() == 200) {
                    UserFeedbacklist();
                    etContent.getText().clear();
                    T.showAnimToast(getApplicationContext(), "感谢您的反馈");
                } else {
                    LoginHelper.Error(FankuiActivity.this, commonBean);
                }
            }
        });
    }

    /**
     * Fetches the thread with p fixed at "1". A failed request is ignored, and a non-200 status or
     * an empty list leaves the current adapter and rows as they are.
     */
    public void UserFeedbacklist() {
        OkHttpUtils.post().url(Contents.UserFeedbacklist)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("p", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                if (commonBean.getStatus() == 200) {
                    ArrayList<ItemFankui> list = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<ItemFankui>>() {
                    });
                    if (EmptyUtils.isNotEmpty(list) && !list.isEmpty()) {
                        lists.clear();
                        lists.addAll(list);
                        // A new adapter is attached on every successful fetch. It wraps the same
                        // lists object, so the rows shown are the ones the latest fetch returned.
                        RecyclerAdapters adapter = new RecyclerAdapters(getApplicationContext(), lists);
                        xRecyclerView.setAdapter(adapter);
                    }
                }
            }
        });
    }

    /**
     * Chooses between two row kinds by each item's type string. Type "0" uses the user layout and
     * loads the face image; any other numeric type uses the reply layout.
     */
    public class RecyclerAdapters extends RecyclerView.Adapter<RecyclerAdapters.MyViewHolder> {
        private Context context;
        private Resources resources;
        private LayoutInflater inflater;
        private ArrayList<ItemFankui> itemList;

        public RecyclerAdapters(Context context, ArrayList<ItemFankui> itemList) {
            this.context = context;
            this.itemList = itemList;
            this.resources = context.getResources();
            this.inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getItemViewType(int position) {
            // The type string is parsed as an int, so it must be numeric. For example, type "1"
            // gives view type 1, which onCreateViewHolder maps to the reply layout. A non-numeric
            // type throws NumberFormatException.
            return Integer.parseInt(itemList.get(position).getType());
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == 0) {
                view = inflater.inflate(R.layout.activity_fankui_item_my, parent, false);
            } else {
                view = inflater.inflate(R.layout.activity_fankui_item_admin, parent, false);
            }

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            ItemFankui itemDb = itemList.get(position);
            holder.tv_chatcontent.setText(itemDb.getInfo());
            holder.progress_bar.setVisibility(View.GONE);
            // Only type "0" rows load the head image, using the activity's face field. Every row
            // hides its progress bar.
            if ("0".equals(itemDb.getType())) {
                ImageLoaderUtils.getInstance().displayImage(getApplicationContext(), face, R.mipmap.ic_my_touxiang_fankui, holder.iv_userhead);
            }
        }

        @Override
        public int getItemCount() {
            // Null-safe count; an empty list gives no rows.
            if (itemList == null) {
                return 0;
            } else {
                return itemList.size();
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_chatcontent;
            CircleImageView iv_userhead;
            ProgressBar progress_bar;

            public MyViewHolder(View itemView) {
                super(itemView);
                // onBindViewHolder uses tv_chatcontent and progress_bar on every row and
                // iv_userhead on type "0" rows, so the inflated layouts need these ids or binding
                // hits a null field.
                tv_chatcontent = (TextView) itemView.findViewById(R.id.tv_chatcontent);
                iv_userhead = (CircleImageView) itemView.findViewById(R.id.iv_userhead);
                progress_bar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            }
        }
    }

}
