/*
 * Response envelope for the version check. Its data holds the AppResource update details.
 */
package com.melvavio.app.site.model;

/**
 * 检查版本返回结果
 */
public class GetAppResourceResponse extends EResponse {
    private AppResource data;

    public AppResource getData() {
        return data;
    }

    public void setData(AppResource data) {
        this.data = data;
    }
}
