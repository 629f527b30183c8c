package com.melvavio.app.site.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.app.activity.CommonAddressActivity;
import com.melvavio.app.site.app.activity.CommonAddressAddActivity;
import com.melvavio.app.site.app.activity.MainActivity;
import com.melvavio.app.site.app.activity.WebActivity;
import com.melvavio.app.site.model.Message;
import com.melvavio.app.site.model.MessageResponse;

/**
 * Opens the app's screens.
 */
public class Navigator {

    /**
     * Navigator keeps no state, so there is nothing to set up.
     */
    public static void init() {
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivity(Context context, Class<?> cls, Bundle args) {
        context.startActivity(new Intent(context, cls).putExtras(args));
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode, Bundle args) {
        activity.startActivityForResult(new Intent(activity, cls).putExtras(args), requestCode);
    }

    public static void startForResult(Fragment fragment, Class<?> cls, int requestCode) {
        // The result comes back to the fragment's onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), cls), requestCode);
    }

    /**
     * Opens the url in the app's web screen.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // The content type "url" marks arg_content as an address to load.
        intent.putExtra("arg_content", url);
        intent.putExtra("arg_content_type", "url");
        context.startActivity(intent);
    }

    /**
     * Brings the main screen back to the front on the given tab.
     */
    public static void openMain(Context context, int tabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab_index", tabIndex);
        // CLEAR_TOP closes the screens above an existing main screen. SINGLE_TOP hands that screen
        // the intent through onNewIntent instead of making a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens the dialer on a "tel:" uri.
     */
    public static void dial(Context context, String telUri) {
        // ACTION_DIAL only fills in the number and leaves placing the call to the user, so no call
        // permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(telUri)));
    }

    /**
     * The customer service line, the number the car screens dial.
     */
    public static void callCustomerService(Context context) {
        dial(context, "tel:5550100");
    }

    /**
     * Fetches the message and shows it in the web screen, as a page (text) or loaded (url); the
     * context may be a receiver's, so the screen gets a task of its own.
     */
    public static void openMessage(final Context context, int messageId) {
        // The callback holds the context until the answer arrives.
        ApiService.api.getMessage(messageId).enqueue(new Callback<MessageResponse>(context) {
            @Override
            public void onResponse(MessageResponse response) {
                // Only the status is checked here; a refusal shows the server's message.
                if (!ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
                    ToastUtil.show(context, response.getMessage());
                    return;
                }
                Message message = response.getData().getMessage();
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("arg_title", message.getTitle());
                intent.putExtra("arg_content", message.getContent());
                intent.putExtra("arg_content_type", message.getContentType());
                // NEW_TASK lets a non-activity context start the screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * The address list in choose mode; the chosen address comes back as the "address" extra.
     */
    public static void openChooseAddress(Activity activity) {
        Intent intent = new Intent(activity, CommonAddressActivity.class);
        intent.putExtra("chooseAddress", true);
        // Request code 202; onActivityResult must check for the same number.
        activity.startActivityForResult(intent, 202);
    }

    /**
     * The address form, returning the new address as the "address" extra.
     */
    public static void openAddAddress(Activity activity) {
        Intent intent = new Intent(activity, CommonAddressAddActivity.class);
        intent.putExtra("add_for_result", true);
        // Request code 206, distinct from 202, so one screen can tell the two results apart.
        activity.startActivityForResult(intent, 206);
    }

    public static boolean isLogin(Context context) {
        // The login state comes from the application object alone.
        return EBYApplication.getInstance().isLoggedIn();
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics gives the display size minus system decorations such as the navigation bar.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(Activity activity) {
        // The width in pixels, which follows the current orientation.
        return getDisplayMetrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }
}
