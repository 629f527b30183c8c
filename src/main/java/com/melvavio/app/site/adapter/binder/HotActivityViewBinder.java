/*
 * Fills a hot activity row from an AppBanner. It loads a Picasso image with a placeholder and sets
 * the title, a subtitle with an optional extra line, and the original and settle prices. The
 * divider and both prices are set visible or invisible on every bind, so a reused row never keeps
 * that state from an earlier item.
 */
package com.melvavio.app.site.adapter.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.R;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.model.AppBanner;
import com.squareup.picasso.Picasso;

public class HotActivityViewBinder extends BaseViewBinder<AppBanner> {

    @Bind(R.id.hot_activity_image)
    ImageView hotActivityImage;
    @Bind(R.id.hot_activity_title)
    TextView hotActivityTitle;
    @Bind(R.id.hot_activity_sub_title)
    TextView hotActivitySubTitle;
    @Bind(R.id.hot_activity_divider)
    ImageView hotActivityDivider;
    @Bind(R.id.originPrice)//原价
    TextView originPrice;
    @Bind(R.id.settlePrice)//结算价
    TextView settlePrice;

    @Override
    public int getLayoutId() {
        return R.layout.item_hot_activity;
    }

    @Override
    public void bindItem(AppBanner appBanner, int position, int count) {
        String imgUrl = appBanner.getImg();
        // An empty URL becomes null, so Picasso shows the placeholder rather than rejecting an
        // empty path.
        imgUrl = StringUtils.isEmpty(imgUrl) ? null : imgUrl;
        Picasso.with(EBYApplication.getInstance())
                .load(imgUrl)
                .placeholder(R.drawable.place_holder_hot_activity)
                .into(hotActivityImage);
        hotActivityTitle.setText(appBanner.getTitle());
        String subTitle = appBanner.getSubtitle();
        String subTitleExtra = appBanner.getSubtitleExtra();
        if (StringUtils.isNotEmpty(subTitleExtra)) {
            // The extra is added as a second line only when it is non-empty. For example, subtitle
            // "A" with extra "B" shows "A" above "B". A null subtitle with an extra shows "null"
            // on the first line.
            subTitle = subTitle + "\n" + subTitleExtra;
        }
        hotActivitySubTitle.setText(subTitle);
        //如果是最后一条，则隐藏掉下面的分割线
        if (position == count - 1) {
            // With count 5, only position 4 hides its divider. INVISIBLE keeps the divider's
            // space, so the last row stays the same height as the others.
            hotActivityDivider.setVisibility(View.INVISIBLE);
        } else {
            hotActivityDivider.setVisibility(View.VISIBLE);
        }
        // isNotBlank treats null, empty and whitespace-only prices as absent. INVISIBLE keeps the
        // price's space in the layout, so rows line up whether or not a price is shown.
        if(org.apache.commons.lang3.StringUtils.isNotBlank(appBanner.getOriginPrice())) {
            originPrice.setVisibility(View.VISIBLE);
            originPrice.setText(appBanner.getOriginPrice());
        } else {
            originPrice.setVisibility(View.INVISIBLE);
        }
        if(org.apache.commons.lang3.StringUtils.isNotBlank(appBanner.getSettlePrice())) {
            settlePrice.setVisibility(View.VISIBLE);
            settlePrice.setText(appBanner.getSettlePrice());
        } else {
            settlePrice.setVisibility(View.INVISIBLE);
        }
    }
}
