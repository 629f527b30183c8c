package com.melvavio.app.site.adpater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvavio.app.site.R;
import com.melvavio.app.site.model.CarBrand;
import com.melvavio.app.site.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The brands by initial letter: each key of the map is a section, titled with it, and its brands
 * are the section's rows, in the map's order. Every section is pinned while it scrolls.
 */
public class BrandSectionAdapter extends CommonSimpleSectionAdapter<CarBrand> implements IndexAdapter {

    public BrandSectionAdapter(Activity activity) {
        super(activity);
    }

    public void setData(Map<String, List<CarBrand>> brands) {
        // A map's keySet and values iterate in the same order, so section i gets the brands of key
        // i; a null map throws.
        setData(new ArrayList<>(brands.keySet()), new ArrayList<>(brands.values()));
    }

    @Override
    public View getChildView(int section, int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row keeps its inflated layout; the name and logo are set again on every
            // call.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_brand, parent, false);
        }
        CarBrand brand = (CarBrand) getChild(section, position);
        ((TextView) convertView.findViewById(R.id.brand_item_name)).setText(brand.getName());
        ImageLoader.load(brand.getSmallLogo(), R.drawable.place_holder_brand,
                (ImageView) convertView.findViewById(R.id.brand_item_logo));
        return convertView;
    }

    @Override
    public int getSectionId(int section) {
        // A section's index serves as its id.
        return section;
    }

    @Override
    public boolean isSectionPinned(int section) {
        return true;
    }
}
