/*
 * Fills and clears the child-view fields of a ProductView: bind looks up each of the three
 * required views in source by id and casts it into the target's field, and unbind sets the same
 * three fields back to null.
 */
package com.melvavio.app.site.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class ProductView$$ViewBinder<T extends ProductView> implements ViewBinder<T> {
    /**
     * findRequiredView fails with the given field description when an id is absent from source, so
     * all three ids must exist in the inflated layout.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.text_view, "field 'textView'");
        target.textView = finder.castView(view, R.id.text_view, "field 'textView'");
        view = finder.findRequiredView(source, R.id.cover_image_view, "field 'coverImageView'");
        target.coverImageView = finder.castView(view, R.id.cover_image_view, "field 'coverImageView'");
    }

    @Override public void unbind(T target) {
        target.imageView = null;
        target.textView = null;
        target.coverImageView = null;
    }
}
