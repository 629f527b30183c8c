package com.melvavio.app.site.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.site.R;

/**
 * Caches the name and price views of one section header row for reuse.
 */
class MaintainDetailSectionAdapter$ViewHolder {
    @Bind(R.id.product_name_text_view)
    TextView productNameTextView;
    @Bind(R.id.product_price_text_view)
    TextView productPriceTextView;

    MaintainDetailSectionAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
