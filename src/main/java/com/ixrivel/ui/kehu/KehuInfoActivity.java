/*
 * Shows one customer's detail record and where that customer stands in a staged workflow. init
 * reads the customer_id and zhuli extras and, only when the network is up, shows a loading dialog
 * and calls initData, which posts uid, token and customer_id to the customer-detail URL.
 * onResponse unwraps the reply through get into the kehuInfo field, and setInfoText then fills the
 * rows. setInfoText also picks which stage rows and which stage image to show from type, status,
 * audit and the cancel timestamps. onClick reads kehuInfo, so its phone actions wait on a
 * successful response.
 */
package com.ixrivel.ui.kehu;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.KehuInfo;
import com.ixrivel.bean.Login;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import lib.lhh.fiv.library.FrescoImageView;

import okhttp3.Call;

public class KehuInfoActivity extends BaseActivity {
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    @InjectView(R.id.tv_kehu_pinpai)
    TextView tvKehuPinpai;
    @InjectView(R.id.ll_kehu_pinpai)
    LinearLayout llKehuPinpai;
    @InjectView(R.id.tv_kehu_name)
    TextView tvKehuName;
    @InjectView(R.id.tv_kehu_zhiwu)
    TextView tvKehuZhiwu;
    @InjectView(R.id.tv_kehu_mobile)
    TextView tvKehuMobile;
    @InjectView(R.id.tv_kehu_exi)
    TextView tvKehuExi;
    @InjectView(R.id.tv_kehu_leibei)
    TextView tvKehuLeibei;
    @InjectView(R.id.tv_kehu_xiangmu)
    TextView tvKehuXiangmu;
    @InjectView(R.id.tv_kehu_data)
    TextView tvKehuData;
    @InjectView(R.id.tv_kehu_beizhu)
    TextView tvKehuBeizhu;
    @InjectView(R.id.tv_kehu_man)
    TextView tvKehuMan;
    @InjectView(R.id.tv_kehu_daikan)
    TextView tvKehuDaikan;
    @InjectView(R.id.ll_kehu_daikan)
    LinearLayout llKehuDaikan;
    @InjectView(R.id.tv_kehu_anchang)
    TextView tvKehuAnchang;
    @InjectView(R.id.ll_kehu_anchang)
    LinearLayout llKehuAnchang;
    @InjectView(R.id.ll_kehu_yixiang_txt)
    TextView llKehuYixiangTxt;
    @InjectView(R.id.ll_kehu_yixiang_txt1)
    TextView llKehuYixiangTxt1;
    @InjectView(R.id.ll_kehu_yixiang_msg)
    TextView llKehuYixiangMsg;
    @InjectView(R.id.ll_kehu_yixiang_cancle)
    LinearLayout llKehuYixiangCancle;
    @InjectView(R.id.tv_kehu_qianyue)
    TextView tvKehuQianyue;
    @InjectView(R.id.ll_kehu_qianyue)
    LinearLayout llKehuQianyue;
    @InjectView(R.id.ll_kehu_qianyue_txt)
    TextView llKehuQianyueTxt;
    @InjectView(R.id.ll_kehu_qianyue_txt1)
    TextView llKehuQianyueTxt1;
    @InjectView(R.id.ll_kehu_qianyue_msg)
    TextView llKehuQianyueMsg;
    @InjectView(R.id.ll_kehu_qianyue_cancle)
    LinearLayout llKehuQianyueCancle;
    @InjectView(R.id.tv_kehu_jieyong)
    TextView tvKehuJieyong;
    @InjectView(R.id.ll_kehu_jieyong)
    LinearLayout llKehuJieyong;
    /**
     * Loading dialog created in init and dismissed by either network callback. Only the error
     * callback checks it with EmptyUtils first.
     */
    private SweetAlertDialog dialog;
    /**
     * Taken from the customer_id extra and sent unchanged as the request parameter. A missing
     * extra leaves it null.
     */
    String customer_id;
    /**
     * Null until a status-200 response is parsed. setInfoText and both phone cases in onClick read
     * it.
     */
    KehuInfo kehuInfo;
    /**
     * Any non-empty zhuli extra hides the call button and shows the mobile through
     * OtherUtils.getNesMobile instead of as received.
     */
    private String zhuli;
    @InjectView(R.id.tv_kehu_tel)
    TextView tvKehuTel;
    @InjectView(R.id.ll_kehu_zhiwu)
    LinearLayout llKehuZhiwu;
    @InjectView(R.id.frescoimageview_jinchen)
    FrescoImageView frescoimageviewJinchen;
    @InjectView(R.id.x_tv_ac)
    TextView xTvAc;
    @InjectView(R.id.x_tx_yx)
    TextView xTxYx;
    @InjectView(R.id.x_tv_qy)
    TextView xTvQy;
    @InjectView(R.id.tv_kehu_wu_msg)
    TextView tv_kehu_wu_msg;
    @InjectView(R.id.tv_baobao_man)
    TextView tv_baobao_man;
    @InjectView(R.id.tv_kehu_bb_man)
    TextView tvKehuBbMan;
    @InjectView(R.id.tv_kehu_bb_tel)
    TextView tvKehuBbTel;

