/*
 * Typed response envelope: status and message come from EResponse, and data holds the payload
 * callers read after checking SUCCESS.
 */
package com.melvavio.app.site.api;

import com.melvavio.app.site.model.EResponse;

/**
 * 接口响应: 状态, 消息和数据
 */
public class ServiceResponse<T> extends EResponse {

    public enum Status {
        SUCCESS, FAIL
    }

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
