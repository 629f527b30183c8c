package com.melvavio.app.site.app.activity;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melvavio.app.site.util.KeyboardUtils;

/**
 * A tap on the district row closes the keyboard and opens the district picker.
 */
class DistrictClickListener implements View.OnClickListener {

    private final CommonAddressAddActivity activity;
    private final OptionsPickerView picker;

    DistrictClickListener(CommonAddressAddActivity activity, OptionsPickerView picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed first so it does not stay open over the picker.
        KeyboardUtils.hideKeyboard(activity);
        picker.show();
    }
}