    /**
     * Layout for this screen. It must contain every id the injector requires, or injection fails.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_kehu_info;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    /**
     * The extras are read before initData so customer_id is set when the request is built. When
     * offline, only a toast appears: no dialog and no request, and the rows keep their layout
     * text.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("客户详情");
        // INVISIBLE keeps the view's space in the title bar, unlike GONE.
        tvRightTxt.setVisibility(View.INVISIBLE);
        zhuli = getIntent().getStringExtra("zhuli");
        customer_id = getIntent().getStringExtra("customer_id");
        MyLogger.d(customer_id);
        dialog = new SweetAlertDialog(this);
        dialog.setTitleText("加载中...");
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            T.showAnimToast(getApplicationContext(), getResources().getString(R.string.network_warn));
        } else {
            dialog.show();
            initData();

        }

    }

    /**
     * Left empty, so a connect or disconnect event while the screen is open neither starts nor
     * repeats the request.
     */
    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    /**
     * Posts the stored login's uid and token together with customer_id. The response callback is
     * the only place kehuInfo is assigned.
     */
    public void initData() {
        Login login = SharedPreferencesUtil.getLogin(getApplicationContext());
        OkHttpUtils.post()
                .url(Contents.CustomerDetail)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("customer_id",customer_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dismiss and the toast both sit inside this check, so when dialog is
                        // empty no failure message is shown either.
                        if(EmptyUtils.isNotEmpty(dialog)){
                            dialog.dismiss();
                            MyLogger.d(e.toString());
                            T.showAnimToast(getApplicationContext(), "获取数据失败");
                        }
                    }
                    // Dismisses before parsing so the dialog closes even when get returns null. A
                    // null result leaves the screen as it was, and get has already passed the
                    // non-200 reply to LoginHelper.Error.
                    @Override
                    public void onResponse(String response, int id) {
                        MyLogger.d(response);
                        dialog.dismiss();
                        kehuInfo =get(response);
                        if (kehuInfo!=null){
                            setInfoText();
                        }
                    }
                });

    }

    /**
     * Fills the screen in two passes: common fields first, then a branch on type and status. That
     * branch writes the stage rows, hides the later ones and picks the stage image. Each later
     * status repeats the rows of the earlier stages, so status "3" shows everything status "2"
     * does plus the signing row.
     */
    private void setInfoText() {
        String type = kehuInfo.getType();
        String name = kehuInfo.getName();
        String title = kehuInfo.getTitle();
        String mobile = kehuInfo.getMobile();
        String check_time = kehuInfo.getCheck_time();
        String duties = kehuInfo.getDuties();
        String create_time = kehuInfo.getCreate_time();
        String gender = kehuInfo.getGender();
        String status = kehuInfo.getStatus();
        String brand = kehuInfo.getBrand();
        String agentname = kehuInfo.getAgentname();
        String reservation_time = kehuInfo.getReservation_time();
        String reserveinfo = kehuInfo.getReserveinfo();

        // In every status branch below, this agent name is overwritten with the formatted
        // create_time. The agent name therefore appears only in tvKehuBbMan.
        tvKehuMan.setText(agentname);
        tvKehuName.setText(name);
        tvKehuBeizhu.setText(reserveinfo);
        // An empty brand hides the whole row, not just its text; duties follows the same rule.
        if (EmptyUtils.isNotEmpty(brand)){
            tvKehuPinpai.setText(brand);
        }else {
            llKehuPinpai.setVisibility(View.GONE);
        }
        if (EmptyUtils.isNotEmpty(duties)){
            tvKehuZhiwu.setText(duties);
        }else {
            llKehuZhiwu.setVisibility(View.GONE);
        }
        // Only the string "1" shows male. "0", null or any other value shows female.
        if ("1".equals(gender)) {
            tvKehuExi.setText("男");
        } else {
            tvKehuExi.setText("女");
        }
        // The guard keeps an empty value from reaching getLongTime and its 123 fallback, so the
        // field keeps its layout text instead.
        if (EmptyUtils.isNotEmpty(reservation_time)) {
            tvKehuData.setText(TimeUtils.getDateToString(getLongTime(reservation_time)));
        }
        tvKehuXiangmu.setText(title);
        // Only type "2" counts as a sales customer. Every other value, null included, gets the
        // investment labels here and the else branch further down.
        if ("2".equals(type)) {
            tvKehuLeibei.setText("销售类客户");
        } else {
            tvKehuLeibei.setText("招商类客户");
        }
        tvKehuBbMan.setText(kehuInfo.getAgentname());
        tvKehuBbTel.setText(kehuInfo.getAgenttel());
        // With zhuli set, the customer cannot be dialled from this screen and the mobile text goes
        // through getNesMobile. The agent call button tv_kehu_tel1 stays visible either way.
        if (EmptyUtils.isNotEmpty(zhuli)) {
            tvKehuTel.setVisibility(View.GONE);
            tvKehuMobile.setText(OtherUtils.getNesMobile(mobile));
        } else {
            tvKehuMobile.setText(mobile);
        }

        // audit matters only at status "1". There "1" means a valid visit and any other value
        // means an invalid one, with the check note shown.
        String audit = kehuInfo.getAudit();
        /**
         * status  0 经纪人提交的客户  待审核 ，1 表示店员的提交此客户审核通过 2 店员有意向  3店员签约 4经纪人接佣
         */
        if ("2".equals(type)) {
            /**
             *  销售类
             */
            if ("0".equals(status)) {
                // Status "0" shows only the report row; every later stage row is hidden.
                frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_kehu_1);
                tvKehuMan.setText(TimeUtils.getDateToString(getLongTime(create_time)));//报备时间
                tv_baobao_man.setText("报备(经纪人)");
                llKehuDaikan.setVisibility(View.GONE);
                llKehuAnchang.setVisibility(View.GONE);
                llKehuYixiangCancle.setVisibility(View.GONE);
                llKehuQianyue.setVisibility(View.GONE);
                llKehuQianyueCancle.setVisibility(View.GONE);
                llKehuJieyong.setVisibility(View.GONE);
            } else if ("1".equals(status)) {
                // Status "1" adds the visit row. Each audit outcome has its own label and image.
                tvKehuMan.setText(TimeUtils.getDateToString(getLongTime(create_time)));//报备时间
                tv_baobao_man.setText("报备(经纪人)");
                if ("1".equals(audit)) {
                    xTvAc.setText("有效带看(案场)");
                    tv_kehu_wu_msg.setVisibility(View.GONE);
                    frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_kehu_2);
                } else {
                    xTvAc.setText("无效带看(案场)");
                    tv_kehu_wu_msg.setVisibility(View.VISIBLE);
                    tv_kehu_wu_msg.setText(kehuInfo.getCheckinfo());
                    frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_xiaoshou_daikan_p);
                }
                // check_time is formatted for both audit outcomes. An empty value becomes
                // getLongTime's 123 before formatting.
                tvKehuDaikan.setText(TimeUtils.getDateToString(getLongTime(check_time)));//带看时间
                llKehuAnchang.setVisibility(View.GONE);
                llKehuYixiangCancle.setVisibility(View.GONE);
                llKehuQianyue.setVisibility(View.GONE);
                llKehuQianyueCancle.setVisibility(View.GONE);
                llKehuJieyong.setVisibility(View.GONE);
            } else if ("2".equals(status)) {
                // Status "2" shows the report, a valid visit and the subscription row, and hides
                // the signing and commission rows.
                tvKehuMan.setText(TimeUtils.getDateToString(getLongTime(create_time)));//报备时间
                tv_baobao_man.setText("报备(经纪人)");
                xTvAc.setText("有效带看(案场)");
                tv_kehu_wu_msg.setVisibility(View.GONE);
                tvKehuDaikan.setText(TimeUtils.getDateToString(getLongTime(check_time)));//带看时间

                String book_time = kehuInfo.getBook_time();
                String cbook_time = kehuInfo.getCbook_time();
                // An empty cbook_time means the subscription was not cancelled, so the cancel row
                // is hidden. Otherwise the cancel row gets cbook_info and the cancel time, and the
                // _p image is used.
                if (EmptyUtils.isEmpty(cbook_time)) {//没有取消意向
                    llKehuYixiangCancle.setVisibility(View.GONE);
                    xTxYx.setText("认购(案场)");
                    tvKehuAnchang.setText(TimeUtils.getDateToString(getLongTime(book_time)));//认购时间
                    frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_kehu_3);
                } else {//有取消意向
                    llKehuAnchang.setVisibility(View.VISIBLE);
                    xTxYx.setText("认购(案场)");
                    frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_xiaoshou_rengou_p);
                    tvKehuAnchang.setText(TimeUtils.getDateToString(getLongTime(book_time)));

                    llKehuYixiangTxt.setText("认购取消(管理员)");
                    llKehuYixiangMsg.setText(kehuInfo.getCbook_info());
                    llKehuYixiangTxt1.setText(TimeUtils.getDateToString(getLongTime(cbook_time)));
                }
                llKehuQianyue.setVisibility(View.GONE);
                llKehuQianyueCancle.setVisibility(View.GONE);
                llKehuJieyong.setVisibility(View.GONE);
            } else if ("3".equals(status)) {
                // At status "3", only the signing check below sets the image, so a cancelled
                // subscription does not change it.
                tvKehuMan.setText(TimeUtils.getDateToString(getLongTime(create_time)));//报备时间
                tv_baobao_man.setText("报备(经纪人)");
                xTvAc.setText("有效带看(案场)");
                tv_kehu_wu_msg.setVisibility(View.GONE);
                tvKehuDaikan.setText(TimeUtils.getDateToString(getLongTime(check_time)));//带看时间

                String book_time = kehuInfo.getBook_time();
                String cbook_time = kehuInfo.getCbook_time();
                if (EmptyUtils.isEmpty(cbook_time)) {//没有取消意向
                    llKehuYixiangCancle.setVisibility(View.GONE);
                    xTxYx.setText("认购(案场)");
                    tvKehuAnchang.setText(TimeUtils.getDateToString(getLongTime(book_time)));//认购时间
                } else {//有取消意向
                    xTxYx.setText("认购(案场)");
                    tvKehuAnchang.setText(TimeUtils.getDateToString(getLongTime(book_time)));//认购时间
                    llKehuYixiangTxt.setText("认购取消(管理员)");
                    llKehuYixiangMsg.setText(kehuInfo.getCbook_info());
                    llKehuYixiangTxt1.setText(TimeUtils.getDateToString(getLongTime(cbook_time)));
                }

                // Same rule for signing: an empty ccontact_time hides the signing-cancel row;
                // otherwise that row shows ccontact_info and the cancel time.
                String ccontact_time = kehuInfo.getCcontact_time();
                String contact_time = kehuInfo.getContact_time();
                if (EmptyUtils.isEmpty(ccontact_time)) {
                    llKehuQianyueCancle.setVisibility(View.GONE);
                    xTvQy.setText("签约(案场)");
                    tvKehuQianyue.setText(TimeUtils.getDateToString(getLongTime(contact_time)));
                    frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_kehu_4);
                } else {
                    llKehuQianyueCancle.setVisibility(View.VISIBLE);
                    frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_xiaoshou_qianyue_p);
                    /**
                     * 签约取消的显示
                     */
                    llKehuQianyue.setVisibility(View.VISIBLE);
                    xTvQy.setText("签约(案场)");
                    tvKehuQianyue.setText(TimeUtils.getDateToString(getLongTime(contact_time)));
                    llKehuQianyueTxt.setText("签约取消(管理员)");
                    llKehuQianyueTxt1.setText(TimeUtils.getDateToString(getLongTime(ccontact_time)));
                    llKehuQianyueMsg.setText(kehuInfo.getCcontact_info());
                }
                llKehuJieyong.setVisibility(View.GONE);
            } else {//status=4 接佣
                // Every status other than "0" to "3" lands here, null or an unknown code such as
                // "5" included, and is drawn as the commission stage.
                tvKehuMan.setText(TimeUtils.getDateToString(getLongTime(create_time)));//报备时间
                tv_baobao_man.setText("报备(经纪人)");
                xTvAc.setText("有效带看(案场)");
                tv_kehu_wu_msg.setVisibility(View.GONE);
                tvKehuDaikan.setText(TimeUtils.getDateToString(getLongTime(check_time)));//带看时间

                String book_time = kehuInfo.getBook_time();
                String cbook_time = kehuInfo.getCbook_time();
                if (EmptyUtils.isEmpty(cbook_time)) {//没有取消意向
                    llKehuYixiangCancle.setVisibility(View.GONE);
                    xTxYx.setText("认购(案场)");
                    tvKehuAnchang.setText(TimeUtils.getDateToString(getLongTime(book_time)));//认购时间
                } else {//有取消意向
                    llKehuAnchang.setVisibility(View.VISIBLE);
                    xTxYx.setText("认购(案场)");
                    tvKehuAnchang.setText(TimeUtils.getDateToString(getLongTime(book_time)));//认购时间
                    llKehuYixiangTxt.setText("认购取消(管理员)");
                    llKehuYixiangMsg.setText(kehuInfo.getCbook_info());
                    llKehuYixiangTxt1.setText(TimeUtils.getDateToString(getLongTime(cbook_time)));
                }

                String ccontact_time = kehuInfo.getCcontact_time();
                String contact_time = kehuInfo.getContact_time();
                if (EmptyUtils.isEmpty(ccontact_time)) {//没有签约取消
                    llKehuQianyueCancle.setVisibility(View.GONE);
                    xTvQy.setText("签约(案场)");
                    tvKehuQianyue.setText(TimeUtils.getDateToString(getLongTime(contact_time)));
                } else {//有签约取消
                    llKehuQianyue.setVisibility(View.VISIBLE);
                    xTvQy.setText("签约(案场)");
                    tvKehuQianyue.setText(TimeUtils.getDateToString(getLongTime(contact_time)));
                    llKehuQianyueTxt.setText("签约取消(管理员)");
                    llKehuQianyueTxt1.setText(TimeUtils.getDateToString(getLongTime(ccontact_time)));
                    llKehuQianyueMsg.setText(kehuInfo.getCcontact_info());
                }
                // Set after both cancel checks, so this stage shows the final image whether or not
                // a subscription or signing was cancelled.
                frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_kehu_5);
                String charge_time = kehuInfo.getCharge_time();
                // charge_time is optional. Without it the commission row stays visible with its
                // layout text.
                if (EmptyUtils.isNotEmpty(charge_time)) {
                    tvKehuJieyong.setText(TimeUtils.getDateToString(getLongTime(charge_time)));
                }
            }
        } else {
            /**
             * 招商类
             */
            if ("0".equals(status)) {
                // Investment customers go through the same five status cases with their own images
                // and visit labels. At "0" only the report row shows.
                frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_kehu1_1);
                tvKehuMan.setText(TimeUtils.getDateToString(getLongTime(create_time)));//报备时间
                tv_baobao_man.setText("报备(经纪人)");
                llKehuDaikan.setVisibility(View.GONE);
                llKehuAnchang.setVisibility(View.GONE);
                llKehuYixiangCancle.setVisibility(View.GONE);
                llKehuQianyue.setVisibility(View.GONE);
                llKehuQianyueCancle.setVisibility(View.GONE);
                llKehuJieyong.setVisibility(View.GONE);
            } else if ("1".equals(status)) {
                tvKehuMan.setText(TimeUtils.getDateToString(getLongTime(create_time)));//报备时间
                tv_baobao_man.setText("报备(经纪人)");
                if ("1".equals(audit)) {
                    // The audit rule matches the sales branch, but the labels and images differ.
                    xTvAc.setText("有效到访(案场)");
                    tv_kehu_wu_msg.setVisibility(View.GONE);
                    frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_kehu1_2);
                } else {
                    xTvAc.setText("无效到访(案场)");
                    tv_kehu_wu_msg.setVisibility(View.VISIBLE);
                    tv_kehu_wu_msg.setText(kehuInfo.getCheckinfo());
                    frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_zhaoshang_laifang_p);
                }
                tvKehuDaikan.setText(TimeUtils.getDateToString(getLongTime(check_time)));//到访时间
                llKehuAnchang.setVisibility(View.GONE);
                llKehuYixiangCancle.setVisibility(View.GONE);
                llKehuQianyue.setVisibility(View.GONE);
                llKehuQianyueCancle.setVisibility(View.GONE);
                llKehuJieyong.setVisibility(View.GONE);
            } else if ("2".equals(status)) {
                tvKehuMan.setText(TimeUtils.getDateToString(getLongTime(create_time)));//报备时间
                tv_baobao_man.setText("报备(经纪人)");
                xTvAc.setText("有效到访(案场)");
                tv_kehu_wu_msg.setVisibility(View.GONE);
                tvKehuDaikan.setText(TimeUtils.getDateToString(getLongTime(check_time)));//到访时间

                String book_time = kehuInfo.getBook_time();
                String cbook_time = kehuInfo.getCbook_time();
                if (EmptyUtils.isEmpty(cbook_time)) {//没有取消意向
                    llKehuYixiangCancle.setVisibility(View.GONE);
                    xTxYx.setText("有意向(案场)");
                    tvKehuAnchang.setText(TimeUtils.getDateToString(getLongTime(book_time)));//认购时间
                    frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_kehu1_3);
                } else {//有取消意向
                    llKehuAnchang.setVisibility(View.VISIBLE);
                    // Unlike the sales branch, this case sets the intention-cancel row VISIBLE
                    // explicitly instead of relying on the layout.
                    llKehuYixiangCancle.setVisibility(View.VISIBLE);
                    xTxYx.setText("有意向(案场)");
                    frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_zhaoshang_yixiang_p);
                    tvKehuAnchang.setText(TimeUtils.getDateToString(getLongTime(book_time)));//认购时间
                    llKehuYixiangTxt.setText("意向取消(管理员)");
                    llKehuYixiangMsg.setText(kehuInfo.getCbook_info());
                    llKehuYixiangTxt1.setText(TimeUtils.getDateToString(getLongTime(cbook_time)));
                }
                llKehuQianyue.setVisibility(View.GONE);
                llKehuQianyueCancle.setVisibility(View.GONE);
                llKehuJieyong.setVisibility(View.GONE);
            } else if ("3".equals(status)) {
                tvKehuMan.setText(TimeUtils.getDateToString(getLongTime(create_time)));//报备时间
                tv_baobao_man.setText("报备(经纪人)");
                xTvAc.setText("有效到访(案场)");
                tv_kehu_wu_msg.setVisibility(View.GONE);
                tvKehuDaikan.setText(TimeUtils.getDateToString(getLongTime(check_time)));//到访时间

                String book_time = kehuInfo.getBook_time();
                String cbook_time = kehuInfo.getCbook_time();
                if (EmptyUtils.isEmpty(cbook_time)) {//没有取消意向
                    llKehuYixiangCancle.setVisibility(View.GONE);
                    xTxYx.setText("有意向(案场)");
                    tvKehuAnchang.setText(TimeUtils.getDateToString(getLongTime(book_time)));//认购时间
                } else {//有取消意向
                    llKehuAnchang.setVisibility(View.VISIBLE);
                    xTxYx.setText("有意向(案场)");
                    tvKehuAnchang.setText(TimeUtils.getDateToString(getLongTime(book_time)));//认购时间
                    llKehuYixiangTxt.setText("意向取消(管理员)");
                    llKehuYixiangMsg.setText(kehuInfo.getCbook_info());
                    llKehuYixiangTxt1.setText(TimeUtils.getDateToString(getLongTime(cbook_time)));
                }

                String ccontact_time = kehuInfo.getCcontact_time();
                String contact_time = kehuInfo.getContact_time();
                if (EmptyUtils.isEmpty(ccontact_time)) {//没有签约取消
                    llKehuQianyueCancle.setVisibility(View.GONE);
                    xTvQy.setText("签约(案场)");
                    tvKehuQianyue.setText(TimeUtils.getDateToString(getLongTime(contact_time)));
                    // The signing image is chosen only when signing was not cancelled; a
                    // cancellation switches to the _p image.
                    frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_kehu1_4);
                } else {//有签约取消
                    llKehuQianyueCancle.setVisibility(View.VISIBLE);
                    llKehuQianyue.setVisibility(View.VISIBLE);
                    xTvQy.setText("签约(案场)");
                    frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_zhaoshang_qianyue_p);
                    tvKehuQianyue.setText(TimeUtils.getDateToString(getLongTime(contact_time)));
                    llKehuQianyueTxt.setText("签约取消(管理员)");
                    llKehuQianyueTxt1.setText(TimeUtils.getDateToString(getLongTime(ccontact_time)));
                    llKehuQianyueMsg.setText(kehuInfo.getCcontact_info());

                }
                llKehuJieyong.setVisibility(View.GONE);
            } else {
                tvKehuMan.setText(TimeUtils.getDateToString(getLongTime(create_time)));//报备时间
                tv_baobao_man.setText("报备(经纪人)");
                xTvAc.setText("有效到访(案场)");
                tv_kehu_wu_msg.setVisibility(View.GONE);
                tvKehuDaikan.setText(TimeUtils.getDateToString(getLongTime(check_time)));//到访时间

                String book_time = kehuInfo.getBook_time();
                String cbook_time = kehuInfo.getCbook_time();
                if (EmptyUtils.isEmpty(cbook_time)) {//没有取消意向
                    llKehuYixiangCancle.setVisibility(View.GONE);
                    xTxYx.setText("有意向(案场)");
                    tvKehuAnchang.setText(TimeUtils.getDateToString(getLongTime(book_time)));//认购时间
                } else {//有取消意向
                    llKehuAnchang.setVisibility(View.VISIBLE);
                    llKehuYixiangCancle.setVisibility(View.VISIBLE);
                    xTxYx.setText("有意向(案场)");
                    tvKehuAnchang.setText(TimeUtils.getDateToString(getLongTime(book_time)));//认购时间
                    llKehuYixiangTxt.setText("意向取消(管理员)");
                    llKehuYixiangMsg.setText(kehuInfo.getCbook_info());
                    llKehuYixiangTxt1.setText(TimeUtils.getDateToString(getLongTime(cbook_time)));
                }

                String ccontact_time = kehuInfo.getCcontact_time();
                String contact_time = kehuInfo.getContact_time();
                if (EmptyUtils.isEmpty(ccontact_time)) {//没有签约取消
                    llKehuQianyueCancle.setVisibility(View.GONE);
                    xTvQy.setText("签约(案场)");
                    tvKehuQianyue.setText(TimeUtils.getDateToString(getLongTime(contact_time)));
                } else {//有签约取消
                    llKehuQianyue.setVisibility(View.VISIBLE);
                    llKehuQianyueCancle.setVisibility(View.VISIBLE);
                    xTvQy.setText("签约(案场)");
                    tvKehuQianyue.setText(TimeUtils.getDateToString(getLongTime(contact_time)));
                    llKehuQianyueTxt.setText("签约取消(管理员)");
                    llKehuQianyueTxt1.setText(TimeUtils.getDateToString(getLongTime(ccontact_time)));
                    llKehuQianyueMsg.setText(kehuInfo.getCcontact_info());

                }
                // As in the sales branch, the final-stage image ignores both cancellations.
                frescoimageviewJinchen.setBackgroundResource(R.mipmap.img_kehu1_5);
                String charge_time = kehuInfo.getCharge_time();
                if (EmptyUtils.isNotEmpty(charge_time)) {
                    tvKehuJieyong.setText(TimeUtils.getDateToString(getLongTime(charge_time)));
                }
            }
        }
    }

    /**
     * Turns a numeric string into a long for TimeUtils.getDateToString. For example, "1500000000"
     * gives 1500000000L, while null or empty gives 123. Text that is not a plain integer makes
     * Long.parseLong throw NumberFormatException, which escapes setInfoText.
     */
    private long getLongTime(String l) {
        long i = 123;
        if (EmptyUtils.isNotEmpty(l)) {
            i = Long.parseLong(l);
        }
        return i;

    }

    /**
     * Unwraps the common reply envelope. Only status 200 passes the data through
     * OtherUtils.JieString and parses it as KehuInfo. Any other status goes to LoginHelper.Error,
     * and the method returns null.
     */
    private KehuInfo get(String response) {
        CommonBean comm = GsonUtil.fromCommJson(response);
        KehuInfo kehuInfo=null;
        if (comm.getStatus() == 200) {
            String data = OtherUtils.JieString(comm.getData());
            kehuInfo = GsonUtil.fromJson(data, KehuInfo.class);

        } else {
            LoginHelper.Error(this, comm);
        }
        return kehuInfo;
    }

    /**
     * Both phone buttons ask for confirmation before OtherUtils.takeTel dials. tv_kehu_tel dials
     * the customer mobile, and tv_kehu_tel1 dials the agent number from getAgenttel; neither does
     * anything until the detail has loaded. Back goes through the application's activity lifecycle
     * helper instead of finish().
     */
    @OnClick({R.id.tv_left_back,R.id.tv_kehu_tel,R.id.tv_kehu_tel1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.tv_kehu_tel:
                if (kehuInfo == null) break;
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要拨打 "+kehuInfo.getMobile()+"电话吗？")
                        .setPositiveButton("确定",new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // kehuInfo is read again when the user confirms, not when the
                                // dialog opened.
                                OtherUtils.takeTel(getApplicationContext(),kehuInfo.getMobile());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // Empty handler: AlertDialog dismisses itself on a button press, so
                            // cancel only closes the dialog.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
                break;
            case R.id.tv_kehu_tel1:
                if (kehuInfo == null) break;
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要拨打 "+kehuInfo.getAgenttel()+"电话吗？")
                        .setPositiveButton("确定",new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dials the number from getAgenttel, the same value shown in
                                // tvKehuBbTel.
                                OtherUtils.takeTel(getApplicationContext(),kehuInfo.getAgenttel());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
                break;
        }
    }
}
