/*
 * Adapts Retrofit's two-argument callback to two simpler hooks that subclasses fill in. The two
 * Retrofit methods are final, so hiding the loading state cannot be skipped or reordered by a
 * subclass. A non-2xx answer becomes an IOException whose message comes from errorMessage, then
 * takes the same onFailure(Throwable) path as a network failure. Each constructor sets one of
 * context and fragment and leaves the other null.
 */
package com.melvavio.app.site.api;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.site.app.activity.BaseActivity;
import com.melvavio.app.site.model.EResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 接口回调, 在主线程中执行. 应答到来时先结束调用方(BaseActivity或BaseFragment)的加载状态;
 * 服务端的每个应答交给onResponse(由调用方检查getStatus()), HTTP错误和网络错误交给onFailure.
 */
public abstract class Callback<T> implements retrofit2.Callback<T> {

    private static final String TAG = "Callback";

    private final Context context;
    private final Fragment fragment;

    public Callback(Context context) {
        this.context = context;
        this.fragment = null;
    }

    public Callback(Fragment fragment) {
        this.context = null;
        this.fragment = fragment;
    }

    public abstract void onResponse(T response);

    /**
     * The default only logs; subclasses that override it call super first to keep that log.
     */
    public void onFailure(Throwable t) {
        Logger.error(TAG, "request failed", t);
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        hideLoading();
        // isSuccessful means a 2xx code, and a 2xx answer can still have a null body, so
        // onResponse(T) implementations must cope with null.
        if (response.isSuccessful()) {
            onResponse(response.body());
        } else {
            onFailure(new IOException(errorMessage(response)));
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        hideLoading();
        onFailure(t);
    }

    /**
     * 结束调用方activity的加载状态 (fragment的由所在的activity结束)
     */
    private void hideLoading() {
        // A detached fragment returns a null activity, which fails the instanceof test, so nothing
        // is hidden.
        Context owner = fragment != null ? fragment.getActivity() : context;
        if (owner instanceof BaseActivity) {
            ((BaseActivity) owner).hideLoading();
        }
    }

    /**
     * 错误应答体中的message, 没有时用HTTP状态码
     */
    private static String errorMessage(Response<?> response) {
        // A missing error body, unreadable text or malformed JSON all land in the catch and fall
        // through to the status code.
        try {
            EResponse error = new Gson().fromJson(response.errorBody().string(), EResponse.class);
            if (error != null && error.getMessage() != null) {
                return error.getMessage();
            }
        } catch (Exception e) {
            Logger.error(TAG, "unreadable error body", e);
        }
        // For example, a 500 whose body is not JSON yields "HTTP 500".
        return "HTTP " + response.code();
    }
}
