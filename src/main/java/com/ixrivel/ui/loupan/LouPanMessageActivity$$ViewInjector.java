/*
 * Binds each view field of the listing detail activity to its layout view by id, and sends every
 * clickable one to the activity's single onClick handler. inject walks the ids in a fixed sequence
 * and reuses one local view variable. For each id it looks the view up in source, casts it to the
 * field's type and stores it on the target; clickable ids then get a debouncing listener that
 * forwards the clicked view to target.onClick. reset nulls the same fields so the activity stops
 * holding the views. The activity's view fields are package-private, which lets this class in the
 * same package assign them directly.
 */
package com.ixrivel.ui.loupan;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrivel.R;

/**
 * T is bounded by the activity, so inject and reset can reach its package-private view fields for
 * the activity itself or any subclass of it.
 */
public class LouPanMessageActivity$$ViewInjector<T extends LouPanMessageActivity> implements ButterKnife.Injector<T> {
    /**
     * finder controls how views are searched for inside source. In ButterKnife, findRequiredView
     * throws with the given description when an id is not found, and castView throws when the view
     * is not of the field's type. A layout that lacks any of these ids, or uses another widget
     * type for one, stops injection at that point.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every id. Each assignment replaces the previous view,
        // so each listener has to be attached before the code moves on to the next lookup.
        View view;
        // The description names both the field and the method because this view feeds both. It
        // appears only in the failure message.
        view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
        target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
        // ButterKnife's debouncing listener calls doClick for a click it accepts and drops clicks
        // that arrive before it re-enables itself. A fast double tap on back or share therefore
        // reaches onClick once rather than twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // The clicked view itself is passed on so that target.onClick can switch on its
                // id. All fourteen clickable ids bound here end in that same handler.
                target.onClick(p0);
            }
        });
        // Display-only fields only get a lookup and a cast. No listener is attached, so taps on
        // them never reach onClick.
        view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
        target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
        // castView targets the field's declared type, which is ImageView for both favorite icons.
        // A TextView at this id would therefore fail the cast.
        view = finder.findRequiredView(source, R.id.tv_right_shoucang, "field 'tvRightShoucang' and method 'onClick'");
        target.tvRightShoucang = finder.castView(view, R.id.tv_right_shoucang, "field 'tvRightShoucang'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The header share button and the top share button later run the same case in onClick.
        view = finder.findRequiredView(source, R.id.tv_right_share, "field 'tvRightShare' and method 'onClick'");
        target.tvRightShare = finder.castView(view, R.id.tv_right_share, "field 'tvRightShare'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The bottom bar is declared last in the activity, but its binding happens here, in the
        // order this method uses. Declaration order in the activity has no effect on binding.
        view = finder.findRequiredView(source, R.id.ll_buttom_bar, "field 'llButtomBar'");
        target.llButtomBar = finder.castView(view, R.id.ll_buttom_bar, "field 'llButtomBar'");
        view = finder.findRequiredView(source, R.id.ll_header_bar, "field 'llHeaderBar'");
        target.llHeaderBar = finder.castView(view, R.id.ll_header_bar, "field 'llHeaderBar'");
        // The banner is bound before any data arrives. The activity measures its height after
        // layout to drive the header fade.
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.ll_can_message, "field 'llCanMessage' and method 'onClick'");
        target.llCanMessage = finder.castView(view, R.id.ll_can_message, "field 'llCanMessage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.frescoimageview, "field 'frescoimageview'");
        target.frescoimageview = finder.castView(view, R.id.frescoimageview, "field 'frescoimageview'");
        // This container, and the lookups of tvKh, tvLxkf and tvLjbb that follow, are all
        // clickable. Each one forwards its own view so the handler can tell them apart.
        view = finder.findRequiredView(source, R.id.ll_jsq, "field 'llJsq' and method 'onClick'");
        target.llJsq = finder.castView(view, R.id.ll_jsq, "field 'llJsq'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_kh, "field 'tvKh' and method 'onClick'");
        target.tvKh = finder.castView(view, R.id.tv_kh, "field 'tvKh'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_lxkf, "field 'tvLxkf' and method 'onClick'");
        target.tvLxkf = finder.castView(view, R.id.tv_lxkf, "field 'tvLxkf'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ljbb, "field 'tvLjbb' and method 'onClick'");
        target.tvLjbb = finder.castView(view, R.id.tv_ljbb, "field 'tvLjbb'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mysl_content, "field 'myslContent'");
        target.myslContent = finder.castView(view, R.id.mysl_content, "field 'myslContent'");
        view = finder.findRequiredView(source, R.id.ll_show_bar, "field 'llShowBar'");
        target.llShowBar = finder.castView(view, R.id.ll_show_bar, "field 'llShowBar'");
        // The description strings keep the field names exactly as declared, underscores included.
        // They are used only in error text.
        view = finder.findRequiredView(source, R.id.ll_mianji, "field 'll_mianji' and method 'onClick'");
        target.ll_mianji = finder.castView(view, R.id.ll_mianji, "field 'll_mianji'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_youshi, "field 'll_youshi'");
        target.ll_youshi = finder.castView(view, R.id.ll_youshi, "field 'll_youshi'");
        // The video player is bound like any other field. No click listener is attached to it
        // here.
        view = finder.findRequiredView(source, R.id.jc_player, "field 'jcPlayer'");
        target.jcPlayer = finder.castView(view, R.id.jc_player, "field 'jcPlayer'");
        view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
        target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The top bar repeats back, favorite and share from the header bar. Each pair maps to one
        // shared case in onClick.
        view = finder.findRequiredView(source, R.id.tv_top_back, "field 'tvTopBack' and method 'onClick'");
        target.tvTopBack = finder.castView(view, R.id.tv_top_back, "field 'tvTopBack'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_top_shoucang, "field 'tvTopShoucang' and method 'onClick'");
        target.tvTopShoucang = finder.castView(view, R.id.tv_top_shoucang, "field 'tvTopShoucang'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_top_share, "field 'tvTopShare' and method 'onClick'");
        target.tvTopShare = finder.castView(view, R.id.tv_top_share, "field 'tvTopShare'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_top_lou_name, "field 'tvTopLouName'");
        target.tvTopLouName = finder.castView(view, R.id.tv_top_lou_name, "field 'tvTopLouName'");
        // The more-images button is the last clickable view. From here to the end of inject, every
        // binding is display-only.
        view = finder.findRequiredView(source, R.id.tv_top_more_img, "field 'tvTopMoreImg' and method 'onClick'");
        target.tvTopMoreImg = finder.castView(view, R.id.tv_top_more_img, "field 'tvTopMoreImg'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The price, policy and description text views bound below are filled by the activity's
        // setText after a listing loads.
        view = finder.findRequiredView(source, R.id.tv_juanjia_pinfang, "field 'tvJuanjiaPinfang'");
        target.tvJuanjiaPinfang = finder.castView(view, R.id.tv_juanjia_pinfang, "field 'tvJuanjiaPinfang'");
        view = finder.findRequiredView(source, R.id.tv_juanjiayuan_pinfang, "field 'tvJuanjiayuanPinfang'");
        target.tvJuanjiayuanPinfang = finder.castView(view, R.id.tv_juanjiayuan_pinfang, "field 'tvJuanjiayuanPinfang'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_zc_txt, "field 'tvZcTxt'");
        target.tvZcTxt = finder.castView(view, R.id.tv_zc_txt, "field 'tvZcTxt'");
        view = finder.findRequiredView(source, R.id.tv_zs_txt, "field 'tvZsTxt'");
        target.tvZsTxt = finder.castView(view, R.id.tv_zs_txt, "field 'tvZsTxt'");
        view = finder.findRequiredView(source, R.id.tv_yt_txt, "field 'tvYtTxt'");
        target.tvYtTxt = finder.castView(view, R.id.tv_yt_txt, "field 'tvYtTxt'");
        view = finder.findRequiredView(source, R.id.tv_xmys_txt, "field 'tvXmysTxt'");
        target.tvXmysTxt = finder.castView(view, R.id.tv_xmys_txt, "field 'tvXmysTxt'");
        view = finder.findRequiredView(source, R.id.frescoimageview_louc_img, "field 'frescoimageviewLoucImg'");
        target.frescoimageviewLoucImg = finder.castView(view, R.id.frescoimageview_louc_img, "field 'frescoimageviewLoucImg'");
        view = finder.findRequiredView(source, R.id.tv_mianji, "field 'tvMianji'");
        target.tvMianji = finder.castView(view, R.id.tv_mianji, "field 'tvMianji'");
        view = finder.findRequiredView(source, R.id.iv_zhaoshang, "field 'iv_zhaoshang'");
        target.iv_zhaoshang = finder.castView(view, R.id.iv_zhaoshang, "field 'iv_zhaoshang'");
        view = finder.findRequiredView(source, R.id.iv_xiaoshou, "field 'iv_xiaoshou'");
        target.iv_xiaoshou = finder.castView(view, R.id.iv_xiaoshou, "field 'iv_xiaoshou'");
        view = finder.findRequiredView(source, R.id.ll_player, "field 'll_player'");
        target.ll_player = finder.castView(view, R.id.ll_player, "field 'll_player'");
        view = finder.findRequiredView(source, R.id.ll_yetai, "field 'll_yetai'");
        target.ll_yetai = finder.castView(view, R.id.ll_yetai, "field 'll_yetai'");
    }

    /**
     * Clears exactly the fields that inject sets, one for one. The click listeners attached in
     * inject stay on the views. A call before inject simply writes nulls.
     */
    @Override
    public void reset(T target) {
        target.tvLeftBack = null;
        target.tvCenterTitle = null;
        target.tvRightShoucang = null;
        target.tvRightShare = null;
        target.llButtomBar = null;
        target.llHeaderBar = null;
        target.convenientBanner = null;
        target.llCanMessage = null;
        target.frescoimageview = null;
        target.llJsq = null;
        target.tvKh = null;
        target.tvLxkf = null;
        target.tvLjbb = null;
        target.myslContent = null;
        target.llShowBar = null;
        target.ll_mianji = null;
        target.ll_youshi = null;
        target.jcPlayer = null;
        target.llAddress = null;
        target.tvTopBack = null;
        target.tvTopShoucang = null;
        target.tvTopShare = null;
        target.tvTopLouName = null;
        target.tvTopMoreImg = null;
        target.tvJuanjiaPinfang = null;
        target.tvJuanjiayuanPinfang = null;
        target.tvType = null;
        target.tvAddress = null;
        target.tvZcTxt = null;
        target.tvZsTxt = null;
        target.tvYtTxt = null;
        target.tvXmysTxt = null;
        target.frescoimageviewLoucImg = null;
        target.tvMianji = null;
        target.iv_zhaoshang = null;
        target.iv_xiaoshou = null;
        target.ll_player = null;
        target.ll_yetai = null;
    }
}
