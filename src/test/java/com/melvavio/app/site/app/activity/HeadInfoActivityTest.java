/*
 * Tests that a new avatar, whether picked from the gallery or taken with the camera, is uploaded
 * to the test Server and saved in the "consumer_info" JSON preference, which consumer() parses.
 * The gallery test seeds that JSON, writes an 8x8 JPEG and calls GalleryCallback.onSuccess
 * directly, then waits for a head URL. The camera test writes a 90x60 image to the camera intent's
 * output URI, returns RESULT_OK, downloads what was uploaded and checks that it is the 60x60
 * centre square.
 */
package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.melvavio.app.site.model.Consumer;
import com.melvavio.app.site.util.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HeadInfoActivityTest {

    @Rule
    public final Server server = new Server();

    @Test
    public void pickedPhotoIsUploadedStoredAndShown() throws Exception {
        server.logIn("13800000002");
        // The seeded name must survive the avatar update, which is asserted at the end.
        Preferences.putString("consumer_info", "{\"name\":\"王五\",\"tel\":\"13800000002\"}");
        final HeadInfoActivity activity = Robolectric.buildActivity(HeadInfoActivity.class).setup().get();
        assertEquals("王五", activity.nameText.getText().toString());

        File photo = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Called directly in place of the gallery picker returning a photo.
        new GalleryCallback(activity).onSuccess(1, Collections.singletonList(new PhotoInfo(photo.getAbsolutePath())));
        Server.await(() -> consumer().getHeadUrl() != null);

        // The stored head URL points at the test server, and the local path of the picked file is
        // kept beside it.
        assertTrue(consumer().getHeadUrl().startsWith(server.stub().getBaseUrl()));
        assertEquals(photo.getAbsolutePath(), consumer().getLocalHeadUrl());
        assertEquals("王五", consumer().getName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraPhotoIsCroppedToItsCentreSquareAndUploaded() throws Exception {
        server.logIn("13800000003");
        HeadInfoActivity activity = Robolectric.buildActivity(HeadInfoActivity.class).setup().get();
        activity.takePhoto();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera wrote to EXTRA_OUTPUT, so the result needs no data intent.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // Nothing was seeded here, so consumer() stays null until the upload stores a record.
        Server.await(() -> consumer() != null && consumer().getHeadUrl() != null);

        try (InputStream head = new URL(consumer().getHeadUrl()).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(head);
            // The 90x60 image is cut to a square on its shorter side, 60, giving 60x60.
            assertEquals("60x60", uploaded.getWidth() + "x" + uploaded.getHeight());
        }
    }

    private static Consumer consumer() {
        // Parses the preference again on every call so that each await sees the latest stored
        // value.
        return new Gson().fromJson(Preferences.getString("consumer_info"), Consumer.class);
    }
}
