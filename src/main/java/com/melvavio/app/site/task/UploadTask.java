/*
 * Runs one upload. A subclass builds the Retrofit call, start() enqueues it, and the outcome goes
 * to the listener. The listener must be set before start(), because both callback paths call it.
 */
package com.melvavio.app.site.task;

import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.EResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上传任务: Req是请求参数的类型, Resp是服务端的响应. start()发出上传请求, 结果交给UploadListener
 */
public abstract class UploadTask<Req, Resp extends EResponse> {

    private UploadListener<Resp> listener;

    public void setListener(UploadListener<Resp> listener) {
        this.listener = listener;
    }

    /**
     * 上传的请求
     */
    protected abstract Call<Resp> createCall();

    public void start() {
        // createCall() is invoked on each start(), so every start sends a fresh request.
        createCall().enqueue(new Callback<Resp>() {
            @Override
            public void onResponse(Call<Resp> call, Response<Resp> response) {
                Resp body = response.body();
                // Only a body whose status is SUCCESS counts. A body with any other status passes
                // its own message on.
                if (body != null && ServiceResponse.Status.SUCCESS.equals(body.getStatus())) {
                    listener.onUploadSuccess(body);
                } else {
                    // A null body, such as an HTTP error, gets the fixed upload-failed text.
                    listener.onUploadFailure(body != null ? body.getMessage() : "上传失败");
                }
            }

            @Override
            public void onFailure(Call<Resp> call, Throwable t) {
                // A network or conversion failure ignores the throwable and reports the same fixed
                // text.
                listener.onUploadFailure("上传失败");
            }
        });
    }
}
