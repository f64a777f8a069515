/*
 * Binds the customer-management screen's seven views into the target's fields. It wires the five
 * tappable ones (back, the two tab radio buttons, add and search) to the target's single onClick,
 * where they are told apart by view id. The radio group and the ViewPager are bound without
 * listeners; the activity attaches its own page-change listener. reset clears the same fields.
 */
package com.ixrivel.ui.kehu;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrivel.R;

public class ManageKehuActivity$$ViewInjector<T extends com.ixrivel.ui.kehu.ManageKehuActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent, so the layout must contain
    // every id bound below.
    view = finder.findRequiredView(source, R.id.tv_kehu_back, "field 'tvKehuBack' and method 'onClick'");
    target.tvKehuBack = finder.castView(view, R.id.tv_kehu_back, "field 'tvKehuBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Each radio button gets its own debouncing click listener, so a tap on a tab reaches onClick
    // as well as toggling the button.
    view = finder.findRequiredView(source, R.id.rb_often_contact, "field 'rbOftenContact' and method 'onClick'");
    target.rbOftenContact = finder.castView(view, R.id.rb_often_contact, "field 'rbOftenContact'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_person_kind, "field 'rbPersonKind' and method 'onClick'");
    target.rbPersonKind = finder.castView(view, R.id.rb_person_kind, "field 'rbPersonKind'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The group is only stored; no checked-change listener is set, so tab switching depends
    // entirely on the buttons' click handlers.
    view = finder.findRequiredView(source, R.id.rg_person, "field 'rgPerson'");
    target.rgPerson = finder.castView(view, R.id.rg_person, "field 'rgPerson'");
    view = finder.findRequiredView(source, R.id.iv_kehu_add, "field 'ivKehuAdd' and method 'onClick'");
    target.ivKehuAdd = finder.castView(view, R.id.iv_kehu_add, "field 'ivKehuAdd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_kehu_search, "field 'ivKehuSearch' and method 'onClick'");
    target.ivKehuSearch = finder.castView(view, R.id.iv_kehu_search, "field 'ivKehuSearch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The pager is bound last and has no listener set here.
    view = finder.findRequiredView(source, R.id.pager_content, "field 'pagerContent'");
    target.pagerContent = finder.castView(view, R.id.pager_content, "field 'pagerContent'");
  }

  /**
   * Only the field references are cleared; the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.tvKehuBack = null;
    target.rbOftenContact = null;
    target.rbPersonKind = null;
    target.rgPerson = null;
    target.ivKehuAdd = null;
    target.ivKehuSearch = null;
    target.pagerContent = null;
  }
}
