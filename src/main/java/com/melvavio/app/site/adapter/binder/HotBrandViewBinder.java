/*
 * Shows a car brand as its name plus a logo that Picasso loads from the brand's small logo URL,
 * with a brand placeholder while loading.
 */
package com.melvavio.app.site.adapter.binder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.R;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.model.CarBrand;
import com.squareup.picasso.Picasso;

public class HotBrandViewBinder extends BaseViewBinder<CarBrand> {

    @Bind(R.id.brand_logo)
    ImageView brandLogo;
    @Bind(R.id.brand_name)
    TextView brandName;

    @Override
    public int getLayoutId() {
        return R.layout.item_hot_brand;
    }

    @Override
    public void bindItem(CarBrand carBrand, int position, int count) {
        String imgUrl = carBrand.getSmallLogo();
        // An empty URL becomes null, so Picasso draws the brand placeholder instead of rejecting
        // an empty path.
        imgUrl = StringUtils.isEmpty(imgUrl) ? null : imgUrl;
        Picasso.with(EBYApplication.getInstance()).load(imgUrl).placeholder(R.drawable.place_holder_brand).into(brandLogo);
        brandName.setText(carBrand.getName());
    }
}
