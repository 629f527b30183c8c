/*
 * Shows ad banners in a pager whose size comes from the screen width. Banners cached as JSON in
 * preferences are shown at once on each resume. A fresh list is then requested from adService, and
 * its callback holds this dialog. showBanners replaces the pager's adapter every time it is called
 * and shows the indicator only for two or more banners. The close button dismisses the dialog and
 * tells the optional listener.
 */
package com.melvavio.app.site.app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.lib.utils.CollectionUtil;
import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.R;
import com.melvavio.app.site.adpater.AdBannerAdapter;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.model.AdLayersCache;
import com.melvavio.app.site.model.AppBanner;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.util.ViewUtils;
import com.google.gson.Gson;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class AdDialog extends BaseDialog {

    @Bind(R.id.close_btn)
    ImageView closeBtn;
    @Bind(R.id.ad_view_pager)
    ViewPager adViewPager;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;

    private AdBannerAdapter adapter;
    /**
     * This listener is optional; when it is null, closing is not reported to anyone.
     */
    private AdDialogListener listener;

    private int screenWidth;
    private int imageWidth;
    private int imageHeight;
    private int adHeight;
    /**
     * This is parsed in onCreate from the "ad_layer" preference and stays null when that
     * preference is empty.
     */
    AdLayersCache layersCache;

    @OnClick(R.id.close_btn)
    public void onClick() {
        // Dismissing with state loss allowed avoids an exception if the host activity has already
        // saved its state.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onClose(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs here in onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);

        screenWidth = Navigator.getScreenWidth(getActivity());
        // The image is the screen width minus the padding on both sides. For example, 1080 - 2 ×
        // 30 gives 1020.
        imageWidth = screenWidth - getResources().getDimensionPixelSize(R.dimen.ad_pager_item_padding_left_right) * 2;
        // Height is 3/2 of the image width in integer math, so 1020 gives 1530. The pager uses the
        // same height but the full screen width.
        imageHeight = adHeight = imageWidth * 3 / 2;

        String layerJson = Preferences.getString("ad_layer");
        if (StringUtils.isNotEmpty(layerJson)) {
            // Gson throws on malformed JSON, so an unreadable cached value fails here instead of
            // leaving layersCache null.
            layersCache = new Gson().fromJson(layerJson, AdLayersCache.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout visible around the
        // banners.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.dialog_ad, container, false);
        ButterKnife.bind(this, rootView);
        ViewGroup.LayoutParams params = adViewPager.getLayoutParams();
        // The pager is sized before any adapter is set, so its pages lay out at the computed size.
        params.height = adHeight;
        params.width = screenWidth;
        adViewPager.setLayoutParams(params);

        // This first adapter has no banners; it keeps the pager valid until showBanners supplies
        // data.
        adapter = new AdBannerAdapter(getActivity(), imageHeight, imageWidth,
                R.drawable.place_holder_home_gift_banner);
        adViewPager.setAdapter(adapter);
        indicator.setViewPager(adViewPager);
        ViewUtils.hide(indicator);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so anything that calls showBanners later must do
        // so only while the view exists.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (layersCache != null) {
            // Cached banners fill the pager right away, and the network fetch below runs on every
            // resume to refresh them.
            showBanners(layersCache.getAdLayers());
        }
        ApiService.adService.fetchAdLayers().enqueue(new AdBannersCallback(this));
    }

    public void setListener(AdDialogListener listener) {
        this.listener = listener;
    }

    /**
     * For example, a null list or a single banner hides the indicator, while three banners show
     * it. The adapter is attached to the pager before it receives the banners.
     */
    void showBanners(List<AppBanner> adLayers) {
        adapter = new AdBannerAdapter(getActivity(), imageHeight, imageWidth,
                R.drawable.place_holder_home_gift_banner);
        if (CollectionUtil.isEmpty(adLayers) || adLayers.size() == 1) {
            ViewUtils.hide(indicator);
        } else {
            ViewUtils.show(indicator);
        }
        adViewPager.setAdapter(adapter);
        adapter.setBanners(adLayers);
    }
}
