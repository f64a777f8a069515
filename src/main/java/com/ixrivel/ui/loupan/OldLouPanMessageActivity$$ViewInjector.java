/*
 * Binds the activity's layout views to its fields and wires its click handling, for ButterKnife to
 * call once the content view exists. inject looks up each id in the source, casts the view to the
 * field's declared type and stores it on the target. Fourteen of those views also get a debouncing
 * listener that hands every click to the target's single onClick, which tells them apart by view
 * id. reset drops the field references again. Each id here must match an @InjectView field and,
 * for clickable views, an entry in the target's @OnClick list, or binding and the onClick switch
 * fall out of step.
 */
package com.ixrivel.ui.loupan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

/**
 * Typed to the activity so inject and reset can write its fields directly; those fields must
 * therefore stay non-private and keep the types the casts below produce.
 */
public class OldLouPanMessageActivity$$ViewInjector<T extends com.ixrivel.ui.loupan.OldLouPanMessageActivity> implements ButterKnife.Injector<T> {
  /**
   * finder hides where views come from and source is the object searched for them; the description
   * strings only feed the error text raised when a lookup or cast fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed long enough to store
    // it and, for clickable ones, to attach a listener.
    View view;
    // findRequiredView throws with this description when the id is absent from the inflated
    // layout, so every view below must exist there or binding stops at the first missing one.
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    // castView converts to the field's declared type; a view of another class makes it throw
    // rather than store a value of the wrong type.
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    // The debouncing listener ignores a click that arrives before the main thread has run the
    // re-enable step it posts after the previous click, which filters out taps landing in the same
    // pass.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every clickable view goes to the same onClick(View), and the view passed in is what
          // that method switches on, so the id, not the listener, decides the action.
          target.onClick(p0);
        }
      });
    // The title gets no listener; the activity only sets its text and toggles its visibility
    // during scrolling.
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_shoucang, "field 'tvRightShoucang' and method 'onClick'");
    target.tvRightShoucang = finder.castView(view, R.id.tv_right_shoucang, "field 'tvRightShoucang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right_share, "field 'tvRightShare' and method 'onClick'");
    target.tvRightShare = finder.castView(view, R.id.tv_right_share, "field 'tvRightShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two bars are looked up only, because the activity drives them through visibility and
    // background colour rather than clicks.
    view = finder.findRequiredView(source, R.id.ll_buttom_bar, "field 'llButtomBar'");
    target.llButtomBar = finder.castView(view, R.id.ll_buttom_bar, "field 'llButtomBar'");
    view = finder.findRequiredView(source, R.id.ll_header_bar, "field 'llHeaderBar'");
    target.llHeaderBar = finder.castView(view, R.id.ll_header_bar, "field 'llHeaderBar'");
    // The banner is bound by its own type so the activity can give it pages, start and stop its
    // turning, and read its height after layout.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.ll_can_message, "field 'llCanMessage' and method 'onClick'");
    target.llCanMessage = finder.castView(view, R.id.ll_can_message, "field 'llCanMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_jsq, "field 'llJsq' and method 'onClick'");
    target.llJsq = finder.castView(view, R.id.ll_jsq, "field 'llJsq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_kh, "field 'tvKh' and method 'onClick'");
    target.tvKh = finder.castView(view, R.id.tv_kh, "field 'tvKh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_lxkf, "field 'tvLxkf' and method 'onClick'");
    target.tvLxkf = finder.castView(view, R.id.tv_lxkf, "field 'tvLxkf'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ljbb, "field 'tvLjbb' and method 'onClick'");
    target.tvLjbb = finder.castView(view, R.id.tv_ljbb, "field 'tvLjbb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The scroll container is bound here so the activity can attach the scroll listener that fades
    // the header.
    view = finder.findRequiredView(source, R.id.mysl_content, "field 'myslContent'");
    target.myslContent = finder.castView(view, R.id.mysl_content, "field 'myslContent'");
    view = finder.findRequiredView(source, R.id.ll_show_bar, "field 'llShowBar'");
    target.llShowBar = finder.castView(view, R.id.ll_show_bar, "field 'llShowBar'");
    // The field name keeps its declared snake_case form, and the description repeats it exactly so
    // error text names the real field.
    view = finder.findRequiredView(source, R.id.ll_mianji, "field 'll_mianji' and method 'onClick'");
    target.ll_mianji = finder.castView(view, R.id.ll_mianji, "field 'll_mianji'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The player is bound by its concrete type because the activity sets its source, thumbnail and
    // looping directly.
    view = finder.findRequiredView(source, R.id.jc_player, "field 'jcPlayer'");
    target.jcPlayer = finder.castView(view, R.id.jc_player, "field 'jcPlayer'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // These top-bar buttons share switch cases in onClick with their left and right counterparts,
    // so either set triggers the same action.
    view = finder.findRequiredView(source, R.id.tv_top_back, "field 'tvTopBack' and method 'onClick'");
    target.tvTopBack = finder.castView(view, R.id.tv_top_back, "field 'tvTopBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_top_shoucang, "field 'tvTopShoucang' and method 'onClick'");
    target.tvTopShoucang = finder.castView(view, R.id.tv_top_shoucang, "field 'tvTopShoucang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_top_share, "field 'tvTopShare' and method 'onClick'");
    target.tvTopShare = finder.castView(view, R.id.tv_top_share, "field 'tvTopShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_top_lou_name, "field 'tvTopLouName'");
    target.tvTopLouName = finder.castView(view, R.id.tv_top_lou_name, "field 'tvTopLouName'");
    // The more-images button also needs a listener; the activity ignores its tap until project
    // data has loaded.
    view = finder.findRequiredView(source, R.id.tv_top_more_img, "field 'tvTopMoreImg' and method 'onClick'");
    target.tvTopMoreImg = finder.castView(view, R.id.tv_top_more_img, "field 'tvTopMoreImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here to the end only display views are bound, with no listeners; the activity fills
    // them once project data arrives.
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
    view = finder.findRequiredView(source, R.id.ll_player, "field 'll_player'");
    target.ll_player = finder.castView(view, R.id.ll_player, "field 'll_player'");
  }

  /**
   * Nulls each of the thirty-three fields set in inject, in the same order, so the target no
   * longer holds view references; listeners attached to the views themselves are left as they are.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightShoucang = null;
    target.tvRightShare = null;
    target.llButtomBar = null;
    target.llHeaderBar = null;
    target.convenientBanner = null;
    target.llCanMessage = null;
    target.llJsq = null;
    target.tvKh = null;
    target.tvLxkf = null;
    target.tvLjbb = null;
    target.myslContent = null;
    target.llShowBar = null;
    target.ll_mianji = null;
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
    target.ll_player = null;
  }
}
