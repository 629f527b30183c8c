/*
 * Single-method callback; the tapped product arrives as its AppBanner.
 */
package com.melvavio.app.site.view;

import com.melvavio.app.site.model.AppBanner;

/**
 * 热门产品item的点击监听
 */
public interface OnProductClickListener {

    void onProductClick(AppBanner banner);
}
