/*
 * Static helpers for Android screens in an app that lists projects with a sale price per square
 * metre and a daily rent, and tracks reported customers through numbered stages. They place a
 * phone call after a CALL_PHONE permission request, open system settings screens, clean price,
 * HTML and phone strings, and guard against double clicks through the shared static
 * mLastClickTime. Two row binders turn a customer's status and audit codes into a label and a
 * dated line, and a third fills a project row. bindProjectItem formats prices with subZeroAndDot
 * and stripHtml, then hides the policy text unless the Login from SharedPreferencesUtil passes
 * group and audit checks. Those checks are close to the rules ShowBaoBei uses to decide whether
 * the report screen may open.
 */
package com.ixrivel.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.custom.toast.T;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.R;
import com.ixrivel.bean.ItemManageKehu;
import com.ixrivel.bean.Login;
import com.ixrivel.bean.RementItem;
import com.ixrivel.ui.home.AddBanCompanyActivity;
import com.ixrivel.ui.kehu.AddBaobeiActivity;
import com.ixrivel.ui.kehu.KehuInfoActivity;
import com.ixrivel.ui.loupan.LouPanMessageActivity;
import com.ixrivel.ui.mine.RenzhengActivity;
import com.ixrivel.view.AddJinjiDialog;
import com.ixrivel.view.AuthenticationDialog;
import com.ixrivel.view.RoundButton;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

import java.text.DecimalFormat;

import lib.lhh.fiv.library.FrescoImageView;

public class OtherUtils {
    /**
     * 打电话
     *
     * @param context
     * @param tel
     */
    public static void takeTel(final Context context, final String tel) {
        // ACTION_CALL dials at once instead of opening the dialer, and FLAG_ACTIVITY_NEW_TASK lets
        // a non-activity context start it.
        final Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + tel);
        intent.setData(data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Taken once, before the request; the two launch sites below each test it, so only one of
        // them starts the call.
        final boolean held = ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        String permission[] = new String[]{
                Manifest.permission.CALL_PHONE,
        };
        // The rationale and denial callbacks are empty, so a denied request ends with no call and
        // no message to the user.
        PermissionUtil.getInstance().request(permission, new PermissionResultAdapter() {
            @Override
            public void onRationalShow(String... permissions) {

            }

            @Override
            public void onPermissionDenied(String... permissions) {

            }

            @Override
            public void onPermissionGranted(String... permissions) {
                // When the permission is granted at the prompt, the call is placed here.
                if (!held) {
                    context.startActivity(intent);
                }
            }
        });
        // If CALL_PHONE was already held before the request, the call is launched here. Otherwise
        // the grant callback launches it.
        if (held) {
            context.startActivity(intent);
        }
    }

    /**
     * Opens the system overlay settings screen by explicit package and class name through start;
     * if the settings app has no such activity, startActivity throws ActivityNotFoundException.
     */
    private static void request(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        start(context, intent);
    }

