package com.melvavio.app.site.adpater;

import com.melvavio.app.site.model.ServiceProduct;

/**
 * Clicks on the product rows of MaintainDetailSectionAdapter; only oil products are clickable.
 */
public interface ItemClickListener {

    /**
     * product is the product of the tapped oil row.
     */
    void showOilModelPicker(ServiceProduct product);
}
