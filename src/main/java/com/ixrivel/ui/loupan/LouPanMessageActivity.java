/*
 * Shows the detail screen for one property listing, identified by the "id" extra, and handles
 * favorites, sharing, reporting and links to related screens from there. Each onResume reloads the
 * saved login, shows a loading dialog and calls initData. initData posts the id, plus uid and
 * token when logged in. On a 200 status it stores the parsed record in both the static info and
 * this instance's loadedInfo, then has setInfoData and setText fill the views. setText and the
 * static ShowBaoBei read the static info, so they depend on it being assigned first. Scrolling
 * fades the header over the banner height measured after layout.
 */
package com.ixrivel.ui.loupan;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.luck.custom.dialog.SweetAlertDialog;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;
import com.tsy.sdk.social.share_media.ShareWebMedia;
import com.tsy.sdk.social.sina.SinaWBHandler;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.adapter.NetworkImageHolderView;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.bean.XiangMuInfo;
import com.ixrivel.ui.home.AddBanCompanyActivity;
import com.ixrivel.ui.home.MapActivity;
import com.ixrivel.ui.kehu.AddBaobeiActivity;
import com.ixrivel.ui.kehu.MyManageKehuActivity;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.ui.mine.RenzhengActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.MyShareListener;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.AddJinjiDialog;
import com.ixrivel.view.AuthenticationDialog;
import com.ixrivel.view.MyScrollview;
import com.ixrivel.view.ShareDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import lib.lhh.fiv.library.FrescoImageView;

import okhttp3.Call;

/**
 * 楼盘详情
 */
public class LouPanMessageActivity extends BaseActivity implements OnItemClickListener, IWeiboHandler.Response {
    /**
     * The scroll offset of this view drives the header fade set up in init.
     */
    @InjectView(R.id.mysl_content)
    MyScrollview myslContent;

