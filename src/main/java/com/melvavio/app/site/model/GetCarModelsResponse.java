/*
 * Response envelope that carries car model data as a CarModelData object.
 */
package com.melvavio.app.site.model;

/**
 * 获得获取车型返回结果
 */
public class GetCarModelsResponse extends EResponse {
    private CarModelData data;

    public CarModelData getData() {
        return data;
    }

    public void setData(CarModelData data) {
        this.data = data;
    }
}
