package com.melvavio.app.site.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.site.adapter.binder.ProductViewBinder;

/**
 * A tap on a product row toggles its checkbox, as a tap on the checkbox does.
 */
class AddServiceItemClickListener implements AdapterView.OnItemClickListener {

    AddServiceItemClickListener(AddServiceActivity activity) {
    }

    /**
     * Each row's tag must be its ProductViewBinder; any other tag throws ClassCastException.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((ProductViewBinder) view.getTag()).onClick();
    }
}
