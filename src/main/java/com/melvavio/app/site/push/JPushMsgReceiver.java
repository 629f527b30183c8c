/*
 * Receives push-service broadcasts and dispatches on the intent action. The registration id is
 * saved to preferences. An opened notification's extra JSON is parsed for a messageId, which is
 * passed to Navigator.openMessage. Every other action is only logged. Before dispatch,
 * bundleToString renders all extras into one debug string, reading each known key with its
 * matching typed getter.
 */
package com.melvavio.app.site.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * JPush消息的广播接收器
 */
public class JPushMsgReceiver extends BroadcastReceiver {
    private static final String TAG = JPushMsgReceiver.class.getSimpleName();

    /**
     * Builds a newline-separated key/value dump of the extras for logging, and returns an empty
     * string for a null bundle. The notification id is read as an int and the connection flag as a
     * boolean because those keys hold those types; every other key is read as a string.
     */
    private static String bundleToString(Bundle bundle) {

        if (bundle == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty or missing extra payload is logged and skipped, so no "extra:" line
                // appears in the dump for it.
                if (StringUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Logger.debug(TAG, "This message has no Extra data");
                    continue;
                }

                String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
                if (json != null) {
                    sb.append("\nextra:");
                    sb.append(json);
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The full extras dump is built on every broadcast, before the action is checked.
        Logger.debug(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Logger.debug(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            //存储jpush registration_id
            if (StringUtils.isNotEmpty(regId)) {
                // Stored only when non-empty, so an empty id never overwrites one saved earlier
                // under this key.
                Preferences.putString("jpush_registration_id", regId);
            }
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.debug(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.debug(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Logger.debug(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.debug(TAG, "[MyReceiver] 用户点击打开了通知");

            // The extra must be a JSON object with an integer messageId; for example
            // {"messageId":42} opens message 42.
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (StringUtils.isNotEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    int messageId = extraJson.getInt("messageId");
                    Navigator.openMessage(context, messageId);
                } catch (JSONException e) {
                    // A malformed payload, or one without messageId, ends here and is only logged,
                    // so tapping that notification opens nothing.
                    Logger.error(TAG, "parse jpush extra fail", e);
                }
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Logger.debug(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Read from the intent with a false default, so a missing flag is logged as
            // disconnected.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Logger.info(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Logger.debug(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
