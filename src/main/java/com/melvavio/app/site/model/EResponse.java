/*
 * Holds the status and message that every response shares. Subclasses add their own data field.
 */
package com.melvavio.app.site.model;

import com.melvavio.app.site.api.ServiceResponse;

/**
 * 接口响应的基类: 状态和消息, 数据由子类的data持有
 */
public class EResponse {

    /**
     * Callers compare this to ServiceResponse.Status.SUCCESS with SUCCESS first, so a null status
     * just counts as not successful.
     */
    private ServiceResponse.Status status;
    private String message;

    public ServiceResponse.Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(ServiceResponse.Status status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
