/*
 * Response envelope for the home maintenance detail. It carries a HomeMaintainDetailData object on
 * top of EResponse.
 */
package com.melvavio.app.site.model;

/**
 * 获得首页保养详情的返回结果
 */
public class GetHomeMaintainDetailResponse extends EResponse {
    private HomeMaintainDetailData data;

    public HomeMaintainDetailData getData() {
        return data;
    }

    public void setData(HomeMaintainDetailData data) {
        this.data = data;
    }
}
