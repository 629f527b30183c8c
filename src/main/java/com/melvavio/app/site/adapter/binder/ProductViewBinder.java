/*
 * Fills a product row with a checkbox, thumbnail, titles and prices, and decides whether the
 * struck-through original price and the cover badge appear. onViewCreated attaches the shared
 * check listener and sets the strike-through paint. bindData then fills the row for each position
 * and stores the row's Product as the checkbox tag. A click on the checkbox container toggles the
 * checkbox, which notifies that listener.
 */
package com.melvavio.app.site.adapter.binder;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.R;
import com.melvavio.app.site.utils.ImageLoader;
import com.melvavio.app.site.util.ViewUtils;
import com.melvavio.app.site.model.Product;

public class ProductViewBinder extends BaseViewBinder<Product> {
    @Bind(R.id.checkbox) CheckBox checkbox;
    @Bind(R.id.image_view) ImageView imageView;
    @Bind(R.id.title_text_view) TextView titleTextView;
    @Bind(R.id.sub_title_text_view) TextView subTitleTextView;
    @Bind(R.id.detail_introduce_text_view) TextView detailIntroduceTextView;
    @Bind(R.id.real_price_text_view) TextView realPriceTextView;
    @Bind(R.id.origin_price_text_view) TextView originPriceTextView;
    @Bind(R.id.divider) ImageView divider;
    @Bind(R.id.special_price_image_view) ImageView specialPriceImageView;
    @Bind(R.id.checkbox_container) FrameLayout checkboxContainer;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Null when the one-argument constructor is used; the original price is then shown whenever a
     * cover image exists.
     */
    private PriceDisplayPolicy pricePolicy;

    public ProductViewBinder(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public ProductViewBinder(CompoundButton.OnCheckedChangeListener checkedChangeListener, PriceDisplayPolicy pricePolicy) {
        this.checkedChangeListener = checkedChangeListener;
        this.pricePolicy = pricePolicy;
    }

    @Override public int getLayoutId() {
        return R.layout.item_home_maintain;
    }

    @Override public void onViewCreated(View view) {
        super.onViewCreated(view);
        // With a null listener, checking the box changes only its own state.
        if (checkedChangeListener != null) {
            checkbox.setOnCheckedChangeListener(checkedChangeListener);
        }
        // Original price is shown struck through.
        originPriceTextView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override public void bindData(Product data, final int position, final int count) {
        // The last row hides its divider: with count 5, position 4 hides it and positions 0 to 3
        // show it.
        if (position == count - 1){
            divider.setVisibility(View.GONE);
        }else {
            divider.setVisibility(View.VISIBLE);
        }
        checkbox.setTag(data);
        // setTag comes first because setChecked notifies an attached listener when the state
        // changes, and the tag must already point at this row's product by then.
        checkbox.setChecked(data.isChecked());
        ImageLoader.load(data.getThumbUrl(), R.drawable.place_holder_product_item, imageView);
        titleTextView.setText(data.getProductName());
        subTitleTextView.setText(data.getSubTitle());
        realPriceTextView.setText(data.getShowPrice());
        String coverImg = data.getCoverImg();
        // An empty cover image hides both the original price and the cover badge; a non-empty one
        // shows the badge and loads the cover into it.
        if (StringUtils.isEmpty(coverImg)) {
            ViewUtils.hide(originPriceTextView);
            ViewUtils.hide(specialPriceImageView);
        }else {
            ViewUtils.show(originPriceTextView);
            // If the policy reports no car model, the original price stays hidden even though a
            // cover exists; without a policy it is shown with the origin price text.
            if (pricePolicy != null && !pricePolicy.hasCarModel()) {
                ViewUtils.hide(originPriceTextView);
            }else {
                originPriceTextView.setText(data.getOriginPrice());
                ViewUtils.show(originPriceTextView);
            }
            ViewUtils.show(specialPriceImageView);
            ImageLoader.load(coverImg, specialPriceImageView);
        }
    }

    @OnClick(R.id.checkbox_container) public void onClick() {
        this.checkbox.toggle();
    }
}
