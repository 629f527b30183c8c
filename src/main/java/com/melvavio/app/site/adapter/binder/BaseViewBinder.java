package com.melvavio.app.site.adapter.binder;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds one list row: the row's views are bound to the binder's fields when the row is created,
 * then each item shown in the row is bound. Binders name their hooks in two ways; each pair is one
 * step (onViewCreated and onItemViewCreated, bindItem and bindData).
 */
public abstract class BaseViewBinder<T> {

    public abstract int getLayoutId();

    public void onViewCreated(View view) {
        // Binds the fields first, so they are already set when onItemViewCreated runs.
        ButterKnife.bind(this, view);
        onItemViewCreated(view);
    }

    public void onItemViewCreated(View itemView) {
    }

    public void bindItem(T item, int position, int count) {
        // A subclass that overrides bindItem without calling super never reaches bindData.
        bindData(item, position, count);
    }

    public void bindData(T data, int position, int count) {
    }
}
