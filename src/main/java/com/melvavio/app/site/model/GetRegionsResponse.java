/*
 * Response envelope that carries Regions data for city and district lookup.
 */
package com.melvavio.app.site.model;

/**
 * 城市区域数据返回结果
 */
public class GetRegionsResponse extends EResponse {
    private Regions data;

    public Regions getData() {
        return data;
    }

    public void setData(Regions data) {
        this.data = data;
    }
}
