/*
 * Upload response whose data holds the uploaded file's address.
 */
package com.melvavio.app.site.model;

/**
 * 上传文件的响应, data是文件的地址
 */
public class UploadFileResponse extends EResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
