package com.melvavio.app.site.adpater;

import android.view.View;

import com.melvavio.app.site.model.ServiceDetailItem;

/**
 * Click on a section's delete button: the button carries its section item as tag.
 */
class DeleteClickListener implements View.OnClickListener {

    private final MaintainDetailSectionAdapter adapter;

    DeleteClickListener(MaintainDetailSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click does nothing; the tag must be a ServiceDetailItem, or the
        // cast throws.
        if (adapter.deleteListener != null) {
            adapter.deleteListener.confirmDeleteItem((ServiceDetailItem) v.getTag());
        }
    }
}