    @InjectView(R.id.tv_left_back)
    TextView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_shoucang)
    ImageView tvRightShoucang;
    @InjectView(R.id.tv_right_share)
    TextView tvRightShare;
    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @InjectView(R.id.ll_header_bar)
    LinearLayout llHeaderBar;
    /**
     * Banner height in pixels, recorded once after the first layout. It stays 0 until then. With
     * 0, any y above 0 fails both y <= 0 and y <= bannerHeight, so the header goes straight to
     * fully opaque.
     */
    private int bannerHeight;


    @InjectView(R.id.ll_show_bar)
    LinearLayout llShowBar;
    @InjectView(R.id.jc_player)
    JCVideoPlayerStandard jcPlayer;
    @InjectView(R.id.ll_can_message)
    LinearLayout llCanMessage;
    @InjectView(R.id.frescoimageview)
    FrescoImageView frescoimageview;
    @InjectView(R.id.ll_address)
    LinearLayout llAddress;
    @InjectView(R.id.ll_jsq)
    LinearLayout llJsq;
    @InjectView(R.id.tv_kh)
    TextView tvKh;
    @InjectView(R.id.tv_lxkf)
    TextView tvLxkf;
    @InjectView(R.id.tv_ljbb)
    TextView tvLjbb;
    @InjectView(R.id.tv_top_back)
    TextView tvTopBack;
    @InjectView(R.id.tv_top_shoucang)
    ImageView tvTopShoucang;
    @InjectView(R.id.tv_top_share)
    TextView tvTopShare;
    @InjectView(R.id.tv_top_lou_name)
    TextView tvTopLouName;
    @InjectView(R.id.tv_top_more_img)
    TextView tvTopMoreImg;

    @InjectView(R.id.tv_juanjia_pinfang)
    TextView tvJuanjiaPinfang;
    @InjectView(R.id.tv_juanjiayuan_pinfang)
    TextView tvJuanjiayuanPinfang;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.tv_zc_txt)
    TextView tvZcTxt;
    @InjectView(R.id.tv_zs_txt)
    TextView tvZsTxt;
    @InjectView(R.id.tv_yt_txt)
    TextView tvYtTxt;
    @InjectView(R.id.tv_xmys_txt)
    TextView tvXmysTxt;
    @InjectView(R.id.frescoimageview_louc_img)
    FrescoImageView frescoimageviewLoucImg;
    @InjectView(R.id.tv_mianji)
    TextView tvMianji;
    @InjectView(R.id.ll_mianji)
    LinearLayout ll_mianji;
    @InjectView(R.id.iv_zhaoshang)
    ImageView iv_zhaoshang;
    @InjectView(R.id.iv_xiaoshou)
    ImageView iv_xiaoshou;
    @InjectView(R.id.ll_player)
    LinearLayout ll_player;
    @InjectView(R.id.ll_youshi)
    LinearLayout ll_youshi;
    @InjectView(R.id.ll_yetai)
    LinearLayout ll_yetai;

    //收藏的ID
    private String id = "";
    /**
     * Contact number copied from the listing in setInfoData. It is null until the first successful
     * load, and the dial dialog uses it as it is.
     */
    private String tel;
    /**
     * Created once in init. onResume shows it before each load, and both initData callbacks
     * dismiss it.
     */
    SweetAlertDialog sweetAlertDialog;
    /**
     * Favorite state of the listing. setText sets it from is_favor, and the favorite responses
     * flip it. The favorite button reads it to choose between adding and cancelling.
     */
    private boolean isScang = false;
    /**
     * Starts true. Only the group-1 branch of the area-analysis click changes it, and the group
     * 2/3 path of that click reads whatever value it was left with.
     */
    boolean isAdd = true;
    //数据保存获取
    private Login login;
    //楼盘信息
    static XiangMuInfo info;
    /**
     * The record loaded by this instance only. The share click copies it back into info so the
     * share matches the screen on display.
     */
    private XiangMuInfo loadedInfo;

    /**
     * Map coordinates and the sale flag copied from the listing. They stay null until a load
     * succeeds.
     */
    private String lng;
    private String lat;
    private String for_sale;
    /**
     * Social API taken from the application. It receives Weibo responses and activity results;
     * sharing fetches the API from MyApplication again.
     */
    private SocialApi mSocialApi;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_loupan_message_info;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Replaces the "" default. getStringExtra returns null when the extra is absent. This
        // value is sent in every request and passed to every child screen.
        id = getIntent().getStringExtra("id");

        // The centered title stays hidden until scrolling passes the banner height.
        tvCenterTitle.setVisibility(View.INVISIBLE);
        //参数初始化
        mSocialApi=MyApplication.getmSocialApi();
        // The same dialog instance is reused on every resume.
        sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText("加载中...");
        // Registers the layout listener before the first layout pass, so bannerHeight can be
        // captured when that pass completes.
        initListeners();
        llShowBar.setVisibility(View.GONE);
        myslContent.setScrollViewListener(new MyScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {

                // Three bands by scroll offset y. At or above the top, the header is fully
                // transparent. Within the banner height, its alpha rises linearly. Past the
                // banner, it is opaque and the title shows.
                if (y <= 0) {
                    llHeaderBar.setBackgroundColor(Color.argb((int) 0, 49, 150, 245));
                } else if (y > 0 && y <= bannerHeight) {
                    // Example: bannerHeight 400 and y 100 give scale 0.25 and alpha 63.75, which
                    // the int cast turns into 63.
                    float scale = (float) y / bannerHeight;
                    float alpha = (255 * scale);
                    tvCenterTitle.setVisibility(View.INVISIBLE);
                    llHeaderBar.setBackgroundColor(Color.argb((int) alpha, 49, 150, 245));
                } else {
                    // Past the banner the title is shown; only the middle band hides it again when
                    // scrolling back.
                    llHeaderBar.setBackgroundColor(Color.argb(255, 49, 150, 245));
                    tvCenterTitle.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Measures the banner once, after it has been laid out.
     */
    private void initListeners() {
        ViewTreeObserver vto = convenientBanner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the height is taken from the first layout
                // only. Later changes to the banner's size do not update bannerHeight.
                convenientBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bannerHeight = convenientBanner.getHeight();
            }
        });

    }

    /**
     * Fills the media area, then stores the fields that the click handlers need, then calls
     * setText. A null or empty record is ignored entirely, and the views keep whatever they showed
     * before.
     */
    private void setInfoData(XiangMuInfo xiangMuInfo) {
        if (!EmptyUtils.isEmpty(xiangMuInfo)) {
            // With pictures, the banner shows one NetworkImageHolderView page per picture, with
            // its indicator on the right. The single placeholder image is hidden. Without
            // pictures, the placeholder shows instead.
            if (EmptyUtils.isNotEmpty(xiangMuInfo.getPics())) {
                frescoimageview.setVisibility(View.GONE);
                convenientBanner.setPages(
                        new CBViewHolderCreator<NetworkImageHolderView>() {
                            @Override
                            public NetworkImageHolderView createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, xiangMuInfo.getPics())
                        .setPageIndicator()
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                        .setOnItemClickListener(this);
            } else {
                frescoimageview.setVisibility(View.VISIBLE);
            }
            String video = xiangMuInfo.getVideo();
            if (EmptyUtils.isNotEmpty(video)) {
                ll_player.setVisibility(View.VISIBLE);
                // Sets the player up with the URL, the number 1 and an empty title. The thumbnail
                // is a fixed drawable, and playback loops.
                jcPlayer.setUp(video, 1
                        , "");
                jcPlayer.thumbImageView.setImageResource(R.drawable.shiping);
                jcPlayer.looping = true;
            } else {
                ll_player.setVisibility(View.GONE);
                // The area section hidden here is decided again by setText from demopic, because
                // setText runs afterwards.
                ll_mianji.setVisibility(View.GONE);
            }
            // tel, lng and lat are only read later by the dial and map clicks.
            tel = xiangMuInfo.getContact_tel();
            lng = xiangMuInfo.getLng();
            lat = xiangMuInfo.getLat();
            // setText reads the field for_sale, so it has to be assigned before the call below.
            for_sale = xiangMuInfo.getFor_sale();
            setText(xiangMuInfo);
        }
    }

    /**
     * Fills sale and rent prices with their policies, the text fields, the favorite icons, and
     * finally masks the policies when the login is missing or not verified.
     */
    public void setText(XiangMuInfo xiangMuInfo) {
        // Display strings and numeric values come from different helpers. The numbers only choose
        // the display case.
        String sprice = OtherUtils.subZeroAndDot(xiangMuInfo.getSprice());
        String bprice = OtherUtils.subZeroAndDot1(xiangMuInfo.getBprice());
        // Both prices are parsed from the received text before the for_sale check. A non-numeric
        // price therefore throws NumberFormatException even for a listing that is not for sale.
        Double b_sprice = Double.parseDouble(OtherUtils.subZeroAndDot1(xiangMuInfo.getSprice()));
        Double b_bprice = Double.parseDouble(bprice);

        // Empty policy texts become "暂无" before they are shown.
        String txt = getNoData(xiangMuInfo.getSaleinfo());
        String txt1 = getNoData(xiangMuInfo.getBusinessinfo());
        // Only exactly "0" means not for sale. A null or any other value takes the for-sale
        // branch.
        if ("0".equals(for_sale)) {
            tvJuanjiaPinfang.setText("不售");
            tvJuanjiaPinfang.setTextColor(getResources().getColor(R.color.text_color));

            // Not-for-sale and not-for-rent use the variant icons whose names end in _w.
            iv_xiaoshou.setBackgroundResource(R.mipmap.ic_home_shoujia_w);

            SimplifySpanBuild simplifySpanBuild3 = new SimplifySpanBuild(this, tvZcTxt, "销售政策："
                    + " 无"
                    , new SpecialTextUnit("销售政策").setSpecialTextColor(getResources().getColor(R.color.text_color)).setConvertMode(1));
            tvZcTxt.setText(simplifySpanBuild3.build());
        } else {
            iv_xiaoshou.setBackgroundResource(R.mipmap.ic_home_shoujia);

            // Sale price cases: any positive value is shown with the number enlarged and in red.
            // Exactly -2 shows "整售". Anything else, including 0 and -1, shows "待定" in red.
            if (b_sprice > 0) {
                SimplifySpanBuild simplifySpanBuild1 = new SimplifySpanBuild(this, tvJuanjiaPinfang, sprice + "元/㎡", new SpecialTextUnit(sprice).setTextSize(20).setSpecialTextColor(getResources().getColor(R.color.red)).setConvertMode(1));
                tvJuanjiaPinfang.setText(simplifySpanBuild1.build());
            } else if (b_sprice == -1) {
                tvJuanjiaPinfang.setText("待定");
                tvJuanjiaPinfang.setTextColor(getResources().getColor(R.color.red));
            } else if (b_sprice == -2) {
                tvJuanjiaPinfang.setText("整售");
                tvJuanjiaPinfang.setTextColor(getResources().getColor(R.color.text_color));
            } else {
                tvJuanjiaPinfang.setText("待定");
                tvJuanjiaPinfang.setTextColor(getResources().getColor(R.color.red));
            }

            // HTML tags are stripped from the policy before it is appended after the label.
            SimplifySpanBuild simplifySpanBuild3 = new SimplifySpanBuild(this, tvZcTxt, "销售政策："
                    + OtherUtils.stripHtml(txt)
                    , new SpecialTextUnit("销售政策").setSpecialTextColor(getResources().getColor(R.color.text_color)).setConvertMode(1));
            tvZcTxt.setText(simplifySpanBuild3.build());
        }
        // This check reads the static info rather than the parameter. initData assigns both to the
        // same object before this runs.
        String for_business = info.getFor_business();
        if ("0".equals(for_business)) {
            tvJuanjiayuanPinfang.setText("不租");
            tvJuanjiayuanPinfang.setTextColor(getResources().getColor(R.color.text_color));
            iv_zhaoshang.setBackgroundResource(R.mipmap.ic_home_zujin_w);

            SimplifySpanBuild simplifySpanBuild4 = new SimplifySpanBuild(this, tvZsTxt, "招商政策： 无"
                    , new SpecialTextUnit("招商政策").setSpecialTextColor(getResources().getColor(R.color.text_color)).setConvertMode(1));
            tvZsTxt.setText(simplifySpanBuild4.build());
        } else {
            iv_zhaoshang.setBackgroundResource(R.mipmap.ic_home_zujin);
            // Rent uses the same cases as the sale price, with the login_button_bg color and a
            // per-day, per-square-metre unit. Exactly -2 shows "整租".
            if (b_bprice > 0) {
                SimplifySpanBuild simplifySpanBuild2 = new SimplifySpanBuild(this, tvJuanjiayuanPinfang, bprice + "元/天/㎡", new SpecialTextUnit(bprice).setTextSize(20).setSpecialTextColor(getResources().getColor(R.color.login_button_bg)).setConvertMode(1));
                tvJuanjiayuanPinfang.setText(simplifySpanBuild2.build());
            } else if (b_bprice == -1) {
                tvJuanjiayuanPinfang.setText("待定");
                tvJuanjiayuanPinfang.setTextColor(getResources().getColor(R.color.login_button_bg));
            } else if (b_bprice == -2) {
                tvJuanjiayuanPinfang.setText("整租");
                tvJuanjiayuanPinfang.setTextColor(getResources().getColor(R.color.text_color));
            } else {
                tvJuanjiayuanPinfang.setText("待定");
                tvJuanjiayuanPinfang.setTextColor(getResources().getColor(R.color.login_button_bg));
            }

            SimplifySpanBuild simplifySpanBuild4 = new SimplifySpanBuild(this, tvZsTxt, "招商政策："
                    + OtherUtils.stripHtml(txt1)
                    , new SpecialTextUnit("招商政策").setSpecialTextColor(getResources().getColor(R.color.text_color)).setConvertMode(1));
            tvZsTxt.setText(simplifySpanBuild4.build());

        }
        tvCenterTitle.setText(xiangMuInfo.getTitle());
        tvTopLouName.setText(xiangMuInfo.getTitle());

        tvType.setText("类型：" + xiangMuInfo.getType());
        tvAddress.setText("地址：" + xiangMuInfo.getAddr());
        // Trade and trade info are joined with a newline and then HTML-decoded together.
        tvYtTxt.setText(OtherUtils.htmlDecode(xiangMuInfo.getTrade() + "\n" + xiangMuInfo.getTradeinfo()));
        String advantage = xiangMuInfo.getAdvantage();
        // An empty advantage hides the whole section instead of showing an empty text.
        if (EmptyUtils.isEmpty(advantage)) {
            ll_yetai.setVisibility(View.GONE);
        } else {
            ll_yetai.setVisibility(View.VISIBLE);
            tvXmysTxt.setText(OtherUtils.htmlDecode(advantage));
        }

        // The floor-plan image loads with a fixed placeholder. Without one, the area section and
        // its click stay hidden.
        String dempic = xiangMuInfo.getDemopic();
        if (EmptyUtils.isNotEmpty(dempic)) {
            ll_mianji.setVisibility(View.VISIBLE);
            frescoimageviewLoucImg.loadView(dempic, R.mipmap.img_zhanshi);
        } else {
            ll_mianji.setVisibility(View.GONE);
        }
        // Only "1" counts as favorited. Both the top and the header icons are updated together.
        String is_favor = xiangMuInfo.getIs_favor();
        if ("1".equals(is_favor)) {
            isScang = true;
            tvTopShoucang.setBackgroundResource(R.mipmap.ic_zhanshi_shoucang1);
            tvRightShoucang.setBackgroundResource(R.mipmap.ic_zhanshi_shoucang1);
        } else {
            isScang = false;
            tvTopShoucang.setBackgroundResource(R.mipmap.ic_zhanshi_shoucang);
            tvRightShoucang.setBackgroundResource(R.mipmap.ic_zhanshi_shoucang);
        }

        // This local shadows the field of the same name, so nothing decided here reaches the
        // area-analysis click.
        boolean isAdd = true;

        // Policies stay visible for non-assistants whose check passes, and also for assistants or
        // groups other than 1, 2 and 3. Without a login, both texts are replaced with the prompt.
        if (EmptyUtils.isNotEmpty(login)) {
            String is_assistant = login.getIs_assistant();
            if ("0".equals(is_assistant)) {
                String group = login.getGroup();
                int audit = login.getAudit();
                if ("1".equals(group)) {
                    // Group 1: audits 0 to 2 block and 3 to 6 allow. An audit outside 0 to 6
                    // leaves isAdd true, so the policies stay visible.
                    switch (audit) {
                        case 0: //未认证
                            isAdd = false;
                            break;
                        case 1: //提交审核
                            isAdd = false;
                            break;
                        case 2: //审核拒绝;
                            isAdd = false;
                            break;
                        case 3: //认证成功
                            isAdd = true;
                            break;
                        case 4://解除绑定审核中
                            isAdd = true;
                            break;
                        case 5://进入经纪公司
                            isAdd = true;
                            break;
                        case 6://绑定经纪公司审核中
                            isAdd = true;
                            break;
                    }
                    // Blocking overwrites the spanned policy texts built above with plain prompts.
                    if (!isAdd) {
                        tvZcTxt.setText("销售政策：登录或认证之后查看！");
                        tvZsTxt.setText("招商政策：登录或认证之后查看！");
                    }
                } else if ("2".equals(group) || "3".equals(group)) {
                    // Groups 2 and 3 need audit 3. Example: group "2" with audit 4 sets isAdd
                    // false and shows the prompt.
                    if (audit != 3) { //未认证成功
                        isAdd = false;
                    }
                    if (!isAdd) {
                        tvZcTxt.setText("销售政策：登录或认证之后查看！");
                        tvZsTxt.setText("招商政策：登录或认证之后查看！");
                    }
                }

            }

        } else {
            tvZcTxt.setText("销售政策：登录或认证之后查看！");
            tvZsTxt.setText("招商政策：登录或认证之后查看！");
        }
    }

    /**
     * Returns "暂无" for empty text and the text itself otherwise.
     */
    public String getNoData(String txt) {
        if (EmptyUtils.isEmpty(txt)) {
            return "暂无";
        } else {
            return txt;
        }
    }

    /**
     * Banner item clicks are accepted but do nothing.
     */
    @Override
    public void onItemClick(int position) {
    }

    /**
     * Pausing releases every player and stops the banner's automatic turning. Nothing in this
     * class starts the turning again.
     */
    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayerStandard.releaseAllVideos();
        convenientBanner.stopTurning();
    }

    /**
     * Every clickable id reaches this handler through the injector's debouncing listener.
     */
    @OnClick({R.id.tv_top_back, R.id.tv_left_back, R.id.tv_right_share, R.id.tv_kh, R.id.tv_lxkf, R.id.tv_ljbb
            , R.id.tv_top_shoucang, R.id.tv_right_shoucang, R.id.tv_top_more_img, R.id.ll_can_message, R.id.ll_jsq
            , R.id.tv_top_share, R.id.ll_address, R.id.ll_mianji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back://返回
            case R.id.tv_left_back://返回
                // Finishing goes through the application's lifecycle helper, not a direct finish
                // call.
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.tv_top_share://分享
            case R.id.tv_right_share://分享
                // Sharing needs a network connection and a loaded listing. Before the first
                // successful load, the click does nothing.
                if (!MyApplication.getInstance().isNetworkAvailable()) {
                    com.luck.custom.toast.T.showAnimToast(getApplicationContext(), getResources().getString(R.string.network_warn));
                } else if (loadedInfo != null) {
                    // info is shared by every detail screen; this one shares its own listing.
                    info = loadedInfo;
                    final ShareWebMedia shareMedia = new ShareWebMedia();
                    shareMedia.setTitle(info.getTitle());
                    shareMedia.setDescription(getDescription());
                    // The thumbnail is the launcher icon, decoded by readBitMap.
                    shareMedia.setThumb(readBitMap(getApplicationContext(), R.mipmap.ic_launcher));
                    // The share link is the base address followed by the listing's bid.
                    shareMedia.setWebPageUrl(Contents.HTTPS + "/index.php/Building/detail?id=" + info.getBid());
                    final ShareDialog dialog = new ShareDialog();
                    // The share only runs once the dialog reports which platform was picked.
                    dialog.setShare(new ShareDialog.OnclickShare() {
                        @Override
                        public void onComplete(PlatformType platform_type) {
                            MyApplication.getmSocialApi().doShare(LouPanMessageActivity.this, platform_type, shareMedia, new MyShareListener(getApplicationContext()));
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                }

                break;
            // lat and lng are passed as strings, and are null if no listing has loaded yet.
            case R.id.ll_address://地图
                Intent intent3 = new Intent(this, MapActivity.class);
                intent3.putExtra("lat", lat);
                intent3.putExtra("lng", lng);
                startActivity(intent3);
                break;
            case R.id.ll_mianji://面积解析
                // Area analysis requires a login. Assistants, meaning any is_assistant other than
                // "0", open it directly, and non-assistants are checked by group and audit.
                if (EmptyUtils.isNotEmpty(login)) {
                    String is_assistant = login.getIs_assistant();
                    if ("0".equals(is_assistant)) {
                        String group = login.getGroup();
                        int audit = login.getAudit();
                        if ("1".equals(group)) {
                            // For group 1, audits 0 to 2 toast a reason and block, while 3 to 6
                            // set the field true and open the screen. Any other audit leaves the
                            // field as it was.
                            switch (audit) {
                                case 0: //未认证
                                    isAdd = false;
                                    com.luck.custom.toast.T.showAnimToast(getApplicationContext(), "身份认证未认证禁止查看");
                                    break;
                                case 1: //提交审核
                                    isAdd = false;
                                    com.luck.custom.toast.T.showAnimToast(getApplicationContext(), "身份认证提审中禁止查看");
                                    break;
                                case 2: //审核拒绝;
                                    isAdd = false;
                                    com.luck.custom.toast.T.showAnimToast(getApplicationContext(), "审核拒绝");
                                    break;
                                case 3: //认证成功
                                    isAdd = true;
                                    break;
                                case 4://解除绑定审核中
                                    isAdd = true;
                                    break;
                                case 5://进入经纪公司
                                    isAdd = true;
                                    break;
                                case 6://绑定经纪公司审核中
                                    isAdd = true;
                                    break;
                            }
                            if (isAdd) {
                                Intent intent = new Intent(this, TenementActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            }
                        } else if ("2".equals(group) || "3".equals(group)) {
                            // Groups 2 and 3 need audit 3, and then the field isAdd, which is true
                            // unless an earlier group-1 check set it false. Groups other than 1, 2
                            // and 3 get no response at all.
                            if (audit != 3) { //未认证成功
                                com.luck.custom.toast.T.showAnimToast(getApplicationContext(), "请认证查看");
                            } else if (isAdd) {
                                Intent intent = new Intent(this, TenementActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            } else {
                                com.luck.custom.toast.T.showAnimToast(getApplicationContext(), "请认证查看");
                            }

                        }
                    } else {
                        Intent intent = new Intent(this, TenementActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                } else {
                    // Without a login, this click only shows a toast, with no dialog to the login
                    // screen.
                    com.luck.custom.toast.T.showAnimToast(getApplicationContext(), "请登录查看");
                }


                break;
            case R.id.tv_kh: //我的客户

                // Without a login, a dialog offers the login screen, which slides in from the
                // bottom. With one, the customer list opens.
                if (EmptyUtils.isEmpty(login)) {
                    new MaterialDialog.Builder(this).title("提示").content("目前没有登录，请登录").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                        }
                    }).negativeText("取消").show();
                } else {
                    startActivity(new Intent(this, MyManageKehuActivity.class));
                }
                break;
            // The confirm dialog shows the stored number, and the dialer opens only when the user
            // confirms.
            case R.id.tv_lxkf://拨打电话
                //创建提示框
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要打这个" + tel + "电话吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //打开拨号界面
                                OtherUtils.takeTel(LouPanMessageActivity.this, tel);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();
                break;
            case R.id.tv_ljbb://报备

                // Reporting asks for a login first, then hands the permission checks to ShowBaoBei
                // with isAdd starting true.
                if (EmptyUtils.isEmpty(login)) {
                    new MaterialDialog.Builder(this).title("提示").content("请登录，在报备").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                        }
                    }).negativeText("取消").show();
                } else {
                    ShowBaoBei(login, this, true);
                }
                break;
            case R.id.tv_top_shoucang://收藏
            case R.id.tv_right_shoucang://收藏
                if (!MyApplication.getInstance().isNetworkAvailable()) {
                    com.luck.custom.toast.T.showAnimToast(getApplicationContext(), getResources().getString(R.string.network_warn));
                } else {
                    // isScang picks the call: add when not yet favorited, cancel otherwise. The
                    // icons change only when the server replies.
                    if (!isScang) {
                        ActionShouCang();
                    } else {
                        CancelFavorite(id);
                    }
                }

                break;
            case R.id.tv_top_more_img://更多图片
                if (!MyApplication.getInstance().isNetworkAvailable()) {
                    com.luck.custom.toast.T.showAnimToast(getApplicationContext(), getResources().getString(R.string.network_warn));
                } else {
                    // Reads the static info, and opens only when it has pictures. The list is
                    // passed as a Serializable extra.
                    if (info != null && EmptyUtils.isNotEmpty(info.getPics())) {
                        Intent intent = new Intent(this, ImagePagerActivity.class);
                        intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, (Serializable) info.getPics());
                        startActivity(intent);
                    }

                }

                break;
            case R.id.ll_can_message://详情
                if (!MyApplication.getInstance().isNetworkAvailable()) {
                    com.luck.custom.toast.T.showAnimToast(getApplicationContext(), getResources().getString(R.string.network_warn));
                } else {
                    // The parameters screen receives the same id this screen was opened with.
                    Intent intent1 = new Intent(this, InfoParameterActivity.class);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                }

                break;
            case R.id.ll_jsq://计算器
                startActivity(new Intent(this, CalculatorBusinessActivity.class));
                break;

        }
    }

    /**
     * Builds the share text from the static info, appending only positive prices with their raw
     * strings. Example: address X, sprice "12000", bprice "-1" gives "地址:X。均价：12000元/㎡".
     */
    @NonNull
    private String getDescription() {
        String txt = "地址:" + info.getAddr() + "。";
        String bprice = info.getBprice();
        String sprice = info.getSprice();
        // The prices are parsed the same way as in setText, so a non-numeric price throws here
        // too.
        Double b_sprice = Double.parseDouble(OtherUtils.subZeroAndDot1(sprice));
        Double b_bprice = Double.parseDouble(OtherUtils.subZeroAndDot1(bprice));
        if (b_sprice > 0) {
            txt = txt + "均价：" + sprice + "元/㎡";
        }
        if (b_bprice > 0) {
            txt = txt + "平均租金：" + bprice + "元/天/㎡";
        }
        return txt;
    }


    /**
     * Adds the listing to favorites. The login is checked first; otherwise a dialog offers the
     * login screen.
     */
    public void ActionShouCang() {

        if (EmptyUtils.isEmpty(login)) {
            new MaterialDialog.Builder(this).title("提示").content("请登录，在收藏").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                }
            }).negativeText("取消").show();
        } else {
            // Sends the field id as "id". This request has no tag, so onDestroy's cancel does not
            // cover it.
            OkHttpUtils
                    .post()
                    .url(Contents.SetFavorite)
                    .addParams("uid", login.getUid())
                    .addParams("token", login.getToken())
                    .addParams("id", id)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            com.luck.custom.toast.T.showAnimErrorToast(getApplicationContext(), "操作失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            //解析数据
                            CommonBean commonBean = GsonUtil.fromCommJson(response);
                            // Only status 200 marks the listing as favorited. Other statuses go to
                            // LoginHelper.Error.
                            if (commonBean.getStatus() == 200) {
                                isScang = true;
                                com.luck.custom.toast.T.showAnimSuccessToast(getApplicationContext(), "收藏成功");
                                tvRightShoucang.setBackgroundResource(R.mipmap.ic_zhanshi_shoucang1);
                                tvTopShoucang.setBackgroundResource(R.mipmap.ic_zhanshi_shoucang1);
                            } else {
                                LoginHelper.Error(LouPanMessageActivity.this, commonBean);

                            }

                        }
                    });
        }

    }

    /**
     * Removes the favorite. It takes the id as a parameter and sends it as "bid", not "id".
     */
    private void CancelFavorite(String id) {

        if (EmptyUtils.isEmpty(login)) {
            new MaterialDialog.Builder(this).title("提示").content("请登录，在收藏").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                }
            }).negativeText("取消").show();
        } else {

            // This local login is re-read from shared preferences and shadows the field, so the
            // request uses the stored login.
            Login login = SharedPreferencesUtil.getLogin(getApplicationContext());
            OkHttpUtils
                    .post()
                    .url(Contents.CancelFavorite)
                    .tag(this)
                    .addParams("uid", login.getUid())
                    .addParams("token", login.getToken())
                    .addParams("bid", id)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            com.luck.custom.toast.T.showAnimErrorToast(getApplicationContext(), "操作失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            //解析数据
                            CommonBean commonBean = GsonUtil.fromCommJson(response);
                            // On 200 the state and both icons revert. Otherwise the server's
                            // message is shown.
                            if (commonBean.getStatus() == 200) {
                                isScang = false;
                                com.luck.custom.toast.T.showAnimSuccessToast(getApplicationContext(), "取消成功");
                                tvRightShoucang.setBackgroundResource(R.mipmap.ic_zhanshi_shoucang);
                                tvTopShoucang.setBackgroundResource(R.mipmap.ic_zhanshi_shoucang);
                            } else {

                                com.luck.custom.toast.T.showAnimErrorToast(getApplicationContext(), commonBean.getMessage());
                            }

                        }
                    });

        }
    }

    /**
     * A new intent delivered to this instance is ignored, so id keeps the value read in init.
     */
    @Override
    protected void onNewIntent(Intent intent) {
    }


    /**
     * Weibo share responses are forwarded to the Sina handler held by the social API.
     */
    @Override
    public void onResponse(BaseResponse baseResponse) {
        ((SinaWBHandler)mSocialApi.getSSOHandler(PlatformType.SINA_WB)).onResponse(baseResponse);

    }

    /**
     * Results are handed to the social API so that share flows can finish. super is not called
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mSocialApi.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Loads the listing: it posts the id, adding uid and token only when logged in, so a
     * logged-out user gets the response meant for anonymous users.
     */
    public void initData() {

        PostFormBuilder postFormBuilder = getPostFormBuilder();
        if (login != null) {
            postFormBuilder.addParams("uid", login.getUid());
            postFormBuilder.addParams("token", login.getToken());

        }
        postFormBuilder
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error toast depends on the dialog being non-null, and init always
                        // creates it.
                        if (EmptyUtils.isNotEmpty(sweetAlertDialog)) {
                            sweetAlertDialog.dismiss();
                            com.luck.custom.toast.T.showShort(getApplicationContext(), "获取数据失败");

                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        sweetAlertDialog.dismiss();
                        // The raw response is saved under the listing id before the status is
                        // checked, so error responses are saved too.
                        SharedPreferencesUtil.saveData(LouPanMessageActivity.this, LouPanMessageActivity.this.id, response);
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        if (commonBean.getStatus() == 200) {
                            MyLogger.d(commonBean.getData());
                            // An empty parse result only shows "数据为空", and the views keep their
                            // earlier contents.
                            XiangMuInfo xiangMuInfo = GsonUtil.fromJson(commonBean.getData(), XiangMuInfo.class);
                            if (EmptyUtils.isNotEmpty(xiangMuInfo)) {
                                // Both fields are set before setInfoData, because setText reads
                                // the static one.
                                info = xiangMuInfo;
                                loadedInfo = xiangMuInfo;
                                setInfoData(xiangMuInfo);
                            } else {
                                com.luck.custom.toast.T.showAnimToast(getApplicationContext(), "数据为空");
                            }

                        } else {
                            LoginHelper.Error(LouPanMessageActivity.this, commonBean);
                        }
                    }
                });
    }


    /**
     * The builder is tagged with this activity, so onDestroy can cancel the load.
     */
    private PostFormBuilder getPostFormBuilder() {
        return OkHttpUtils
                .post()
                .url(Contents.XiangmuInfo).tag(this)
                .addParams("id", id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only requests tagged with this activity: the listing load and the
        // cancel-favorite call.
        OkHttpUtils.getInstance().cancelTag(this);


    }

    /**
     * Decodes a drawable resource for the share thumbnail. RGB_565 uses 2 bytes per pixel instead
     * of 4, so a 192 by 192 image takes 73,728 bytes rather than 147,456.
     */
    private Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        // The stream is closed in finally whether decoding succeeds or throws. A failure to close
        // is ignored.
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Static and callable with any activity. The listing fields come from the static info, which
     * has to hold a loaded listing. Nothing happens without a login, and any is_assistant other
     * than "0" only gets the assistant toast.
     */
    public static void ShowBaoBei(Login login, final Activity mActivity, boolean isAdd) {
        if (EmptyUtils.isNotEmpty(login)) {
            String is_assistant = login.getIs_assistant();
            if ("0".equals(is_assistant)) {
                String group = login.getGroup();
                int audit = login.getAudit();
                if ("1".equals(group)) {
                    // For group 1, audits 0, 1, 2 and 4 toast and block. Audit 3 keeps isAdd as
                    // passed in. Audit 5 blocks and offers the broker-company screen. Audit 6
                    // toasts but keeps isAdd, so the report screen still opens.
                    switch (audit) {
                        case 0://未认证
                            isAdd = false;
                            com.luck.custom.toast.T.showAnimToast(mActivity, "未认证");
                            break;
                        case 1://认证中
                            isAdd = false;
                            com.luck.custom.toast.T.showAnimToast(mActivity, "认证中");
                            break;
                        case 2://认证失败
                            isAdd = false;
                            com.luck.custom.toast.T.showAnimToast(mActivity, "认证失败");
                            break;
                        case 3://认证成功

                            break;
                        case 4://解除绑定审核中
                            com.luck.custom.toast.T.showAnimToast(mActivity, "解除绑定审核中");
                            isAdd = false;
                            break;
                        case 5://进入经纪公司
                            isAdd = false;
                            new AddJinjiDialog.Builder(mActivity).
                                    onNoNegative(new AddJinjiDialog.onNoOnclickListener() {
                                        @Override
                                        public void onNoClick() {
                                        }
                                    })
                                    .onYesPositive(new AddJinjiDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            mActivity.startActivity(new Intent(mActivity, AddBanCompanyActivity.class));
                                        }
                                    })
                                    .show();
                            break;
                        case 6://绑定经纪公司审核中
                            com.luck.custom.toast.T.showAnimToast(mActivity, "绑定经纪公司审核中");
                            break;
                    }
                    // The report screen receives the bid, title and both business flags of the
                    // static info.
                    if (isAdd) {
                        Intent it = new Intent(mActivity, AddBaobeiActivity.class);
                        it.putExtra("id", info.getBid());
                        it.putExtra("title", info.getTitle());
                        it.putExtra("for_business", info.getFor_business());
                        it.putExtra("for_sale", info.getFor_sale());
                        mActivity.startActivity(it);
                    }

                } else if ("2".equals(group) || "3".equals(group)) {
                    // Groups 2 and 3 open only with audit 3 and a true isAdd. Audit 1 toasts, and
                    // every other audit offers the verification screen.
                    if (audit == 3) {
                        if (isAdd) {
                            Intent it = new Intent(mActivity, AddBaobeiActivity.class);
                            it.putExtra("id", info.getBid());
                            it.putExtra("title", info.getTitle());
                            it.putExtra("for_business", info.getFor_business());
                            it.putExtra("for_sale", info.getFor_sale());
                            mActivity.startActivity(it);
                        }
                    } else if (audit == 1) {
                        com.luck.custom.toast.T.showAnimToast(mActivity, "认证中");
                    } else {
                        new AuthenticationDialog.Builder(mActivity).
                                onYesPositive(new AuthenticationDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        mActivity.startActivity(new Intent(mActivity, RenzhengActivity.class));
                                    }
                                })
                                .onNoNegative(new AuthenticationDialog.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                    }
                                }).show();
                    }

                }
            } else {
                com.luck.custom.toast.T.showAnimToast(mActivity, "案场助理不能报备");
            }

        }

    }

    /**
     * Runs on every return to the screen. The login is reloaded so changes made on the login or
     * verification screens apply, and the listing is loaded again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        login = SharedPreferencesUtil.getLogin(getApplicationContext());
        // The bottom bar is shown first and then hidden only for assistants. This resets it when
        // the user logs out.
        llButtomBar.setVisibility(View.VISIBLE);
        if (EmptyUtils.isNotEmpty(login)) {
            if ("1".equals(login.getIs_assistant())) {
                llButtomBar.setVisibility(View.GONE);
            }
        }
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            com.luck.custom.toast.T.showAnimToast(getApplicationContext(), getResources().getString(R.string.network_warn));
        } else {
            // The dialog is shown right before the request. Without a network connection, the
            // listing is not reloaded.
            sweetAlertDialog.show();
            initData();
        }
    }

    /**
     * Declared last but bound in the same injection pass as the other views.
     */
    @InjectView(R.id.ll_buttom_bar)
    LinearLayout llButtomBar;

    @Override
    public void onBackPressed() {
        // The video player gets the back press first. The activity handles it only when the player
        // reports it did not.
        if (!JCVideoPlayerStandard.backPress()) {
            super.onBackPressed();
        }
    }
}
