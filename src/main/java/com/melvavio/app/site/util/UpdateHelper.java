/*
 * Shows an update prompt for an AppResource in a CommonDialog. On confirm, it opens the resource
 * URL with an ACTION_VIEW intent, so whichever app handles that URL does the download.
 */
package com.melvavio.app.site.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.R;
import com.melvavio.app.site.app.dialog.CommonDialog;
import com.melvavio.app.site.app.dialog.ConfirmListener;
import com.melvavio.app.site.model.AppResource;

/**
 * 版本更新提示: 确认后下载新版本; 强制更新时没有取消, 返回键和点击外部也不能关闭.
 */
public class UpdateHelper {

    public static void show(final Activity activity, final AppResource resource) {
        boolean force = resource.forceUpdate();
        // Shows the title alone when the description is empty, otherwise the title and the
        // description on separate lines.
        String message = StringUtils.isEmpty(resource.getDescription()) ? resource.getTitle()
                : resource.getTitle() + "\n" + resource.getDescription();
        // A forced update passes no second button text and false as the last argument; otherwise
        // it passes the later text and true.
        CommonDialog dialog = new CommonDialog(activity, message, activity.getString(R.string.update_now),
                force ? null : activity.getString(R.string.update_later), !force);
        dialog.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resource.getResourceUrl())));
            }
        });
        dialog.show();
    }
}
