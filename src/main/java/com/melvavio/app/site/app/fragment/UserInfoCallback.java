/*
 * Fills the personal center views from one server response, and only while the fragment is added.
 * On success it sets, in order: consumer, counts, car, address and hotline. The consumer is also
 * saved to preferences as JSON, and the address is kept in userAddress. A refused response or a
 * failed call only shows a toast.
 */
package com.melvavio.app.site.app.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.Consumer;
import com.melvavio.app.site.model.ConsumerCar;
import com.melvavio.app.site.model.PersonalCenterEResponse;
import com.melvavio.app.site.model.PersonalCenterEResponseData;
import com.melvavio.app.site.util.Preferences;

/**
 * Fills the personal center from the server: the consumer (also stored for the basic-info pages),
 * the message and coupon counts, the car or the add-car prompt, the address (kept for the address
 * row) and the hotline.
 */
class UserInfoCallback extends Callback<PersonalCenterEResponse> {

    private final PersonalCenterFragment fragment;

    UserInfoCallback(PersonalCenterFragment owner, PersonalCenterFragment fragment) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(PersonalCenterEResponse response) {
        // Views, getString and getActivity all need an attached fragment, so a response that
        // arrives after the fragment has left is dropped without effect.
        if (!fragment.isAdded()) {
            return;
        }
        PersonalCenterEResponseData data = response.getData();
        // A refused status or missing data shows the server's message and leaves every view and
        // stored value as it was.
        if (!ServiceResponse.Status.SUCCESS.equals(response.getStatus()) || data == null) {
            ToastUtil.show(fragment.getActivity(), response.getMessage());
            return;
        }
        Consumer consumer = data.getConsumer();
        if (consumer != null) {
            fragment.name.setText(consumer.getName());
            fragment.telephone.setText(consumer.getTel());
            ApiService.loadImage(fragment.getActivity(), consumer.getHeadUrl(), fragment.head);
            // The JSON overwrites any earlier "consumer_info". A null consumer leaves both the
            // name, phone and avatar views and the stored copy unchanged.
            Preferences.putString("consumer_info", new Gson().toJson(consumer));
        }

        // The message count is always written, including zero, through the message_count format.
        fragment.messageNum.setText(fragment.getString(R.string.message_count, data.getMsgCount()));
        // Only a positive count shows the number. Zero or less swaps in the no-coupon view, so
        // exactly one of the two is visible. For example, 3 shows the coupon_count text built from
        // 3.
        if (data.getCouponCount() > 0) {
            fragment.couponNum.setText(fragment.getString(R.string.coupon_count, data.getCouponCount()));
            fragment.couponNum.setVisibility(View.VISIBLE);
            fragment.noCoupon.setVisibility(View.GONE);
        } else {
            fragment.couponNum.setVisibility(View.GONE);
            fragment.noCoupon.setVisibility(View.VISIBLE);
        }

        ConsumerCar car = data.getCarModel();
        // Both the flag and a car object are needed. A true flag with a null car still shows the
        // add-car prompt.
        if (data.isHasCarModel() && car != null) {
            fragment.showCarModelInfo();
            // The brand and series are joined by one space, so brand "A" and series "B" show "A
            // B". The model name goes on the year line.
            fragment.carModelName.setText(car.getBrandName() + " " + car.getSerialName());
            fragment.carModelYear.setText(car.getModelName());
            fragment.driveMiles.setText(fragment.getString(R.string.drive_miles, car.getMileage()));
            fragment.roadTime.setText(fragment.getString(R.string.road_time, car.getRoadTime()));
        } else {
            fragment.showAddCarPrompt();
        }

        // The address is kept in the field and shown, both even when null.
        fragment.userAddress = data.getAddress();
        fragment.address.setText(data.getAddress());
        fragment.csNumber.setText(data.getHotline());
    }

    @Override
    public void onFailure(Throwable t) {
        // After the base handling, the access-failure toast is shown only while the fragment is
        // added.
        super.onFailure(t);
        if (fragment.isAdded()) {
            ToastUtil.show(fragment.getActivity(), R.string.unable_access_rest_api);
        }
    }
}
