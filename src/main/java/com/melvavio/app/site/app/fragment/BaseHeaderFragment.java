/*
 * Adds a title and a back button to BaseFragment pages: onViewCreated finds both in the shared
 * container and sends back clicks to a BackClickListener, with onBack as the overridable action.
 */
package com.melvavio.app.site.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvavio.app.site.R;

public abstract class BaseHeaderFragment extends BaseFragment {
    protected TextView titleView;
    protected ImageView backButton;

    /**
     * titleView is null until onViewCreated runs, so both title setters work only after the view
     * is created.
     */
    protected void setTitleRes(@StringRes int resId) {
        titleView.setText(resId);
    }

    protected void setTitle(String text) {
        titleView.setText(text);
    }

    protected void onBack() {
        getActivity().finish();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup runs on the container, so a subclass must supply a header through
        // createHeaderView that contains both ids; otherwise the setOnClickListener call below
        // fails on null.
        titleView = (TextView) container.findViewById(R.id.header_title_text_view);
        backButton = (ImageView) container.findViewById(R.id.header_back_image_view);
        backButton.setOnClickListener(new BackClickListener(this));
    }
}
