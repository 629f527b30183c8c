/*
 * Shows one ConsumerCarModel in a list row. The default icon appears only for the default model,
 * the small brand logo is loaded into its image view, and the name text joins the brand, series
 * and model names.
 */
package com.melvavio.app.site.adapter.binder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.site.R;
import com.melvavio.app.site.utils.ImageLoader;
import com.melvavio.app.site.util.ViewUtils;
import com.melvavio.app.site.model.ConsumerCarModel;

public class PopWindowCarModelViewBinder extends BaseViewBinder<ConsumerCarModel>{
    @Bind(R.id.brand_logo_image_view)
    ImageView brandLogoImageView;
    @Bind(R.id.car_model_name_text_view)
    TextView carModelNameTextView;
    @Bind(R.id.icon_default_image_view) ImageView iconDefaultImageView;

    @Override public int getLayoutId() {
        return R.layout.item_pop_car_model;
    }

    @Override public void bindData(ConsumerCarModel data, int position, int count) {
        if (data.isDefault()) {
            ViewUtils.show(iconDefaultImageView);
        }else {
            ViewUtils.hide(iconDefaultImageView);
        }
        ImageLoader.load(data.getSmallLogo(), brandLogoImageView);
        // Example: brand "A", series "B" and model "C" give "A B C"; under Java string
        // concatenation a null part appears as "null".
        String carModelName = data.getBrandName() + " " + data.getSerialName() + " " + data.getModelName();
        carModelNameTextView.setText(carModelName);
    }
}
