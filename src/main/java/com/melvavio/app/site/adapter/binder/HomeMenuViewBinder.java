/*
 * Shows an AppBanner as a home menu entry. It sets the title and loads an icon with Picasso, using
 * the normal image when the banner's status check passes and the grey image otherwise.
 */
package com.melvavio.app.site.adapter.binder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.R;
import com.melvavio.app.site.model.AppBanner;
import com.squareup.picasso.Picasso;

public class HomeMenuViewBinder extends BaseViewBinder<AppBanner> {

    @Bind(R.id.home_menu_icon)
    ImageView homeMenuIcon;

    @Bind(R.id.home_menu_title)
    TextView homeMenuTitle;

    @Bind(R.id.home_menu_item)
    RelativeLayout homeMenuItem;

    @Override
    public int getLayoutId() {
        return R.layout.item_home_menu;
    }

    @Override
    public void bindItem(AppBanner item, int position, int count) {
        // A null item returns early, so a reused row keeps the title and icon it showed before.
        if (item == null) return;

        homeMenuTitle.setText(item.getTitle());

        String imgUrl = item.checkStatus() ? item.getImg() : item.getGreyImg();

        // An empty URL becomes null, so Picasso shows the placeholder instead of rejecting an
        // empty path.
        imgUrl = StringUtils.isEmpty(imgUrl) ? null : imgUrl;
        Picasso.with(homeMenuIcon.getContext().getApplicationContext()).load(imgUrl).placeholder(R.drawable.place_holder_home_menu).into(homeMenuIcon);
    }
}
