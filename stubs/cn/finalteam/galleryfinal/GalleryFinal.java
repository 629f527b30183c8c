// Stand-in for GalleryFinal's entry class, cn.finalteam.galleryfinal.GalleryFinal.
// openGallerySingle(requestCode, callback) opens the system photo picker over the
// activity in front (init lets it follow which one that is) and reports the chosen
// photo; openCrop(requestCode, path, callback) crops a photo file to its centre square, written
// beside it, and reports the cropped file.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

public class GalleryFinal {

    public interface Callback {
        void onSuccess(int requestCode, java.util.List<PhotoInfo> photos);

        void onFailure(int requestCode, String errorMsg);
    }

    private static Activity front;
    private static Callback pending;

    /**
     * Follows the activity in front, over which the picker opens; the app's image loader goes unused, as
     * the system picker opened here draws its own photos.
     */
    public static void init(Application application, ImageLoader loader) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { front = activity; }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { if (front == activity) front = null; }
        });
    }

    public static void openGallerySingle(int requestCode, Callback callback) {
        if (front == null) {
            callback.onFailure(requestCode, "no activity to open the picker over");
            return;
        }
        pending = callback;
        PickFragment fragment = new PickFragment();
        Bundle args = new Bundle();
        args.putInt("requestCode", requestCode);
        fragment.setArguments(args);
        front.getFragmentManager().beginTransaction().add(fragment, "galleryfinal_pick").commitAllowingStateLoss();
    }

    public static void openCrop(int requestCode, String path, Callback callback) {
        Bitmap source;
        try (FileInputStream stream = new FileInputStream(path)) {
            source = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            source = null;
        }
        if (source == null) {
            callback.onFailure(requestCode, "not an image: " + path);
            return;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        File in = new File(path);
        File out = new File(in.getParentFile(), "crop_" + in.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            callback.onFailure(requestCode, e.getMessage());
            return;
        }
        callback.onSuccess(requestCode, Collections.singletonList(new PhotoInfo(out.getAbsolutePath())));
    }

    /** Starts the system picker and reads its answer. */
    public static class PickFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, getArguments().getInt("requestCode"));
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Callback callback = pending;
            pending = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            String path = resultCode == Activity.RESULT_OK && data != null ? pathOf(data.getData()) : null;
            if (path == null) {
                callback.onFailure(requestCode, "no photo chosen");
            } else {
                callback.onSuccess(requestCode, Collections.singletonList(new PhotoInfo(path)));
            }
        }

        private String pathOf(Uri uri) {
            if (uri == null) {
                return null;
            }
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        }
    }
}
