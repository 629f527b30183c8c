/*
 * Holds a result code and message, set only through setters. Subclasses add the fields of one kind
 * of result.
 */
package com.melvavio.app.site.jsinterface;

/**
 * 回传给页面js的结果: code为"0"表示成功, msg是说明
 */
public class JsResponse {
    private String code;
    private String msg;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
