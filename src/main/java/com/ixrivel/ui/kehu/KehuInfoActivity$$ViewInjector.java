/*
 * Binds the customer detail screen's views to the activity's fields and wires its click handlers.
 * inject finds each view by id in source through the Finder, casts it to the field's declared type
 * and stores it on target. Three ids also get a DebouncingOnClickListener that forwards to
 * target.onClick: the back arrow, the customer phone button and the agent phone button. reset
 * nulls the same fields afterwards, so inject must run before any code reads them, and every field
 * assigned in inject must also be cleared in reset.
 */
package com.ixrivel.ui.kehu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

import lib.lhh.fiv.library.FrescoImageView;

/**
 * Generic over T extends KehuInfoActivity, so the same bindings also apply to a subclass. It
 * assigns the activity's package-private fields directly, which works only because both classes
 * share this package.
 */
public class KehuInfoActivity$$ViewInjector<T extends KehuInfoActivity> implements ButterKnife.Injector<T> {
    /**
     * Runs once per layout. Each findRequiredView throws an exception carrying the quoted
     * description when the id is absent from source. A layout missing any of these ids therefore
     * stops the screen at startup, instead of leaving a null field for setInfoText to hit later.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener is attached right after its own
        // lookup, before the next id overwrites the variable.
        View view;
        // The description names both the field and onClick because this id feeds a field and a
        // click binding, so a failure message names both.
        view = (View) finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
        // castView casts to the field's declared type and reports a mismatch using the
        // description. If the layout changes this id to another widget class, the field type must
        // change too.
        target.tvLeftBack = (ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    // DebouncingOnClickListener ignores a click that arrives before its re-enable
                    // step has run on the main thread, so a quick double tap reaches onClick once.
                    @Override public void doClick(
                            View p0
                    ) {
                        // The clicked view is passed on unchanged; onClick tells the three buttons
                        // apart by view.getId().
                        target.onClick(p0);
                    }
                });
        // Title bar views. init sets the centre title and hides the right-hand text, which leaves
        // the back arrow as the only title-bar control.
        view = (View) finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
        target.tvCenterTitle = (TextView) finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
        target.tvRightTxt = (TextView) finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
        view = (View) finder.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar'");
        target.rlTitleBar = (RelativeLayout) finder.castView(view, R.id.rlTitleBar, "field 'rlTitleBar'");
        // Several rows are bound as a TextView plus its enclosing LinearLayout. setInfoText writes
        // the text but shows or hides the whole row through the layout.
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_pinpai, "field 'tvKehuPinpai'");
        target.tvKehuPinpai = (TextView) finder.castView(view, R.id.tv_kehu_pinpai, "field 'tvKehuPinpai'");
        view = (View) finder.findRequiredView(source, R.id.ll_kehu_pinpai, "field 'llKehuPinpai'");
        target.llKehuPinpai = (LinearLayout) finder.castView(view, R.id.ll_kehu_pinpai, "field 'llKehuPinpai'");
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_name, "field 'tvKehuName'");
        target.tvKehuName = (TextView) finder.castView(view, R.id.tv_kehu_name, "field 'tvKehuName'");
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_zhiwu, "field 'tvKehuZhiwu'");
        target.tvKehuZhiwu = (TextView) finder.castView(view, R.id.tv_kehu_zhiwu, "field 'tvKehuZhiwu'");
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_mobile, "field 'tvKehuMobile'");
        target.tvKehuMobile = (TextView) finder.castView(view, R.id.tv_kehu_mobile, "field 'tvKehuMobile'");
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_exi, "field 'tvKehuExi'");
        target.tvKehuExi = (TextView) finder.castView(view, R.id.tv_kehu_exi, "field 'tvKehuExi'");
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_leibei, "field 'tvKehuLeibei'");
        target.tvKehuLeibei = (TextView) finder.castView(view, R.id.tv_kehu_leibei, "field 'tvKehuLeibei'");
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_xiangmu, "field 'tvKehuXiangmu'");
        target.tvKehuXiangmu = (TextView) finder.castView(view, R.id.tv_kehu_xiangmu, "field 'tvKehuXiangmu'");
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_data, "field 'tvKehuData'");
        target.tvKehuData = (TextView) finder.castView(view, R.id.tv_kehu_data, "field 'tvKehuData'");
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_beizhu, "field 'tvKehuBeizhu'");
        target.tvKehuBeizhu = (TextView) finder.castView(view, R.id.tv_kehu_beizhu, "field 'tvKehuBeizhu'");
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_man, "field 'tvKehuMan'");
        target.tvKehuMan = (TextView) finder.castView(view, R.id.tv_kehu_man, "field 'tvKehuMan'");
        // The daikan, anchang, qianyue and jieyong rows hold the stage timestamps. setInfoText
        // hides the rows for stages after the customer's current status.
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_daikan, "field 'tvKehuDaikan'");
        target.tvKehuDaikan = (TextView) finder.castView(view, R.id.tv_kehu_daikan, "field 'tvKehuDaikan'");
        view = (View) finder.findRequiredView(source, R.id.ll_kehu_daikan, "field 'llKehuDaikan'");
        target.llKehuDaikan = (LinearLayout) finder.castView(view, R.id.ll_kehu_daikan, "field 'llKehuDaikan'");
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_anchang, "field 'tvKehuAnchang'");
        target.tvKehuAnchang = (TextView) finder.castView(view, R.id.tv_kehu_anchang, "field 'tvKehuAnchang'");
        view = (View) finder.findRequiredView(source, R.id.ll_kehu_anchang, "field 'llKehuAnchang'");
        target.llKehuAnchang = (LinearLayout) finder.castView(view, R.id.ll_kehu_anchang, "field 'llKehuAnchang'");
        // Despite the ll prefix, the _txt, _txt1 and _msg ids are TextViews. Only the _cancle ids
        // are LinearLayouts, and those are the rows toggled for cancellations.
        view = (View) finder.findRequiredView(source, R.id.ll_kehu_yixiang_txt, "field 'llKehuYixiangTxt'");
        target.llKehuYixiangTxt = (TextView) finder.castView(view, R.id.ll_kehu_yixiang_txt, "field 'llKehuYixiangTxt'");
        view = (View) finder.findRequiredView(source, R.id.ll_kehu_yixiang_txt1, "field 'llKehuYixiangTxt1'");
        target.llKehuYixiangTxt1 = (TextView) finder.castView(view, R.id.ll_kehu_yixiang_txt1, "field 'llKehuYixiangTxt1'");
        view = (View) finder.findRequiredView(source, R.id.ll_kehu_yixiang_msg, "field 'llKehuYixiangMsg'");
        target.llKehuYixiangMsg = (TextView) finder.castView(view, R.id.ll_kehu_yixiang_msg, "field 'llKehuYixiangMsg'");
        view = (View) finder.findRequiredView(source, R.id.ll_kehu_yixiang_cancle, "field 'llKehuYixiangCancle'");
        target.llKehuYixiangCancle = (LinearLayout) finder.castView(view, R.id.ll_kehu_yixiang_cancle, "field 'llKehuYixiangCancle'");
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_qianyue, "field 'tvKehuQianyue'");
        target.tvKehuQianyue = (TextView) finder.castView(view, R.id.tv_kehu_qianyue, "field 'tvKehuQianyue'");
        view = (View) finder.findRequiredView(source, R.id.ll_kehu_qianyue, "field 'llKehuQianyue'");
        target.llKehuQianyue = (LinearLayout) finder.castView(view, R.id.ll_kehu_qianyue, "field 'llKehuQianyue'");
        view = (View) finder.findRequiredView(source, R.id.ll_kehu_qianyue_txt, "field 'llKehuQianyueTxt'");
        target.llKehuQianyueTxt = (TextView) finder.castView(view, R.id.ll_kehu_qianyue_txt, "field 'llKehuQianyueTxt'");
        view = (View) finder.findRequiredView(source, R.id.ll_kehu_qianyue_txt1, "field 'llKehuQianyueTxt1'");
        target.llKehuQianyueTxt1 = (TextView) finder.castView(view, R.id.ll_kehu_qianyue_txt1, "field 'llKehuQianyueTxt1'");
        view = (View) finder.findRequiredView(source, R.id.ll_kehu_qianyue_msg, "field 'llKehuQianyueMsg'");
        target.llKehuQianyueMsg = (TextView) finder.castView(view, R.id.ll_kehu_qianyue_msg, "field 'llKehuQianyueMsg'");
        view = (View) finder.findRequiredView(source, R.id.ll_kehu_qianyue_cancle, "field 'llKehuQianyueCancle'");
        target.llKehuQianyueCancle = (LinearLayout) finder.castView(view, R.id.ll_kehu_qianyue_cancle, "field 'llKehuQianyueCancle'");
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_jieyong, "field 'tvKehuJieyong'");
        target.tvKehuJieyong = (TextView) finder.castView(view, R.id.tv_kehu_jieyong, "field 'tvKehuJieyong'");
        view = (View) finder.findRequiredView(source, R.id.ll_kehu_jieyong, "field 'llKehuJieyong'");
        target.llKehuJieyong = (LinearLayout) finder.castView(view, R.id.ll_kehu_jieyong, "field 'llKehuJieyong'");
        // tv_kehu_tel is both a field and a click source. setInfoText hides it when the zhuli
        // extra is set, and clicking it dials the customer's mobile.
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_tel, "field 'tvKehuTel' and method 'onClick'");
        target.tvKehuTel = (TextView) finder.castView(view, R.id.tv_kehu_tel, "field 'tvKehuTel'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.ll_kehu_zhiwu, "field 'llKehuZhiwu'");
        target.llKehuZhiwu = (LinearLayout) finder.castView(view, R.id.ll_kehu_zhiwu, "field 'llKehuZhiwu'");
        // setInfoText only ever gives this image view a background resource, choosing one image
        // per stage.
        view = (View) finder.findRequiredView(source, R.id.frescoimageview_jinchen, "field 'frescoimageviewJinchen'");
        target.frescoimageviewJinchen = (FrescoImageView) finder.castView(view, R.id.frescoimageview_jinchen, "field 'frescoimageviewJinchen'");
        // Stage labels whose text setInfoText rewrites per customer type and audit result.
        view = (View) finder.findRequiredView(source, R.id.x_tv_ac, "field 'xTvAc'");
        target.xTvAc = (TextView) finder.castView(view, R.id.x_tv_ac, "field 'xTvAc'");
        view = (View) finder.findRequiredView(source, R.id.x_tx_yx, "field 'xTxYx'");
        target.xTxYx = (TextView) finder.castView(view, R.id.x_tx_yx, "field 'xTxYx'");
        view = (View) finder.findRequiredView(source, R.id.x_tv_qy, "field 'xTvQy'");
        target.xTvQy = (TextView) finder.castView(view, R.id.x_tv_qy, "field 'xTvQy'");
        // tv_kehu_wu_msg holds the check note. setInfoText makes it visible only for a visit whose
        // audit is not "1".
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_wu_msg, "field 'tv_kehu_wu_msg'");
        target.tv_kehu_wu_msg = (TextView) finder.castView(view, R.id.tv_kehu_wu_msg, "field 'tv_kehu_wu_msg'");
        view = (View) finder.findRequiredView(source, R.id.tv_baobao_man, "field 'tv_baobao_man'");
        target.tv_baobao_man = (TextView) finder.castView(view, R.id.tv_baobao_man, "field 'tv_baobao_man'");
        // These two show the agent name and agent number from the loaded record.
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_bb_man, "field 'tvKehuBbMan'");
        target.tvKehuBbMan = (TextView) finder.castView(view, R.id.tv_kehu_bb_man, "field 'tvKehuBbMan'");
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_bb_tel, "field 'tvKehuBbTel'");
        target.tvKehuBbTel = (TextView) finder.castView(view, R.id.tv_kehu_bb_tel, "field 'tvKehuBbTel'");
        // tv_kehu_tel1 has no field in the activity, so only a click binding is made here and
        // reset has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_kehu_tel1, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears every field inject assigned, so the activity stops holding references into the view
     * tree. The listeners stay on the views themselves and are not removed here.
     */
    @Override
    public void reset(T target) {
        // The order mirrors inject. A field added there needs a matching null here, or its view
        // stays referenced after the layout is gone.
        target.tvLeftBack = null;
        target.tvCenterTitle = null;
        target.tvRightTxt = null;
        target.rlTitleBar = null;
        target.tvKehuPinpai = null;
        target.llKehuPinpai = null;
        target.tvKehuName = null;
        target.tvKehuZhiwu = null;
        target.tvKehuMobile = null;
        target.tvKehuExi = null;
        target.tvKehuLeibei = null;
        target.tvKehuXiangmu = null;
        target.tvKehuData = null;
        target.tvKehuBeizhu = null;
        target.tvKehuMan = null;
        target.tvKehuDaikan = null;
        target.llKehuDaikan = null;
        target.tvKehuAnchang = null;
        target.llKehuAnchang = null;
        target.llKehuYixiangTxt = null;
        target.llKehuYixiangTxt1 = null;
        target.llKehuYixiangMsg = null;
        target.llKehuYixiangCancle = null;
        target.tvKehuQianyue = null;
        target.llKehuQianyue = null;
        target.llKehuQianyueTxt = null;
        target.llKehuQianyueTxt1 = null;
        target.llKehuQianyueMsg = null;
        target.llKehuQianyueCancle = null;
        target.tvKehuJieyong = null;
        target.llKehuJieyong = null;
        target.tvKehuTel = null;
        target.llKehuZhiwu = null;
        target.frescoimageviewJinchen = null;
        target.xTvAc = null;
        target.xTxYx = null;
        target.xTvQy = null;
        target.tv_kehu_wu_msg = null;
        target.tv_baobao_man = null;
        target.tvKehuBbMan = null;
        target.tvKehuBbTel = null;
    }
}
