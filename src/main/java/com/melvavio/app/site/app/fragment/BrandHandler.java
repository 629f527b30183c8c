package com.melvavio.app.site.app.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melvavio.app.site.model.BrandData;

/**
 * Hands the brands that BrandsTask loaded in the background to the fragment on the main thread.
 */
class BrandHandler extends Handler {
    private final BrandSeriesFragment fragment;

    BrandHandler(BrandSeriesFragment fragment) {
        // Bound to the main looper, so deliverBrands runs on the UI thread whichever thread sends
        // the message.
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        BrandSeriesFragment.deliverBrands(fragment, (BrandData) msg.obj);
    }
}
