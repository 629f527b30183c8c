package com.melvavio.app.site.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.app.activity.CarModelSelectActivity;
import com.melvavio.app.site.app.activity.LoginActivity;
import com.melvavio.app.site.model.AppBanner;
import com.melvavio.app.site.router.ActivityRouter;
import com.melvavio.app.site.util.Navigator;

/**
 * A menu item opens what it names. A greyed item does nothing; one that needs the user asks for
 * login first. The maintenance booking is priced for a car model, so it starts by choosing one
 * (request 200, answered in HomeFragment.onActivityResult).
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {

    private final HomeFragment fragment;

    MenuItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppBanner banner = (AppBanner) parent.getItemAtPosition(position);
        if (banner == null || !banner.checkStatus()) {
            return;
        }
        // The booking is recognised by the route its url maps to, not by a flag on the banner.
        boolean needCarModel = ActivityRouter.HOME_MAINTAIN.equals(ActivityRouter.find(banner.getUrl()));
        // Choosing a car model needs a logged-in user, so the booking asks for login even when the
        // banner itself needs none.
        if ((banner.checkNeedAuth() || needCarModel) && StringUtils.isEmpty(fragment.token)) {
            Navigator.startActivity(fragment.getActivity(), LoginActivity.class);
        } else if (needCarModel) {
            // Kept so that CarCallback can open this banner once onActivityResult has the model.
            fragment.selectedBanner = banner;
            Navigator.startForResult(fragment, CarModelSelectActivity.class, 200);
        } else {
            fragment.bannerRouter.open(banner);
        }
    }
}
