/*
 * Binds SecondFragment's views: inject finds the required search icon and drop-down menu by id,
 * stores them in the fragment's fields and routes the icon's clicks to onClick. reset sets both
 * fields back to null.
 */
package com.ixrivel.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baiiu.filter.DropDownMenu;
import com.ixrivel.R;

public class SecondFragment$$ViewInjector<T extends SecondFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_right_search, "field 'tvRightSearch' and method 'onClick'");
    target.tvRightSearch = finder.castView(view, R.id.tv_right_search, "field 'tvRightSearch'");
    // DebouncingOnClickListener ignores a second click that arrives right behind the first, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
  }

  @Override public void reset(T target) {
    target.tvRightSearch = null;
    target.dropDownMenu = null;
  }
}
