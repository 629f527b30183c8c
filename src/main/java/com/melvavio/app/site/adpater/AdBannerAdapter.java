/*
 * Pager adapter for a banner carousel. Each banner becomes a fixed-size, center-cropped ImageView
 * that Picasso fills, and a tap hands that banner to a BannerRouter. The banner is stored as the
 * view's tag, so the single click listener, which is the adapter itself, can tell which page was
 * tapped.
 */
package com.melvavio.app.site.adpater;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.model.AppBanner;
import com.melvavio.app.site.router.BannerRouter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告条: 每页一张图片, 点击打开该广告.
 */
public class AdBannerAdapter extends PagerAdapter implements View.OnClickListener {

    private final Activity activity;
    private final int height;
    private final int width;
    private final int placeholder;
    private final BannerRouter bannerRouter;
    private List<AppBanner> banners = new ArrayList<>();

    /**
     * Height comes before width here, and every page gets exactly these layout sizes.
     */
    public AdBannerAdapter(Activity activity, int height, int width, @DrawableRes int placeholder) {
        this.activity = activity;
        this.height = height;
        this.width = width;
        this.placeholder = placeholder;
        this.bannerRouter = new BannerRouter(activity);
    }

    public void setData(List<AppBanner> banners) {
        // A null list empties the pager rather than breaking getCount; a non-null list is kept as
        // given, not copied.
        this.banners = banners != null ? banners : new ArrayList<AppBanner>();
        notifyDataSetChanged();
    }

    public void setBanners(List<AppBanner> banners) {
        setData(banners);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AppBanner banner = banners.get(position);
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String img = banner.getImg();
        // An empty image path is passed as null because Picasso rejects an empty path but shows
        // the placeholder for a null one.
        Picasso.with(activity.getApplicationContext()).load(StringUtils.isEmpty(img) ? null : img)
                .placeholder(placeholder).into(imageView);
        imageView.setTag(banner);
        imageView.setOnClickListener(this);
        // The page has to be added to the container here, and the returned view is the key that
        // isViewFromObject compares.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt on every data change, so new banners replace the old pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void onClick(View view) {
        // Only views made in instantiateItem carry this listener, so the tag read here is that
        // page's AppBanner.
        bannerRouter.open((AppBanner) view.getTag());
    }
}
