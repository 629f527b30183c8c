/*
 * Wraps the list of a user's car models as one response body. The list is null until set.
 */
package com.melvavio.app.site.model;

import java.util.List;

public class ConsumerCarModels {
    private List<ConsumerCarModel> carModels;

    public List<ConsumerCarModel> getCarModels() {
        return carModels;
    }

    public void setCarModels(List<ConsumerCarModel> carModels) {
        this.carModels = carModels;
    }
}
