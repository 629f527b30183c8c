/*
 * A car's service package: its detail items and a settle price kept as text. Only the items have a
 * setter.
 */
package com.melvavio.app.site.model;

import java.util.List;

public class ConsumerCarModelService {

    private List<ServiceDetailItem> items;
    private String settlePrice;

    public List<ServiceDetailItem> getItems() {
        return items;
    }

    public String getSettlePrice() {
        return settlePrice;
    }

    public void setItems(List<ServiceDetailItem> items) {
        this.items = items;
    }

}
