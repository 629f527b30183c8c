/*
 * Binds region items to city rows, showing the region name and copying the region's selected flag
 * onto the text view.
 */
package com.melvavio.app.site.adapter.binder;

import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.site.R;
import com.melvavio.app.site.model.Region;

public class CityViewBinder extends BaseViewBinder<Region> {

    private static final String TAG = CityViewBinder.class.getSimpleName();

    @Bind(R.id.item_city)
    TextView itemCity;

    @Override
    public int getLayoutId() {
        return R.layout.item_city;
    }

    @Override
    public void bindItem(Region item, int position, int count) {
        itemCity.setText(item.getRegionName());
        // The selected state is set on every bind, false included, so a reused row drops the state
        // of the item it showed before.
        itemCity.setSelected(item.isSelected());
        // Logs each bind with its position, selection state and name.
        Logger.log(TAG, "position=" + position + " region.isSelected()=" + item.isSelected() + " region.getRegionName()=" + item.getRegionName());
    }
}
