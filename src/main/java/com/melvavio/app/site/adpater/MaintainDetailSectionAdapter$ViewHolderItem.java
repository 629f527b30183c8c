package com.melvavio.app.site.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.site.R;

/**
 * Caches the title, price, arrow and divider of one product row so recycled rows skip the lookups.
 */
class MaintainDetailSectionAdapter$ViewHolderItem {
    @Bind(R.id.product_detail_title_text_view)
    TextView productDetailTitleTextView;
    @Bind(R.id.product_detail_price_text_view)
    TextView productDetailPriceTextView;
    @Bind(R.id.arrow_image_view)
    ImageView arrowImageView;
    @Bind(R.id.divider)
    ImageView divider;

    MaintainDetailSectionAdapter$ViewHolderItem(View view) {
        ButterKnife.bind(this, view);
    }
}
