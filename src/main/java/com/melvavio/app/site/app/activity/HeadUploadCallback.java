/*
 * Handles the reply to a head image upload. On success it reads the stored consumer JSON from
 * Preferences, or starts from a new Consumer if none is stored. It sets the server URL and the
 * local path on that consumer, writes it back, loads the image into the head view and shows a
 * toast. Any other status shows the server's message.
 */
package com.melvavio.app.site.app.activity;

import com.google.gson.Gson;
import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.Consumer;
import com.melvavio.app.site.model.UploadFileResponse;
import com.melvavio.app.site.util.Preferences;

/**
 * The uploaded head image (its address on the server, and the local file it came from) goes into
 * the stored consumer and shows.
 */
class HeadUploadCallback extends Callback<UploadFileResponse> {

    private final HeadInfoActivity activity;
    /**
     * This is the local file path given at construction; it is stored next to the server URL as
     * the local head image.
     */
    private final String imagePath;

    HeadUploadCallback(HeadInfoActivity activity, String imagePath) {
        super(activity);
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onResponse(UploadFileResponse response) {
        if (!ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
            ToastUtil.show(activity, response.getMessage());
            return;
        }
        Gson gson = new Gson();
        // Gson returns null when nothing is stored under consumer_info, which is handled on the
        // next line.
        Consumer consumer = gson.fromJson(Preferences.getString("consumer_info"), Consumer.class);
        // With no stored consumer, a new one is created so that the head image is still saved.
        if (consumer == null) {
            consumer = new Consumer();
        }
        // The response data is the image's address on the server; it is both stored here and used
        // below to load the view.
        consumer.setHeadUrl(response.getData());
        consumer.setLocalHeadUrl(imagePath);
        Preferences.putString("consumer_info", gson.toJson(consumer));
        // The image shown comes from the server address, not from the local file.
        ApiService.loadImage(activity, response.getData(), activity.headImage);
        ToastUtil.show(activity, R.string.head_upload_success);
    }

    @Override
    public void onFailure(Throwable t) {
        // Base failure handling runs first, then a fixed message is shown.
        super.onFailure(t);
        ToastUtil.show(activity, R.string.unable_access_rest_api);
    }
}
