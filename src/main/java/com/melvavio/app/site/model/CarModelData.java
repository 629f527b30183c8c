/*
 * Wraps the list of car models returned for a request. The list may be null.
 */
package com.melvavio.app.site.model;

import java.util.List;

public class CarModelData {

    private List<CarModel> carModels;

    public List<CarModel> getCarModels() {
        return carModels;
    }

    public void setCarModels(List<CarModel> carModels) {
        this.carModels = carModels;
    }

}
