/*
 * Binds ImageDetailFragment's single photoView field from the inflated view, failing if the id is
 * missing; reset clears it so the fragment drops the view reference.
 */
package com.ixrivel.ui.loupan;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrivel.R;

import me.relex.photodraweeview.PhotoDraweeView;

public class ImageDetailFragment$$ViewInjector<T extends ImageDetailFragment> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.photoView, "field 'photoView'");
        target.photoView = (PhotoDraweeView) finder.castView(view, R.id.photoView, "field 'photoView'");
    }

    public void reset(T target) {
        target.photoView = null;
    }
}
