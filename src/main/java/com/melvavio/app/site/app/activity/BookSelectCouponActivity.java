/*
 * The caller's query and current coupon travel as intent extras from toCouponSelection to
 * onCreate, which wires a ListView to an ArrayAdapter over the coupons list and starts a load.
 * loadCoupons refills that list in place and then shows either the content or the error view. A
 * tap writes the chosen coupon into a DiscountStyle, sets it as the result and finishes.
 */
package com.melvavio.app.site.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.AvailableCoupon;
import com.melvavio.app.site.model.DiscountStyle;
import com.melvavio.app.site.model.GetAvailableCouponResponse;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon choice for a booking: lists the coupons usable for the car model, city and products and
 * returns the picked one as the booking's coupon ("coupon", a DiscountStyle).
 */
public class BookSelectCouponActivity extends BaseHeaderActivity implements AdapterView.OnItemClickListener {

    /**
     * Request code passed by toCouponSelection; the caller's onActivityResult receives it along
     * with the picked coupon.
     */
    public static final int REQUEST_SELECT_COUPON = 203;

    private ListView listView;
    private ArrayAdapter<AvailableCoupon> adapter;
    /**
     * The ArrayAdapter displays this same list object, so it is cleared and refilled in place and
     * never replaced.
     */
    private final List<AvailableCoupon> coupons = new ArrayList<>();

    /**
     * Coupon from the caller, null when there is none; on a pick it is edited and returned.
     */
    private DiscountStyle coupon;
    /**
     * 0 when the extra is absent, which is getIntExtra's default here.
     */
    private int carModelId;
    private String city;
    private String productIds;

    /**
     * Opens the choice for result; coupon is the booking's current coupon, null when it has none.
     */
    public static void toCouponSelection(Activity activity, DiscountStyle coupon, int carModelId, String city,
            String productIds) {
        Bundle args = new Bundle();
        args.putSerializable("coupon", coupon);
        args.putInt("car_model_id", carModelId);
        args.putString("city", city);
        args.putString("product_ids", productIds);
        // These extra keys must match the ones onCreate reads.
        Navigator.startForResult(activity, BookSelectCouponActivity.class, REQUEST_SELECT_COUPON, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_select_coupon;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.header_common;
    }

    @Override
    protected String getPageName() {
        return BookSelectCouponActivity.class.getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle(R.string.title_select_coupon);
        Intent intent = getIntent();
        coupon = (DiscountStyle) intent.getSerializableExtra("coupon");
        carModelId = intent.getIntExtra("car_model_id", 0);
        city = intent.getStringExtra("city");
        productIds = intent.getStringExtra("product_ids");

        listView = (ListView) findViewById(R.id.list_view);
        // The empty view appears whenever the adapter has no rows, including after a successful
        // load with no coupons.
        listView.setEmptyView(findViewById(R.id.empty_text_view));
        // simple_list_item_1 shows each coupon's toString() as its row text.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, coupons);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Both views stay hidden until the first reply decides which one to show.
        ViewUtils.hide(contentView);
        ViewUtils.hide(errorView);
        loadCoupons();
    }

    @Override
    protected void initData() {
        // Loads again with the same extras, so a repeat sends the same query.
        loadCoupons();
    }

    private void loadCoupons() {
        // The Callback is built with this activity, so any reply or failure hides this loading
        // state again.
        showLoading();
        ApiService.maintainApi.getAvailableCoupons(carModelId, city, productIds)
                .enqueue(new Callback<GetAvailableCouponResponse>(this) {
                    @Override
                    public void onResponse(GetAvailableCouponResponse response) {
                        // Only a SUCCESS status replaces the rows; any other status keeps the old
                        // rows and shows the error view.
                        if (response != null && ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
                            // Clearing first keeps a reload from duplicating rows; a success with
                            // null data leaves the list empty.
                            coupons.clear();
                            if (response.getData() != null && response.getData().getCouponList() != null) {
                                coupons.addAll(response.getData().getCouponList());
                            }
                            // The list was changed directly rather than through the adapter, so
                            // the adapter must be told before it redraws.
                            adapter.notifyDataSetChanged();
                            showContent();
                        } else {
                            if (response != null) {
                                // A null response gets no toast, only the error view.
                                ToastUtil.show(BookSelectCouponActivity.this, response.getMessage());
                            }
                            showNetworkError();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        showNetworkError();
                    }
                });
    }

    /**
     * The picked coupon replaces the code and name of the current one and is marked used.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes coupons directly, because no header rows are added to this list view.
        AvailableCoupon picked = coupons.get(position);
        // Reusing the incoming object keeps every field other than code, name and used; with no
        // current coupon, a blank DiscountStyle is filled instead.
        DiscountStyle result = coupon != null ? coupon : new DiscountStyle();
        result.setCode(picked.getCode());
        result.setName(picked.getPackageName());
        result.setUsed(true);
        Intent data = new Intent();
        // Uses the same "coupon" key as the incoming extra, so the caller reads back the type it
        // passed in.
        data.putExtra("coupon", result);
        setResult(RESULT_OK, data);
        finish();
    }
}
