/*
 * Service-record payload that combines the user's current car model, the list of their car models
 * and a product list. The single carModel and the list are set separately, and nothing here keeps
 * them consistent, so a caller must not assume carModel appears in carModelList.
 */
package com.melvavio.app.site.model;

import java.util.List;

/**
 * 服务记录
 */
public class HomeMaintainData {
    /**
     * 车型
     */
    private ConsumerCarModel carModel;
    /**
     * 车型列表
     */
    private List<ConsumerCarModel> carModelList;
    /**
     * 产品列表
     */
    private List<Product> productList;

    public ConsumerCarModel getCarModel() {
        return carModel;
    }

    public List<ConsumerCarModel> getCarModelList() {
        return carModelList;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public void setCarModel(ConsumerCarModel carModel) {
        this.carModel = carModel;
    }

    public void setCarModelList(List<ConsumerCarModel> carModelList) {
        this.carModelList = carModelList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }
}
