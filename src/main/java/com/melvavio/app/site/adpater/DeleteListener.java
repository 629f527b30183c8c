package com.melvavio.app.site.adpater;

import com.melvavio.app.site.model.ServiceDetailItem;

/**
 * Clicks on the delete row of a deletable section of MaintainDetailSectionAdapter.
 */
public interface DeleteListener {

    /**
     * item is the section whose delete button was tapped.
     */
    void confirmDeleteItem(ServiceDetailItem item);
}
