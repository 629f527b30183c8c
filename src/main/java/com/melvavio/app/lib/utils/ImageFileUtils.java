package com.melvavio.app.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * ImageFileUtils
 */
public class ImageFileUtils {

    /** The app's own files directory: external when mounted, else internal. */
    public static File getRootDir(Context context) {
        // Null when external storage is not available, hence the fallback to internal files.
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /** A new, not yet written file for a photo, under the root dir's "images". */
    public static File createImageFile(Context context) {
        File dir = new File(getRootDir(context), "images");
        // The result is ignored, and it is also false when the directory already exists.
        dir.mkdirs();
        // Named by the current time in milliseconds, so two calls within the same millisecond get
        // the same file.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** The file path behind a picked image's uri. */
    public static String getImagePath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already holds the path; any other uri is looked up in the media store.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Null when the query returns no row.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
