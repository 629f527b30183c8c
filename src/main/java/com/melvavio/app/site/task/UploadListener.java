/*
 * Receives the outcome of an UploadTask: either the response, or a failure message.
 */
package com.melvavio.app.site.task;

/**
 * 上传结果的回调, 在主线程调用
 */
public interface UploadListener<Resp> {

    void onUploadSuccess(Resp response);

    void onUploadFailure(String message);
}