    /**
     * With an Activity the screen is started for a result, so that activity's onActivityResult
     * receives sRequestCode; any other context cannot wait for a result and starts it plainly.
     */
    static void start(Context context, Intent intent) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, sRequestCode);
        } else {
            // setFlags replaces any flags already on the intent, and NEW_TASK is required when the
            // starting context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Request code passed to startActivityForResult in start, shared by every caller.
     */
    private static int sRequestCode = 36724;

    /**
     * 去除首尾的双引号
     *
     * @param txt
     * @return
     */
    public static String JieString(String txt) {
        // Drops the first and last characters whatever they are, so "\"abc\"" gives abc; input
        // shorter than two characters makes substring throw.
        return txt.substring(1, txt.length() - 1);
    }

    /**
     * 去  掉 这个   & nbsp ； 和 <br />
     *
     * @param content
     * @return
     */
    public static String stripHtml(String content) {
        // replaceAll takes a regex, but these literals have no metacharacters, so they match as
        // written. Only the exact "<br />" form goes: "a<br />b<br>c" becomes "ab<br>c".
        content = content.replaceAll("&nbsp;", "");
        content = content.replaceAll("<br />", "");
        return content;
    }

    /**
     * Time of the last accepted click, shared by all callers in the process, so a fast click on
     * one button also blocks another.
     */
    private static long mLastClickTime = 0;
    private static final int SPACE_TIME = 500;

    /**
     * Returns true when called within 500 ms of the last accepted call. Example: accepted at
     * 10000, a call at 10400 differs by 400 and returns true; a call at 10600 differs by 600,
     * returns false and records 10600.
     */
    public static boolean isFastDoubleClick() {
        // elapsedRealtime counts from boot and is not affected by changes to the wall clock.
        long time = SystemClock.elapsedRealtime();
        if (time - mLastClickTime <= SPACE_TIME) {
            return true;
        }
        // Only accepted clicks move the mark. Taps 100 ms apart after an accepted one at 0 stay
        // blocked until the tap at 600.
        mLastClickTime = time;
        return false;
    }

    /**
     * Html解码
     *
     * @param input 输入字符串
     * @return 解码后的字符串
     */
    public static CharSequence htmlDecode(String input) {
        // On API 24 and up the mode flag is required; older releases only have the one-argument
        // fromHtml.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(input);
    }

    /**
     * An instance method, unlike the rest, so the caller needs an OtherUtils object. It opens the
     * Wi-Fi settings screen.
     */
    public void GoStting(Context mContext) {
        Intent intent = null;
        // 判断手机系统的版本 即API大于10 就是3.0或以上版本
        if (android.os.Build.VERSION.SDK_INT > 10) {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        } else {
            intent = new Intent();
            intent.setClassName("com.android.settings", "android.settings.WIFI_SETTINGS");
        }
        // Needed because mContext may be an application or service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 获取登录提示框
     */
    public static MaterialDialog.Builder getDialog(final Activity mActivity) {
        // Returns the builder unshown, so the caller must call show(); no positive callback is
        // set, so the confirm button only dismisses.
        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(mActivity).title("提示").content("目前没有登录，请登录").autoDismiss(true)
                .positiveText("确定");
        return materialDialog;
    }

    /**
     * 判断是否有权限穿件报备
     *
     * @param login     用户登录的时候本地保存的用户信息
     * @param mActivity activity页面
     */
    public static void ShowBaoBei(Login login, Activity mActivity) {
        // Same checks with isAdd true, so a user who passes them is sent to the report screen.
        ShowBaoBei(login, mActivity, true);
    }

    /**
     * Decides from the stored login whether the user may create a report. It shows a toast or a
     * dialog for each blocking state and opens AddBaobeiActivity only if the user passes and isAdd
     * is true.
     */
    public static void ShowBaoBei(Login login, Activity mActivity, boolean isAdd) {
        // A null or empty login does nothing at all, with no toast.
        if (EmptyUtils.isNotEmpty(login)) {
            String is_assistant = login.getIs_assistant();//判断用户是否是案场前助理   1.表示是,你就没有报备的权限,0,普通人员
            if ("0".equals(is_assistant)) {
                String group = login.getGroup();//用户编号 1: 经纪人 2: 自然商家 3: 房产商家
                int audit = login.getAudit(); //audit 是认证状态   0:未认证 1:认证中  2:认证失败  3:已认证  4:取消认证审核中  5:主审核公司-操作绑定审核 6:绑定经纪公司审核
                if ("1".equals(group)) {
                    // Blocking states clear isAdd. Audit 3 and any value not listed keep the
                    // caller's isAdd, so only they can reach the report screen.
                    switch (audit) {
                        case 0://未认证:
                            isAdd = false;
                            T.showAnimToast(mActivity, "未认证");
                            break;
                        case 1://认证中:
                            isAdd = false;
                            T.showAnimToast(mActivity, "认证中");
                            break;
                        case 2://认证失败 ==0;
                            isAdd = false;
                            T.showAnimToast(mActivity, "认证失败");
                            break;
                        case 4://取消认证审核中
                            isAdd = false;
                            T.showAnimToast(mActivity, "解除绑定审核中");
                            break;
                        case 5://主审核公司-操作绑定审核
                            isAdd = false;
                            // Audit 5 offers a dialog whose confirm button opens
                            // AddBanCompanyActivity instead of the report screen; cancel does
                            // nothing.
                            new AddJinjiDialog.Builder(mActivity)
                                    .onNoNegative(new AddJinjiDialog.onNoOnclickListener() {
                                        @Override
                                        public void onNoClick() {
                                        }
                                    }).onYesPositive(new AddJinjiDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    mActivity.startActivity(new Intent(mActivity, AddBanCompanyActivity.class));
                                }
                            }).show();
                            break;
                        case 6:
                            isAdd = false;
                            T.showAnimToast(mActivity, "绑定经纪公司审核中");
                            break;
                    }
                    // Also reached after a toast or dialog, but isAdd is false then, so nothing
                    // more opens.
                    if (isAdd) {
                        mActivity.startActivity(new Intent(mActivity, AddBaobeiActivity.class));
                    }
                } else if ("2".equals(group) || "3".equals(group)) {
                    // For groups 2 and 3, audit 1 only gets a toast, any value other than 3 gets
                    // the authentication dialog, and only audit 3 may open the report screen. Any
                    // other group does nothing.
                    if (audit == 1) {
                        T.showAnimToast(mActivity, "认证中");
                    } else if (audit != 3) {
                        // Confirming opens RenzhengActivity; cancel does nothing.
                        new AuthenticationDialog.Builder(mActivity).onYesPositive(new AuthenticationDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                //还需判断用户是否 绑定了公司
                                mActivity.startActivity(new Intent(mActivity, RenzhengActivity.class));
                            }
                        }).onNoNegative(new AuthenticationDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {

                            }
                        }).show();
                    } else {
                        if (isAdd) {
                            mActivity.startActivity(new Intent(mActivity, AddBaobeiActivity.class));
                        }
                    }
                }
            } else {
                // Any is_assistant other than "0", null included, takes this branch.
                T.showAnimToast(mActivity, "案场助理不能报备");
            }
        }
    }

    /**
     * @param helper    适配器
     * @param item      适配器附带的数据
     * @param mActivity 上下文
     * @function recyclerview和GridView封装 中的item中的数据处理
     */
    public static void bindProjectItem(RecyclerAdapterHelper helper, final RementItem item, final Activity mActivity) {
        // Fills one project row: image, title, location, sale and rent prices, and sale and
        // leasing policies. It then sets a click that opens the project by id, and finally hides
        // the policies from users who do not pass the login and audit checks.
        View view = helper.getItemView();

        FrescoImageView frescoImageView = helper.getView(R.id.frescoimageview);
        frescoImageView.loadView(item.getThumbpic(), R.mipmap.img_zhanshi);

        TextView tv_yuan_pinfang = helper.getView(R.id.tv_yuan_pinfang);
        TextView tv_tian_pinfang = helper.getView(R.id.tv_tian_pinfang);
        TextView tv_xszc = helper.getView(R.id.tv_xszc);
        TextView tv_zszc = helper.getView(R.id.tv_zszc);

        FrescoImageView im_xiao_action = helper.getView(R.id.im_xiao_action);
        FrescoImageView im_zhao_action = helper.getView(R.id.im_zhao_action);

        helper.setText(R.id.tv_xm_title, item.getTitle());
        helper.setText(R.id.tv_xm_title_qution, item.getCity_name() + "-" + item.getArea_name() + "-" + item.getBusiness_name());

        // The sale price is formatted for display. The rent price only has empty replaced by "0",
        // so it is shown as received. Both are parsed from the received text.
        String sprice = subZeroAndDot(item.getSprice());

        // Empty becomes "0"; any other text is kept as received, for example "-1".
        String bsprice = subZeroAndDot1(item.getBprice());
        // Parsed from the raw sale price, not from sprice, because the formatted text can hold a
        // grouping comma such as 1,200.50 that parseDouble rejects. Non-numeric text throws
        // NumberFormatException.
        Double d_sprinc = Double.parseDouble(subZeroAndDot1(item.getSprice()));
        Double d_bprice = Double.parseDouble(subZeroAndDot1(bsprice));

        String for_sale = item.getFor_sale();
        String for_business = item.getFor_business();

        // Both spans are built here, but each is applied only in its price > 0 branch. The number
        // inside the text is the part enlarged and coloured.
        SimplifySpanBuild simplifySpanBuild1 =
                new SimplifySpanBuild(mActivity, tv_yuan_pinfang, sprice + " 元/㎡",
                        new SpecialTextUnit(sprice).setTextSize(20).setSpecialTextColor(mActivity.getResources().getColor(R.color.red)).setConvertMode(1));

        SimplifySpanBuild simplifySpanBuild2 =
                new SimplifySpanBuild(mActivity, tv_tian_pinfang, bsprice + " 元/天/㎡",
                        new SpecialTextUnit(bsprice).setTextSize(20).setSpecialTextColor(mActivity.getResources().getColor(R.color.login_button_bg)).setConvertMode(1));


        // "0" means not for sale; any other value, null included, shows the price and the policy.
        if ("0".equals(for_sale)) {
            im_zhao_action.loadView("", R.mipmap.ic_xiangmu_xiaoshou_w);
            tv_yuan_pinfang.setTextColor(mActivity.getResources().getColor(R.color.text_color_mine));
            tv_yuan_pinfang.setText("不售");
            tv_xszc.setText(new SimplifySpanBuild(mActivity, tv_xszc, "销售政策：无", new SpecialTextUnit("销售政策").setSpecialTextColor(mActivity.getResources().getColor(R.color.text_color)).setConvertMode(1)).build());
        } else {
            im_zhao_action.loadView("", R.mipmap.ic_xiangmu_xiaoshou);

            // A price of -2 shows 整售. A price of -1, or any other value that is not positive such
            // as 0 or -3, shows 待定 in red.
            if (d_sprinc > 0) {
                tv_yuan_pinfang.setText(simplifySpanBuild1.build());
            } else if (d_sprinc == -1) {
                tv_yuan_pinfang.setText("待定");
                tv_yuan_pinfang.setTextColor(mActivity.getResources().getColor(R.color.red));
            } else if (d_sprinc == -2) {
                tv_yuan_pinfang.setText("整售");
                tv_yuan_pinfang.setTextColor(mActivity.getResources().getColor(R.color.text_color_mine));
            } else {
                tv_yuan_pinfang.setText("待定");
                tv_yuan_pinfang.setTextColor(mActivity.getResources().getColor(R.color.red));
            }

            // An empty policy shows 无; otherwise HTML spaces and <br /> tags are stripped before
            // display.
            String price2 = !EmptyUtils.isEmpty(item.getSaleinfo()) ? item.getSaleinfo() : "无";
            SimplifySpanBuild simplifySpanBuild3 =
                    new SimplifySpanBuild(mActivity, tv_xszc, "销售政策：" + OtherUtils.stripHtml(price2), new SpecialTextUnit("销售政策").setSpecialTextColor(mActivity.getResources().getColor(R.color.text_color)).setConvertMode(1));
            tv_xszc.setText(simplifySpanBuild3.build());
        }
        // Same scheme for rent: "0" shows 不租, -2 shows 整租, and -1 or any other value that is not
        // positive shows 待定.
        if ("0".equals(for_business)) {
            im_xiao_action.loadView("", R.mipmap.ic_xiangmu_zhaoshang_w);
            tv_tian_pinfang.setText("不租");
            tv_tian_pinfang.setTextColor(mActivity.getResources().getColor(R.color.text_color_mine));
            tv_zszc.setText(new SimplifySpanBuild(mActivity, tv_zszc, "招商政策：无", new SpecialTextUnit("招商政策").setSpecialTextColor(mActivity.getResources().getColor(R.color.text_color)).setConvertMode(1)).build());

        } else {
            if (d_bprice > 0) {
                tv_tian_pinfang.setText(simplifySpanBuild2.build());
            } else if (d_bprice == -1) {
                tv_tian_pinfang.setText("待定");
                tv_tian_pinfang.setTextColor(mActivity.getResources().getColor(R.color.login_button_bg));
            } else if (d_bprice == -2) {
                tv_tian_pinfang.setText("整租");
                tv_tian_pinfang.setTextColor(mActivity.getResources().getColor(R.color.text_color_mine));
            } else {
                tv_tian_pinfang.setText("待定");
                tv_tian_pinfang.setTextColor(mActivity.getResources().getColor(R.color.login_button_bg));
            }

            im_xiao_action.loadView("", R.mipmap.ic_xiangmu_zhaoshang);
            // Reset to visible because rows are recycled.
            tv_tian_pinfang.setVisibility(View.VISIBLE);
            String price3 = !EmptyUtils.isEmpty(item.getBusinessinfo()) ? item.getBusinessinfo() : "无";
            SimplifySpanBuild simplifySpanBuild4 =
                    new SimplifySpanBuild(mActivity, tv_zszc, "招商政策：" + OtherUtils.stripHtml(price3), new SpecialTextUnit("招商政策").setSpecialTextColor(mActivity.getResources().getColor(R.color.text_color)).setConvertMode(1));
            tv_zszc.setText(simplifySpanBuild4.build());
        }

        // The click opens the project detail with the item's id as the "id" extra.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, LouPanMessageActivity.class);
                intent.putExtra("id", item.getId());
                mActivity.startActivity(intent);
            }
        });

        // Runs after the policy text is set, so for a blocked user the login prompt overwrites it.
        // An is_assistant other than "0", or a group other than 1, 2 or 3, leaves the policies
        // shown.
        boolean isAdd = true;
        // Read from stored preferences on every bind, so a change of login shows on the next bind.
        Login login = SharedPreferencesUtil.getLogin(mActivity);
        if (EmptyUtils.isNotEmpty(login)) {
            String is_assistant = login.getIs_assistant();//判断用户是否是案场前助理   1.表示是 ,你就没有报备的权限,0,普通人员
            if ("0".equals(is_assistant)) {
                String group = login.getGroup();//用户编号 1: 经纪人 2: 自然商家 3: 房产商家
                int audit = login.getAudit(); //audit 是认证状态   0:未认证 1:认证中  2:认证失败  3:已认证  4:取消认证审核中  5:主审核公司-操作绑定审核 6:绑定经纪公司审核
                if ("1".equals(group)) {
                    // For group 1, audit 0 to 2 hide the policies. Audit 3 to 6 and any value not
                    // listed keep isAdd true and leave them shown.
                    switch (audit) {
                        case 0://未认证:
                            isAdd = false;
                            break;
                        case 1://认证中:
                            isAdd = false;
                            break;
                        case 2://认证失败 ==0;
                            isAdd = false;
                            break;
                        case 3://已认证
                            isAdd = true;
                            break;
                        case 4://取消认证审核中
                            isAdd = true;
                            break;
                        case 5://主审核公司-操作绑定审核
                            isAdd = true;
                            break;
                        case 6:
                            isAdd = true;
                            break;
                    }
                    if (isAdd) {

                    } else {
                        tv_xszc.setText("销售政策：登录或认证之后查看！");
                        tv_zszc.setText("招商政策：登录或认证之后查看！");
                    }
                } else if ("2".equals(group) || "3".equals(group)) {
                    // For groups 2 and 3, only audit 3 shows the policies; every other value hides
                    // them.
                    switch (audit) {
                        case 0:
                            isAdd = false;
                            break;
                        case 1:
                            isAdd = false;
                            break;
                        case 2:
                            isAdd = false;
                            break;
                        case 3:
                            isAdd = true;
                            break;
                        case 4:
                            isAdd = false;
                            break;
                        default:
                            isAdd = false;
                            break;
                    }

                    if (isAdd) {

                    } else {
                        tv_xszc.setText("销售政策：登录或认证之后查看！");
                        tv_zszc.setText("招商政策：登录或认证之后查看！");
                    }
                }
            }
        } else {
            // With no stored login both policy lines are replaced.
            tv_xszc.setText("销售政策：登录或认证之后查看！");
            tv_zszc.setText("招商政策：登录或认证之后查看！");
        }
    }

    /**
     * 销售数据
     *
     * @param helper        适配器
     * @param itemManageKehu 适配器附带的数据
     * @param mActivity     上下文
     * @function 销售数据
     */
    public static void setXiaoItemText(RecyclerAdapterHelper helper, final ItemManageKehu itemManageKehu, final Activity mActivity) {
        // Binds a sale-side customer row. create_time must be a numeric string, since
        // Long.parseLong throws on empty or non-numeric text; TimeUtils formats it.
        TextView superTextView =  helper.getView(R.id.stv_time);

        superTextView.setText("报备时间: "+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCreate_time())));


        helper.setText(R.id.tv_name, itemManageKehu.getName());
        helper.setText(R.id.tv_tel, itemManageKehu.getMobile());

        helper.setText(R.id.tv_title, itemManageKehu.getTitle());

        TextView daik = helper.getView(R.id.tv_daik);


        String name = itemManageKehu.getAss_name();
        // Hidden with INVISIBLE rather than GONE, so the row keeps its layout whether or not an
        // assistant is named.
        if (EmptyUtils.isNotEmpty(name)) {
            helper.setText(R.id.tv_zhuli_name, "案场助理：" + name);
            helper.setVisible(R.id.tv_zhuli_name, View.VISIBLE);
        } else {
            helper.setVisible(R.id.tv_zhuli_name, View.INVISIBLE);
        }
        TextView daikan = helper.getView(R.id.tv_is_daikan);

        //销售状态
        // -1 失效 ； 0 报备   1带看  2认购  3 签约  4 成佣
        int state = itemManageKehu.getStatus();
        // -1:无效 0:未完成 1:有效
        int audit = itemManageKehu.getAudit();
        // Activated state lets state-list drawables and colours tell a valid step from an invalid
        // one. Status and audit values not handled below leave the label untouched. Rows are
        // recycled, so the time line is shown again first; the cases that have none hide it.
        daik.setVisibility(View.VISIBLE);
        // For status 1 to 4, audit 1 shows the step's check time on the second line, while 0 and
        // -1 hide it. Status -1 shows 无效客户 whatever the audit is.
        switch (state) {
            case -1:
                daikan.setText("无效客户");
                daikan.setActivated(false);
                daik.setVisibility(View.INVISIBLE);
                break;
            case 0:
                daikan.setText("已报备");
                daikan.setActivated(true);

                // An empty check_time hides the secondary line. A value of "0" is still parsed,
                // then the line is hidden.
                String time = itemManageKehu.getCheck_time();
                daik.setVisibility(View.VISIBLE);

                if (EmptyUtils.isNotEmpty(time)) {
                    daik.setText("有效报备:" + TimeUtils.getDateToString3(Long.parseLong(time)));
                    if ("0".equals(time)) {
                        daik.setVisibility(View.INVISIBLE);
                    }
                } else {
                    daik.setVisibility(View.INVISIBLE);
                }

                break;

            case 1:
                if (audit == 0) {
                    daikan.setText("未带看");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("已带看");
                    // check_time must be numeric here; empty or non-numeric text makes
                    // Long.parseLong throw.
                    daik.setText("有效带看:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                } else if (audit == -1) {
                    daikan.setText("无效带看");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                if (audit == 0) {
                    daikan.setText("未认购");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("已认购");
                    daik.setText("有效认购:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                } else if (audit == -1) {
                    daikan.setText("无效认购");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                if (audit == 0) {
                    daikan.setText("未签约");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("已签约");
                    daik.setText("有效签约:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                }
                break;
            case 4:
                if (audit == 0) {
                    daikan.setText("未结佣");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("已结佣");
                    daik.setText("有效结佣:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                }
                break;
        }

        RoundButton roundButton_sx = helper.getView(R.id.roundButton_sx);
        RoundButton roundButton_zs = helper.getView(R.id.roundButton_zs);

        // INVISIBLE keeps the first button's space, and GONE removes the second one from the
        // layout.
        roundButton_sx.setVisibility(View.INVISIBLE);
        roundButton_zs.setVisibility(View.GONE);

        View view = helper.getItemView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, KehuInfoActivity.class);
                // The id is sent as a String, so the detail screen must read it with
                // getStringExtra.
                intent.putExtra("customer_id", itemManageKehu.getCustomer_id() + "");
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * 招商数据
     *
     * @param helper        适配器
     * @param itemManageKehu 适配器附带的数据
     * @param mActivity     上下文
     * @function 招商数据
     */
    public static void setZhaoItemText(RecyclerAdapterHelper helper, final ItemManageKehu itemManageKehu, final Activity mActivity) {
        // Binds a leasing-side customer row. It uses the same status and audit scheme as
        // setXiaoItemText, but status 1 and 2 read as visit and intent, and status -1 shows 已失效.
        TextView superTextView = helper.getView(R.id.stv_time);
        superTextView.setText("报备时间: "+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCreate_time())));

        helper.setText(R.id.tv_name, itemManageKehu.getName());
        helper.setText(R.id.tv_tel, itemManageKehu.getMobile());
        helper.setText(R.id.tv_title, itemManageKehu.getTitle());
        TextView daik = helper.getView(R.id.tv_daik);

        String name = itemManageKehu.getAss_name();
        if (EmptyUtils.isNotEmpty(name)) {
            helper.setVisible(R.id.tv_zhuli_name, View.VISIBLE);
            helper.setText(R.id.tv_zhuli_name, "案场助理：" + name);
        } else {
            helper.setVisible(R.id.tv_zhuli_name, View.INVISIBLE);
        }

        String daikan_time = itemManageKehu.getCheck_time();

        TextView daikan = helper.getView(R.id.tv_is_daikan);
        //销售状态 -1 失效 ； 0 报备   1到访  2意向  3 签约  4 成佣
        int state = itemManageKehu.getStatus();
        // -1:无效 0:未完成 1:有效
        int audit = itemManageKehu.getAudit();

        // Reset first because rows are recycled; the branches that have no time line hide it
        // again.
        daik.setVisibility(View.VISIBLE);
        switch (state) {
            case -1:
                daikan.setText("已失效");
                daikan.setActivated(false);
                daik.setVisibility(View.INVISIBLE);
                break;
            case 0:
                daikan.setText("已报备");
                daikan.setActivated(true);

                // An empty check_time hides the line; "0" is parsed, then the line is hidden.
                String time = itemManageKehu.getCheck_time();
                daik.setVisibility(View.VISIBLE);
                if (EmptyUtils.isNotEmpty(time)) {
                    daik.setText("有效报备:" + TimeUtils.getDateToString3(Long.parseLong(time)));
                    if ("0".equals(time)) {
                        daik.setVisibility(View.INVISIBLE);
                    }
                } else {
                    daik.setVisibility(View.INVISIBLE);
                }

                break;

            case 1:
                if (audit == 0) {
                    daikan.setText("未到访");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("已到访");
                    // check_time must be numeric here; empty text makes Long.parseLong throw.
                    daik.setText("有效到访:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));

                    daikan.setActivated(true);
                } else if (audit == -1) {
                    daikan.setText("无效到访");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                if (audit == 0) {
                    daikan.setText("未意向");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("有意向");
                    daik.setText("有效意向:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                } else if (audit == -1) {
                    daikan.setText("无效意向");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                if (audit == 0) {
                    daikan.setText("未签约");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("已签约");
                    daik.setText("有效签约:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                }
                break;
            case 4:
                if (audit == 0) {
                    daikan.setText("未结佣");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("已结佣");
                    daik.setText("有效结佣:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                }
                break;
        }

        RoundButton roundButton_sx = helper.getView(R.id.roundButton_sx);
        RoundButton roundButton_zs = helper.getView(R.id.roundButton_zs);

        // Both action buttons are hidden on every bind, just as in the sale variant.
        roundButton_sx.setVisibility(View.INVISIBLE);
        roundButton_zs.setVisibility(View.GONE);

        View view = helper.getItemView();
        // The click opens the customer detail with customer_id as a String extra.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, KehuInfoActivity.class);
                intent.putExtra("customer_id", itemManageKehu.getCustomer_id() + "");
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * 如果是空，就显示0
     *
     * @param s
     * @return
     */
    public static String subZeroAndDot1(String s) {
        // Only empty input changes, and it becomes "0". Anything else, such as "abc" or "-2", is
        // returned unchanged, so parseDouble callers still throw on non-numeric text.
        if (EmptyUtils.isEmpty(s)) {
            s = "0";
        }
        return s;
    }

    /**
     * 均价
     *
     * @param s
     * @return
     */
    public static String subZeroAndDot(String s) {

        // Empty gives "0". "1200.500" loses its trailing zeros to become "1200.5", then is
        // formatted as "1,200.50". "3000.00" becomes "3000." and then "3000", so it is not
        // formatted. "-1" has no dot and is returned as is.
        if (EmptyUtils.isEmpty(s)) {
            s = "0";
        } else if (EmptyUtils.isNotEmpty(s)) {
            // indexOf must be greater than 0, so a dot in the first place, as in ".5", skips the
            // trimming and the formatting.
            if (s.indexOf(".") > 0) {
                // Runs only when a dot exists, so the zeros of whole numbers such as "1200" are
                // kept.
                s = s.replaceAll("0+?$", "");//去掉多余的0
                s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            // Checked again because trimming may have removed the dot; only a real fraction is
            // formatted.
            if (s.indexOf(".") > 0) {
                DecimalFormat myformat = new DecimalFormat();
                // Groups thousands with commas and always gives two decimals, so 1234.5 becomes
                // 1,234.50. The result is for display and cannot be parsed back with parseDouble.
                myformat.applyPattern("##,###.00"); //格式化输入的字符串
                s = myformat.format(Double.parseDouble(s));
            }
        }
        return s;
    }

    /**
     * 获取保护号手机号
     *
     * @param mobile
     */
    public static String getNesMobile(String mobile) {
        // An empty number shows 无.
        if (EmptyUtils.isEmpty(mobile)) {
            mobile = "无";
        } else {
            // Keeps all but the last four characters and masks those, so "12345678901" becomes
            // "1234567****". Input shorter than four characters makes substring throw.
            mobile = mobile.substring(0, mobile.length() - 4) + "****";
        }
        return mobile;
    }
}
