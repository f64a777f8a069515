/*
 * Shows the details of one project whose id arrives in the launching intent. init opens a loading
 * dialog and reads the saved login; a login whose is_assistant value is "1" only hides the bottom
 * bar and closes the dialog, while any other user gets a scroll listener that fades in the header
 * over the banner's measured height, then a request through initData. A successful reply is kept
 * in info and spread over the views by setInfoData and setText, which also cache the phone,
 * coordinates and sale flag that later taps read. onClick turns each tap into navigation, sharing,
 * a phone call or a favourite request, and the lifecycle methods pause the banner, cancel tagged
 * requests and release video.
 */
package com.ixrivel.ui.loupan;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.luck.custom.toast.T;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;
import com.tsy.sdk.social.share_media.IShareMedia;
import com.tsy.sdk.social.share_media.ShareTextMedia;
import com.tsy.sdk.social.sina.SinaWBHandler;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.adapter.NetworkImageHolderView;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.bean.XiangMuInfo;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.ui.home.MapActivity;
import com.ixrivel.ui.kehu.MyManageKehuActivity;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.MyShareListener;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.MyScrollview;
import com.ixrivel.view.ShareDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.Serializable;

import lib.lhh.fiv.library.FrescoImageView;

import okhttp3.Call;

//老版楼盘详情
public class OldLouPanMessageActivity extends BaseActivity implements OnItemClickListener, IWeiboHandler.Response {
    @InjectView(R.id.tv_left_back)
    TextView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_shoucang)
    TextView tvRightShoucang;
    @InjectView(R.id.tv_right_share)
    TextView tvRightShare;
    @InjectView(R.id.ll_buttom_bar)
    LinearLayout llButtomBar;
    @InjectView(R.id.ll_header_bar)
    LinearLayout llHeaderBar;
    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @InjectView(R.id.ll_can_message)
    LinearLayout llCanMessage;
    @InjectView(R.id.ll_jsq)
    LinearLayout llJsq;
    @InjectView(R.id.tv_kh)
    TextView tvKh;
    @InjectView(R.id.tv_lxkf)
    TextView tvLxkf;
    @InjectView(R.id.tv_ljbb)
    TextView tvLjbb;
    /**
     * The custom scroll view whose listener, set in init, drives the header fade.
     */
    @InjectView(R.id.mysl_content)
    MyScrollview myslContent;
    @InjectView(R.id.ll_show_bar)
    LinearLayout llShowBar;
    @InjectView(R.id.ll_mianji)
    LinearLayout ll_mianji;
    @InjectView(R.id.jc_player)
    JCVideoPlayerStandard jcPlayer;
    @InjectView(R.id.ll_address)
    LinearLayout llAddress;
    @InjectView(R.id.tv_top_back)
    TextView tvTopBack;
    @InjectView(R.id.tv_top_shoucang)
    TextView tvTopShoucang;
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
    TextView tvXmysTxt;//项目优势
    @InjectView(R.id.frescoimageview_louc_img)
    FrescoImageView frescoimageviewLoucImg;
    @InjectView(R.id.tv_mianji)
    TextView tvMianji;
    @InjectView(R.id.ll_player)
    LinearLayout ll_player;

    /**
     * Null until initData's reply parses. onResume and the more-images tap check it before use,
     * and initData assigns it before calling setInfoData so those checks see the loaded data.
     */
    XiangMuInfo info;
    SweetAlertDialog sweetAlertDialog;
    /**
     * Read once in init from shared preferences; when EmptyUtils reports it empty the customer and
     * favourite actions show a login prompt instead.
     */
    private Login login;
    private SocialApi mSocialApi;
    /**
     * Project id from the intent extra "id"; it is sent with both requests, passed to the
     * parameter and tenement screens, and used as the key for the raw reply saved in shared
     * preferences.
     */
    private String id;
    /**
     * tel, lat, lng and for_sale are copied from the project in setInfoData and stay null until
     * then, so taps before loading see null values; the sale-parameter tap then does nothing.
     */
    private String tel;
    private String lat;
    private String lng;
    private String for_sale;
    /**
     * Banner height in pixels, 0 until the one-shot layout listener records it; the scroll
     * listener compares offsets against it.
     */
    private int bannerHeight;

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
        id = getIntent().getStringExtra("id");
        // Hidden at first; the scroll listener shows it once the page has scrolled past the
        // banner.
        tvCenterTitle.setVisibility(View.INVISIBLE);

        mSocialApi = MyApplication.getmSocialApi();
        // The intent goes to the Weibo handler only when the activity is being recreated, so a
        // pending share result can still reach onResponse.
        if (savedInstanceState != null) {

            ((SinaWBHandler) mSocialApi.getSSOHandler(PlatformType.SINA_WB))
                    .onNewIntent(getIntent(), this);//Response接收微博的请求响应
        }
        // Dismissed by either callback in initData, or directly in the assistant branch below,
        // which never calls initData.
        sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText("加载中...");
        sweetAlertDialog.show();
        login = SharedPreferencesUtil.getLogin(getApplicationContext());
        // Made visible first so the branch below decides it; only the assistant case hides it
        // again.
        llButtomBar.setVisibility(View.VISIBLE);
        // Assistant logins never call initData, so for them info and the cached strings stay null
        // and the banner never turns.
        if (EmptyUtils.isNotEmpty(login) && "1".equals(login.getIs_assistant())) {
            llButtomBar.setVisibility(View.GONE);
            sweetAlertDialog.dismiss();
        } else {
            // Registers the height measurement before the scroll listener, so bannerHeight is set
            // after the first layout pass.
            initListeners();
            //未登录或者客户登录
            llShowBar.setVisibility(View.GONE);
            //给myScrollview添加滑动监听
            myslContent.setScrollViewListener(new MyScrollview.ScrollViewListener() {
                @Override
                public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
                    // Zero or negative offsets, such as overscroll at the top, leave the header
                    // fully transparent.
                    if (y <= 0) {   //设置标题的背景颜色
                        llHeaderBar.setBackgroundColor(Color.argb(0, 49, 150, 245));
                    } else if (y > 0 && y <= bannerHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                        // With bannerHeight 400 and y 100, scale is 0.25 and alpha 63.75,
                        // truncated to 63. This branch needs bannerHeight at least y, and y is
                        // positive, so the division never sees zero.
                        float scale = (float) y / bannerHeight;
                        float alpha = (255 * scale);
                        // 只是layout背景透明
                        tvCenterTitle.setVisibility(View.INVISIBLE);
                        llHeaderBar.setBackgroundColor(Color.argb((int) alpha, 49, 150, 245));
                    } else {    //滑动到banner下面设置普通颜色
                        // Before the banner is measured bannerHeight is 0, so any positive offset
                        // lands here and the header turns fully opaque at once.
                        llHeaderBar.setBackgroundColor(Color.argb(255, 49, 150, 245));
                        tvCenterTitle.setVisibility(View.VISIBLE);
                    }
                }
            });
            initData();
        }
    }

    private void initListeners() {
        // Height is unknown in init because layout has not happened yet, hence the global layout
        // callback.
        ViewTreeObserver vto = convenientBanner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so only the first layout pass sets bannerHeight; later size
                // changes of the banner are not picked up.
                convenientBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bannerHeight = convenientBanner.getHeight();
            }
        });
    }

    private void setInfoData(XiangMuInfo info) {
        // An empty or null project changes nothing; the loading dialog was already dismissed by
        // the caller.
        if (!EmptyUtils.isEmpty(info)) {
            // Pages, indicator, item clicks and turning every 2000 ms are set up only when
            // pictures exist, the same test onResume uses before restarting.
            if (EmptyUtils.isNotEmpty(info.getPics())) {
                //网络加载例子
                convenientBanner.setPages(
                        new CBViewHolderCreator<NetworkImageHolderView>() {
                            @Override
                            public NetworkImageHolderView createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, info.getPics())
                        .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                        .setOnItemClickListener(this)
                        .startTurning(2000);
            }

            String video = info.getVideo();
            if (EmptyUtils.isNotEmpty(video)) {
                ll_player.setVisibility(View.VISIBLE);
                // Loads the video URL with an empty title; the thumbnail set next is what shows
                // before playback.
                jcPlayer.setUp(video
                        , 1, "");
                //初始化封面或者设置视频imageview大图
                jcPlayer.thumbImageView.setImageResource(R.drawable.shiping);
                jcPlayer.looping = true;//循环播放
            } else {
                ll_player.setVisibility(View.GONE);
                ll_mianji.setVisibility(View.GONE);
            }


            // setText runs after the video block and sets ll_mianji again from the demo picture,
            // so that picture alone decides its final visibility.
            setText(info);
            // Cached for onClick: the call dialog, the map screen and the sale-parameter check
            // read these fields rather than info.
            tel = info.getContact_tel();
            lng = info.getLng();
            lat = info.getLat();
            for_sale = info.getFor_sale();
        }
    }

    /**
     * Fills the text views from one project. Each price is placed inside a fixed label and unit,
     * and a special text unit matching the price text enlarges it to size 20 and colours it red;
     * for a sale price of 12000 only 12000 stands out.
     */
    public void setText(XiangMuInfo xiangMuInfo) {
        //楼盘均价
        SimplifySpanBuild juanjiaSpanBuild = new SimplifySpanBuild(this, tvJuanjiaPinfang, "均价：" + xiangMuInfo.getSprice() + "元/㎡", new SpecialTextUnit(xiangMuInfo.getSprice())
                .setTextSize(20)
                .setSpecialTextColor(getResources().getColor(R.color.red))
                .setConvertMode(1));

        tvJuanjiaPinfang.setText(juanjiaSpanBuild.build());

        //租房价格均价
        SimplifySpanBuild juanjiayuanSpanBuild = new SimplifySpanBuild(this, tvJuanjiayuanPinfang, "均价：" + xiangMuInfo.getBprice() + "元/天/㎡", new SpecialTextUnit(xiangMuInfo.getBprice())
                .setTextSize(20)
                .setSpecialTextColor(getResources().getColor(R.color.red))
                .setConvertMode(1));
        tvJuanjiayuanPinfang.setText(juanjiayuanSpanBuild.build());
        // The title goes to both the centre title, shown once the header is opaque, and the
        // top-bar name.
        tvCenterTitle.setText(xiangMuInfo.getTitle());
        tvTopLouName.setText(xiangMuInfo.getTitle());
        tvType.setText("类型：" + xiangMuInfo.getType());
        tvAddress.setText("地址：" + xiangMuInfo.getAddr());

        // Trade info and advantages are HTML-decoded for display, while the two policy texts below
        // have their tags stripped instead.
        tvYtTxt.setText(OtherUtils.htmlDecode(xiangMuInfo.getTradeinfo()));
        tvXmysTxt.setText(OtherUtils.htmlDecode(xiangMuInfo.getAdvantage()));
        String dempic = xiangMuInfo.getDemopic();
        if (EmptyUtils.isNotEmpty(dempic)) {
            ll_mianji.setVisibility(View.VISIBLE);
            frescoimageviewLoucImg.loadView(dempic, R.mipmap.img_zhanshi);
        } else {
            ll_mianji.setVisibility(View.GONE);
        }
        // Empty policy text becomes a placeholder so the label is never followed by nothing; only
        // the label part is recoloured with the text colour.
        String txt = getNoData(xiangMuInfo.getSaleinfo());
        SimplifySpanBuild zcSpanBuild = new SimplifySpanBuild(this, tvZcTxt, "销售政策：" + OtherUtils.stripHtml(txt), new SpecialTextUnit("销售政策")
                .setSpecialTextColor(getResources().getColor(R.color.text_color))
                .setConvertMode(1));
        tvZcTxt.setText(zcSpanBuild.build());

        String ztixt = getNoData(xiangMuInfo.getBusinessinfo());
        SimplifySpanBuild zsSpanBuild = new SimplifySpanBuild(this, tvZsTxt, "招商政策：" + OtherUtils.stripHtml(ztixt), new SpecialTextUnit("招商政策")
                .setSpecialTextColor(getResources().getColor(R.color.text_color))
                .setConvertMode(1));
        tvZsTxt.setText(zsSpanBuild.build());
    }

    /**
     * Returns text unchanged unless EmptyUtils reports it empty, in which case the placeholder is
     * returned.
     */
    public String getNoData(String text) {
        return EmptyUtils.isEmpty(text) ? "暂无" : text;
    }

    /**
     * Banner item taps are accepted and ignored; the full image pager is reached through
     * tv_top_more_img.
     */
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the request is usually still pending, so info is null and nothing
        // starts; setInfoData starts turning when data arrives, and later resumes restart it after
        // onPause stopped it.
        if (info != null && EmptyUtils.isNotEmpty(info.getPics())) {
            convenientBanner.startTurning(2000);
        }
    }

    @OnClick({R.id.tv_top_back, R.id.tv_top_share, R.id.tv_kh, R.id.tv_lxkf, R.id.tv_ljbb, R.id.tv_left_back, R.id.tv_top_shoucang, R.id.tv_right_shoucang, R.id.tv_right_share, R.id.tv_top_more_img, R.id.ll_can_message, R.id.ll_jsq, R.id.ll_address, R.id.ll_mianji})
    public void onClick(View view) {
        // One handler for every id the injector wires; each top-bar button shares a case with its
        // left or right counterpart.
        switch (view.getId()) {
            case R.id.tv_top_back:
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.tv_top_share:
            case R.id.tv_right_share:
                // Shares a fixed text regardless of the loaded project; the share starts only when
                // the dialog reports the chosen platform, with results going to MyShareListener.
                final IShareMedia shareMedia = new ShareTextMedia();
                ((ShareTextMedia) shareMedia).setText("分享文字测试");
                ShareDialog dialog = new ShareDialog();
                dialog.setShare(new ShareDialog.OnclickShare() {
                    @Override
                    public void onComplete(PlatformType platform_type) {
                        MyApplication.getmSocialApi().doShare(OldLouPanMessageActivity.this, platform_type, shareMedia, new MyShareListener(getApplicationContext()));
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.tv_kh:
                // Without a login the user is offered the login screen; otherwise the customer
                // management screen opens.
                if (EmptyUtils.isEmpty(login)) {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("目前没有登录，请登录")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                }
                            })
                            .negativeText("取消")
                            .show();

                } else {
                    startActivity(new Intent(this, MyManageKehuActivity.class));
                }
                break;
            case R.id.tv_lxkf:  //电话咨询
                // Uses tel cached by setInfoData; takeTel runs only after the user confirms, and
                // the negative button just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示")
                        .setMessage("确定要打这个" + tel + "电话吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                OtherUtils.takeTel(OldLouPanMessageActivity.this, tel);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).show();
                break;
            case R.id.tv_top_shoucang:
            case R.id.tv_right_shoucang:
                ActionShouCang();
                break;
            case R.id.tv_top_more_img:
                // Before data loads info is null, so the tap is ignored.
                if (info == null) {
                    break;
                }
                Intent intent = new Intent(this, ImagePagerActivity.class);
                // The picture list travels as a Serializable extra, so the list object must
                // implement Serializable or the cast throws.
                intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, (Serializable) info.getPics());
                startActivity(intent);
                break;
            case R.id.ll_can_message:

                // A for_sale of "1" opens the sale parameters; any other non-empty value shows a
                // toast that this project has no sales parameters; an empty value does nothing.
                if (EmptyUtils.isNotEmpty(for_sale)) {
                    if ("1".equals(for_sale)) {
                        Intent intent1 = new Intent(this, InfoParameterActivity.class);
                        intent1.putExtra("id", id);
                        startActivity(intent1);
                    } else {
                        T.showToast(getApplicationContext(), "该项目为招商类项目，没有销售参数。");
                    }
                }

                break;
            case R.id.ll_jsq:
                startActivity(new Intent(this, CalculatorBusinessActivity.class));
                break;
            case R.id.ll_address:
                Intent i = new Intent(this, MapActivity.class);
                // The coordinates go on as the strings the server sent, without parsing.
                i.putExtra("lat", lat);
                i.putExtra("lng", lng);
                startActivity(i);
                break;
            case R.id.ll_mianji:
                Intent intent6 = new Intent(this, TenementActivity.class);
                intent6.putExtra("id", id);
                startActivity(intent6);
                break;
        }
    }

    /* 收藏点击事件*/
    public void ActionShouCang() {
        // Favouriting needs a login: without one a prompt offers the login screen, with one the
        // uid, token and project id are posted. Only status 200 gives feedback, other statuses
        // pass silently, and this request carries no tag, so cancelTag in onDestroy does not
        // cancel it.
        if (EmptyUtils.isEmpty(login)) {
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content("请登录，在收藏")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }
                    })
                    .negativeText("取消")
                    .show();
        } else {
            OkHttpUtils.post()
                    .url(Contents.SetFavorite)
                    .addParams("uid", login.getUid())
                    .addParams("token", login.getToken())
                    .addParams("id", id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            T.showAnimToast(getApplicationContext(), "获取数据失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            CommonBean bean = GsonUtil.fromCommJson(response);
                            if (bean.getStatus() == 200) {
                                T.showAnimSuccessToast(getApplicationContext(), "收藏成功！");
                            }
                        }
                    });
        }
    }


    @Override
    public void onResponse(BaseResponse baseResponse) {
        ((SinaWBHandler) mSocialApi.getSSOHandler(PlatformType.SINA_WB))//Response接收微博的请求响应
                .onResponse(baseResponse);
    }

    @Override
    protected void onNewIntent(Intent intent) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results on to the social API so its login and share flows can finish.
        mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    public void initData() {
        // Fetches the project by id, tagged with this activity so cancelTag in onDestroy can drop
        // it if the screen closes first.
        OkHttpUtils.post()
                .url(Contents.XiangmuInfo)
                .addParams("id", id)    //项目id
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the dialog closes and a toast appears; info stays null, so
                        // resume and the image pager keep skipping their work.
                        sweetAlertDialog.dismiss();
                        T.showShort(getApplicationContext(), "获取数据失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The callback's id parameter shadows the field, hence the qualified
                        // this.id when saving. The raw reply is stored under the project id before
                        // parsing, whatever its status.
                        sweetAlertDialog.dismiss();
                        SharedPreferencesUtil.saveData(OldLouPanMessageActivity.this, OldLouPanMessageActivity.this.id, response);
                        CommonBean bean = GsonUtil.fromCommJson(response);
                        // A status other than 200 only closes the dialog, with no message.
                        if (bean.getStatus() == 200) {
                            // The local info shadows the field and is copied to it before
                            // setInfoData, so code that checks the field sees the loaded project.
                            XiangMuInfo info = GsonUtil.fromJson(bean.getData(), XiangMuInfo.class);
                            if (EmptyUtils.isNotEmpty(info)) {
                                OldLouPanMessageActivity.this.info = info;
                                setInfoData(info);
                            } else {
                                T.showAnimToast(getApplicationContext(), "数据为空");
                            }
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending initData request tagged with this screen so its callbacks don't
        // update a destroyed activity, then releases video playback.
        OkHttpUtils.getInstance().cancelTag(this);
        JCVideoPlayerStandard.releaseAllVideos();
    }
}
