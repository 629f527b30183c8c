/*
 * Adds the uploaded image's address and a type string to the base result.
 */
package com.melvavio.app.site.jsinterface;

/**
 * 照片上传的结果, 回传给页面的bridgeFun.uploadPhoto
 */
public class JsUploadFileResponse extends JsResponse {
    private String imgUrl;
    private String type;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
