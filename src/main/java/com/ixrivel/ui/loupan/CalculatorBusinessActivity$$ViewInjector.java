/*
 * Binds the calculator screen's views to the fields of CalculatorBusinessActivity and wires up
 * their clicks. inject looks up each id under source through the finder, casts the view to the
 * field's declared type and stores it on the target. Views tied to a handler also get a debouncing
 * click listener, which forwards to the target's onClick(View), onItemClick(View) or no-argument
 * onClick(). reset sets back to null every field that inject assigned. The activity reads these
 * fields in its own setup, so inject has to run before that; until then the fields are null.
 */
package com.ixrivel.ui.loupan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

/**
 * The activity's fields are written directly, so they must be visible from this package, not
 * private. T is bound to the activity so that each field keeps its concrete type.
 */
public class CalculatorBusinessActivity$$ViewInjector<T extends com.ixrivel.ui.loupan.CalculatorBusinessActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object searched for the views, and it is passed to every finder call. The finder
   * decides how an id is looked up in it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // in that failure. A missing view therefore stops injection instead of leaving a null field
    // for later code to trip over.
    view = finder.findRequiredView(source, R.id.rb_business_loan, "field 'rbBusinessLoan' and method 'onClick'");
    // castView casts to the field's type, here RadioButton. A view of some other type at this id
    // fails at this point rather than at first use.
    target.rbBusinessLoan = finder.castView(view, R.id.rb_business_loan, "field 'rbBusinessLoan'");
    // Both loan-type radio buttons share the activity's onClick(View), which tells them apart by
    // id. DebouncingOnClickListener ignores a repeated click that arrives before it re-enables
    // itself on the next main-thread pass, so a double tap runs the handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_fund_loan, "field 'rbFundLoan' and method 'onClick'");
    target.rbFundLoan = finder.castView(view, R.id.rb_fund_loan, "field 'rbFundLoan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views with no handler are only looked up and stored; the activity sizes, shows, hides or
    // fills them itself.
    view = finder.findRequiredView(source, R.id.line_company_cursor, "field 'lineCompanyCursor'");
    target.lineCompanyCursor = finder.castView(view, R.id.line_company_cursor, "field 'lineCompanyCursor'");
    view = finder.findRequiredView(source, R.id.et_fk_all_price, "field 'etFkAllPrice'");
    target.etFkAllPrice = finder.castView(view, R.id.et_fk_all_price, "field 'etFkAllPrice'");
    // A label and its enclosing row go to the same onItemClick(View), so a tap on either opens the
    // same picker. The switch in that method groups the ids in pairs or triples.
    view = finder.findRequiredView(source, R.id.tv_lv, "field 'tvLv' and method 'onItemClick'");
    target.tvLv = finder.castView(view, R.id.tv_lv, "field 'tvLv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fk_lv, "field 'llFkLv' and method 'onItemClick'");
    target.llFkLv = finder.castView(view, R.id.ll_fk_lv, "field 'llFkLv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_gj_all_price, "field 'etGjAllPrice'");
    target.etGjAllPrice = finder.castView(view, R.id.et_gj_all_price, "field 'etGjAllPrice'");
    view = finder.findRequiredView(source, R.id.ll_gj_all_price, "field 'llGjAllPrice'");
    target.llGjAllPrice = finder.castView(view, R.id.ll_gj_all_price, "field 'llGjAllPrice'");
    view = finder.findRequiredView(source, R.id.et_dk_all_price, "field 'etDkAllPrice'");
    target.etDkAllPrice = finder.castView(view, R.id.et_dk_all_price, "field 'etDkAllPrice'");
    view = finder.findRequiredView(source, R.id.ll_dk_all_price, "field 'llDkAllPrice'");
    target.llDkAllPrice = finder.castView(view, R.id.ll_dk_all_price, "field 'llDkAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_dk_lv, "field 'tvDkLv' and method 'onItemClick'");
    target.tvDkLv = finder.castView(view, R.id.tv_dk_lv, "field 'tvDkLv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_dk_lv, "field 'llDkLv' and method 'onItemClick'");
    target.llDkLv = finder.castView(view, R.id.ll_dk_lv, "field 'llDkLv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
    // The fund-rate label and row get no listener, so tapping them does nothing; their text
    // changes only through the activity's term picker and rate response.
    view = finder.findRequiredView(source, R.id.tv_gj_lv, "field 'tvGjLv'");
    target.tvGjLv = finder.castView(view, R.id.tv_gj_lv, "field 'tvGjLv'");
    view = finder.findRequiredView(source, R.id.ll_gj_lv, "field 'llGjLv'");
    target.llGjLv = finder.castView(view, R.id.ll_gj_lv, "field 'llGjLv'");
    view = finder.findRequiredView(source, R.id.tv_hd_qx, "field 'tvHdQx' and method 'onItemClick'");
    target.tvHdQx = finder.castView(view, R.id.tv_hd_qx, "field 'tvHdQx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_hd_qx, "field 'llHdQx' and method 'onItemClick'");
    target.llHdQx = finder.castView(view, R.id.ll_hd_qx, "field 'llHdQx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
    // The icon, text and row of each repayment method all forward to onItemClick, which treats all
    // three as one choice.
    view = finder.findRequiredView(source, R.id.iv_debx, "field 'ivDebx' and method 'onItemClick'");
    target.ivDebx = finder.castView(view, R.id.iv_debx, "field 'ivDebx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_debx, "field 'tvDebx' and method 'onItemClick'");
    target.tvDebx = finder.castView(view, R.id.tv_debx, "field 'tvDebx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_debx, "field 'llDebx' and method 'onItemClick'");
    target.llDebx = finder.castView(view, R.id.ll_debx, "field 'llDebx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_debj, "field 'ivDebj' and method 'onItemClick'");
    target.ivDebj = finder.castView(view, R.id.iv_debj, "field 'ivDebj'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_debj, "field 'tvDebj' and method 'onItemClick'");
    target.tvDebj = finder.castView(view, R.id.tv_debj, "field 'tvDebj'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_debj, "field 'llDebj' and method 'onItemClick'");
    target.llDebj = finder.castView(view, R.id.ll_debj, "field 'llDebj'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sd, "field 'tvSd'");
    target.tvSd = finder.castView(view, R.id.tv_sd, "field 'tvSd'");
    // The calculate button shares onItemClick with the pickers; its own case validates the inputs
    // and shows the result.
    view = finder.findRequiredView(source, R.id.tv_calculator, "field 'tvCalculator' and method 'onItemClick'");
    target.tvCalculator = finder.castView(view, R.id.tv_calculator, "field 'tvCalculator'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
    // The back control is an ImageView despite its prefix, and castView follows the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // This listener calls the no-argument onClick(), which closes the screen, not the tab
          // handler onClick(View). Leaving out the argument is what selects that overload.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
  }

  /**
   * Drops the activity's references to the views that inject assigned. It does not remove the
   * click listeners, which still refer to target.
   */
  @Override public void reset(T target) {
    target.rbBusinessLoan = null;
    target.rbFundLoan = null;
    target.lineCompanyCursor = null;
    target.etFkAllPrice = null;
    target.tvLv = null;
    target.llFkLv = null;
    target.etGjAllPrice = null;
    target.llGjAllPrice = null;
    target.etDkAllPrice = null;
    target.llDkAllPrice = null;
    target.tvDkLv = null;
    target.llDkLv = null;
    target.tvGjLv = null;
    target.llGjLv = null;
    target.tvHdQx = null;
    target.llHdQx = null;
    target.ivDebx = null;
    target.tvDebx = null;
    target.llDebx = null;
    target.ivDebj = null;
    target.tvDebj = null;
    target.llDebj = null;
    target.tvSd = null;
    target.tvCalculator = null;
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
  }
}
