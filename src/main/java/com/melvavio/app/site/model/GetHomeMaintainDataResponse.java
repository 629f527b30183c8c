/*
 * Response envelope whose data holds the current car model, the car model list and the product
 * list.
 */
package com.melvavio.app.site.model;

/**
 * 服务记录返回结果
 */
public class GetHomeMaintainDataResponse extends EResponse {
    private HomeMaintainData data;

    public HomeMaintainData getData() {
        return data;
    }

    public void setData(HomeMaintainData data) {
        this.data = data;
    }
}
