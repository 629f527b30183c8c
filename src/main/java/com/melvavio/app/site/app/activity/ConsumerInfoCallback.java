/*
 * Handles the reply to CommitBookActivity's consumer request. A successful reply copies the
 * consumer's name and phone into the form and then recomputes whether commit is allowed. Any other
 * reply leaves the form as it is.
 */
package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.Consumer;
import com.melvavio.app.site.model.PersonalCenterEResponse;

/**
 * Answer to CommitBookActivity's consumer request: the consumer's name and phone fill the form.
 */
class ConsumerInfoCallback extends Callback<PersonalCenterEResponse> {

    private final CommitBookActivity activity;

    ConsumerInfoCallback(Context context, CommitBookActivity activity) {
        // The activity, not the context argument, goes to the base Callback.
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResponse(PersonalCenterEResponse response) {
        // Each link, from the response through its data to the consumer, is null-checked, so a
        // partial reply changes nothing.
        if (response != null && ServiceResponse.Status.SUCCESS.equals(response.getStatus())
                && response.getData() != null && response.getData().getConsumer() != null) {
            Consumer consumer = response.getData().getConsumer();
            activity.nameEditText.setText(consumer.getName());
            activity.phoneEditText.setText(consumer.getTel());
            // The commit button is updated after both fields are set, because the check reads the
            // whole form.
            activity.commitTextView.setEnabled(activity.isFormComplete());
        }
    }
}
